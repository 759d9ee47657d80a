/*
 * Does no work when run: invokeSuspend only passes its argument to IconCache.throwOnFailure and
 * returns Unit. create ignores its first argument and always builds a new instance with 2 as the
 * constructor's first argument, whatever value this instance was given.
 */
package app.transfer2;

import app.continuation.Continuation;
import e7.CoroutineSingletons;
import f7.SuspendLambda;
import h8.IconCache;
import m7.Function2;
import v7.CoroutineScope;
import z6.Unit;

public final class NoOpCollector extends SuspendLambda implements Function2 {

    public NoOpCollector(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NoOpCollector(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NoOpCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
