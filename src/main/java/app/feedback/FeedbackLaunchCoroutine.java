/*
 * A suspend lambda that, when started in a coroutine scope, launches a FeedbackNoopCoroutine as a
 * child of that same scope and then completes at once without waiting for it.
 */
package app.feedback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.util.IconCache;

public final class FeedbackLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // the coroutine scope this lambda was created with
    public Object scope;

    public FeedbackLaunchCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FeedbackLaunchCoroutine feedbackLaunchCoroutine = new FeedbackLaunchCoroutine(2, continuation);
        // invokeSuspend reads scope from the new instance, so it has to be copied here; without it
        // the launch would receive a null scope.
        feedbackLaunchCoroutine.scope = obj;
        return feedbackLaunchCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation runs on a fresh instance from create, so one lambda object can be
        // started many times; the body runs on the caller's thread and never suspends.
        FeedbackLaunchCoroutine feedbackLaunchCoroutine = (FeedbackLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        feedbackLaunchCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        // launch returns immediately; the child runs on the scope's dispatcher and is not joined.
        kotlinx.coroutines.BuildersKt.launch((CoroutineScope) this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FeedbackNoopCoroutine(2, null));
        return Unit.INSTANCE;
    }
}
