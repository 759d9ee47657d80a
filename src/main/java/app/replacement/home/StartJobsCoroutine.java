/*
 * Suspend lambda that, given a CoroutineScope, starts three concurrent child jobs for the record
 * fragment: RecordFlowCollector, RecordModelCollector and RecordStatsCollector. Each job is built
 * with the fragment and a null continuation. It returns right after launching, without waiting for
 * any of them. As children of the given scope, they are cancelled when that scope is.
 */
package app.replacement.home;

import com.zalvenor.kreplacement.ui.YReplacementRecordFragment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;

public final class StartJobsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fragment handed to each of the three jobs.
     */
    public final YReplacementRecordFragment fragment;
    /**
     * Scope handed in as the first argument; invokeSuspend launches every job into it.
     */
    public Object scope;

    public StartJobsCoroutine(YReplacementRecordFragment yReplacementRecordFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = yReplacementRecordFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StartJobsCoroutine startJobsCoroutine = new StartJobsCoroutine(this.fragment, continuation);
        startJobsCoroutine.scope = obj;
        return startJobsCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return ((StartJobsCoroutine) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        YReplacementRecordFragment yReplacementRecordFragment = this.fragment;
        // Launch order only sets scheduling order. With the default start, the three jobs run
        // independently and none waits for another.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecordFlowCollector(yReplacementRecordFragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecordModelCollector(yReplacementRecordFragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecordStatsCollector(yReplacementRecordFragment, null));
        // Unit is returned at once, so this run ends while the children keep going.
        return Unit.INSTANCE;
    }
}
