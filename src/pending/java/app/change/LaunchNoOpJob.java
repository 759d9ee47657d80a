package app.change;

import app.icon.IconCache;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Receives the scope as the first argument and launches a NoOpJob in it.
 */
public final class LaunchNoOpJob extends SuspendLambda implements Function2 {
    public Object scope;

    public LaunchNoOpJob(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LaunchNoOpJob launchNoOpJob = new LaunchNoOpJob(2, continuation);
        // The scope is kept so invokeSuspend can launch a child job into it.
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
        // The launch returns at once; this job completes without waiting for the child.
        com.bumptech.glide.d_2.K((CoroutineScope) this.scope, null, null, new NoOpJob(2, (Continuation) null), 3);
        return Unit.INSTANCE;
    }
}
