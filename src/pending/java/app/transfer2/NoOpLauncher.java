/*
 * Given a scope, hands it together with a fresh NoOpCollector to K and returns Unit. create stores
 * the scope in L$0 on a new instance built with 2 as its first constructor argument. invoke runs
 * create and then invokeSuspend.
 */
package app.transfer2;

import app.continuation.Continuation;
import e7.CoroutineSingletons;
import f7.SuspendLambda;
import h8.IconCache;
import m7.Function2;
import v7.CoroutineScope;
import z6.Unit;

public final class NoOpLauncher extends SuspendLambda implements Function2 {
    public Object L$0;

    public NoOpLauncher(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NoOpLauncher createForPage2 = new NoOpLauncher(2, continuation);
        createForPage2.L$0 = obj;
        return createForPage2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NoOpLauncher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        // The two nulls and the 3 are passed to K as they stand. L$0 must hold a CoroutineScope,
        // or the cast throws.
        com.bumptech.glide.d_2.K((CoroutineScope) this.L$0, null, null, new NoOpCollector(2, null), 3);
        return Unit.INSTANCE;
    }
}
