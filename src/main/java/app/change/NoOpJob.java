/*
 * Coroutine body that does nothing and completes with Unit. create builds a fresh instance with
 * arity 2 for each run and ignores the receiver, so it can be launched in any scope; LaunchNoOpJob
 * starts it as a child.
 */
package app.change;

import app.util.IconCache;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NoOpJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public NoOpJob(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NoOpJob(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NoOpJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons n = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
