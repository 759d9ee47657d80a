package app.feedback;

import app.continuation.Continuation;
import coroutinejvm.SuspendLambda;
import coroutines.CoroutineScope;
import coroutinestate.CoroutineSingletons;
import functions.Function2;
import app.util2.Unit;
import app.util.IconCache;

/**
 * Does nothing but the failure check and completes at once with Unit.
 */
public final class FeedbackNoopCoroutine extends SuspendLambda implements Function2 {
    public FeedbackNoopCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Always recreated with arity 2, whatever arity this instance was built with.
        return new FeedbackNoopCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FeedbackNoopCoroutine feedbackNoopCoroutine = (FeedbackNoopCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        feedbackNoopCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
