package app.replacement.home;

import app.continuation.Continuation;

import e7.CoroutineSingletons;

import f7.SuspendLambda;

import m7.Function2;

import v7.CoroutineScope;

import z6.Unit;

/**
 * Launches a PlaceholderCoroutine inside the scope it receives as its receiver.
 */
public final class LaunchCoroutine extends SuspendLambda implements Function2 {
    public Object scope;

    public LaunchCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LaunchCoroutine launchCoroutine = new LaunchCoroutine(2, continuation);
        // The scope is stored here because invokeSuspend reads it as the launch target.
        launchCoroutine.scope = obj;
        return launchCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return ((LaunchCoroutine) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        h8.b.T(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Passes null for the optional context and start arguments; the mask 3 tells the launcher
        // to use its defaults for both.
        com.bumptech.glide.d_2.K(coroutineScope, null, null, new PlaceholderCoroutine(2, null), 3);
        return Unit.INSTANCE;
    }
}
