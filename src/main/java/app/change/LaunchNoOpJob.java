/*
 * Coroutine body that starts a NoOpJob as a child coroutine in the scope it was created with and
 * returns without waiting for it. create stores the receiver in scope, and invokeSuspend casts it
 * back to CoroutineScope, so a receiver that is not a scope makes the cast throw.
 */
package app.change;

import app.util.IconCache;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchNoOpJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    public LaunchNoOpJob(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LaunchNoOpJob launchNoOpJob = new LaunchNoOpJob(2, continuation);
        launchNoOpJob.scope = obj;
        return launchNoOpJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchNoOpJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons n = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        // CoroutineStart.DEFAULT schedules the child at once on the scope's dispatcher;
        // EmptyCoroutineContext adds nothing to the scope's context.
        kotlinx.coroutines.BuildersKt.launch((CoroutineScope) this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NoOpJob(2, (Continuation) null));
        return Unit.INSTANCE;
    }
}
