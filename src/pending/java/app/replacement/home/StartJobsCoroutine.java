package app.replacement.home;

import com.zalvenor.kreplacement.ui.YReplacementRecordFragment;

import app.continuation.Continuation;

import e7.CoroutineSingletons;

import f7.SuspendLambda;

import m7.Function2;

import v7.CoroutineScope;

import z6.Unit;

/**
 * Starts the fragment's three collectors as sibling coroutines in the received scope.
 */
public final class StartJobsCoroutine extends SuspendLambda implements Function2 {
    public final YReplacementRecordFragment fragment;
    public Object scope;

    public StartJobsCoroutine(YReplacementRecordFragment yReplacementRecordFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = yReplacementRecordFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StartJobsCoroutine startJobsCoroutine = new StartJobsCoroutine(this.fragment, continuation);
        // The scope is stored here because invokeSuspend launches into it.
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
        h8.b.T(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        YReplacementRecordFragment yReplacementRecordFragment = this.fragment;
        // Each collector runs as its own launch so the three proceed concurrently, and all end
        // when the scope is cancelled.
        com.bumptech.glide.d_2.K(coroutineScope, null, null, new RecordFlowCollector(yReplacementRecordFragment, null), 3);
        com.bumptech.glide.d_2.K(coroutineScope, null, null, new RecordModelCollector(yReplacementRecordFragment, null), 3);
        com.bumptech.glide.d_2.K(coroutineScope, null, null, new RecordStatsCollector(yReplacementRecordFragment, null), 3);
        return Unit.INSTANCE;
    }
}
