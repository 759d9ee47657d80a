/*
 * A suspend lambda that does no work. After passing its resume value to IconCache.throwOnFailure
 * it completes with Unit, so launching it only creates a short-lived child job.
 */
package app.feedback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.util.IconCache;

public final class FeedbackNoopCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public FeedbackNoopCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped because the body never uses it, so instances carry no
        // state.
        return new FeedbackNoopCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body straight away on a fresh instance and returns Unit without suspending.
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
