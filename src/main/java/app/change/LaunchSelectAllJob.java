/*
 * Coroutine body that starts five collector coroutines for a SelectAllFragment in the scope it
 * receives: the primary, state, secondary, tertiary and group collectors. Each is launched as a
 * separate child with the scope's context and default start. They run concurrently, and this job
 * returns as soon as all five are scheduled. create stores the receiver in scope, and
 * invokeSuspend casts it to CoroutineScope.
 */
package app.change;

import kotlin.ResultKt;

import com.zalvenor.kreplacement.ui.change.SelectAllFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchSelectAllJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receiver of the lambda, written only by create; null until then.
     */
    public Object scope;
    public final SelectAllFragment fragment;

    public LaunchSelectAllJob(SelectAllFragment selectAllFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = selectAllFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LaunchSelectAllJob viewLifecycleOwnerJob = new LaunchSelectAllJob(this.fragment, continuation);
        viewLifecycleOwnerJob.scope = obj;
        return viewLifecycleOwnerJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchSelectAllJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        SelectAllFragment selectAllFragment = this.fragment;
        // Launch order fixes only scheduling order; once started, the collectors interleave
        // freely, and cancelling the scope cancels all five as its children.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SelectAllPrimaryFlowCollector(selectAllFragment, (Continuation) null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SelectAllStateFlowCollector(selectAllFragment, (Continuation) null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SelectAllSecondaryFlowCollector(selectAllFragment, (Continuation) null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SelectAllTertiaryFlowCollector(selectAllFragment, (Continuation) null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SelectAllGroupFlowCollector(selectAllFragment, (Continuation) null));
        return Unit.INSTANCE;
    }
}
