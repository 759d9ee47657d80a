package app.transfer2;

import app.continuation.Continuation;

import com.zalvenor.kreplacement.ui.transfer.TransferFinishFragment;

import intrinsics.CoroutineSingletons;
import coroutines.SuspendLambda;
import cache.IconCache;
import functions.Function2;
import async.CoroutineScope;
import base.Unit;

/**
 * Launcher that starts the finish collector inside the given scope.
 */
public final class FinishLaunchCollector extends SuspendLambda implements Function2 {
    public final TransferFinishFragment fragment;
    public Object scope;

    public FinishLaunchCollector(TransferFinishFragment transferFinishFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferFinishFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FinishLaunchCollector finishLaunchCollector = new FinishLaunchCollector(this.fragment, continuation);
        // The scope is stored so the child is launched in it and cancelled with it.
        finishLaunchCollector.scope = obj;
        return finishLaunchCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once and always returns Unit.
        FinishLaunchCollector finishLaunchCollectorCreate = (FinishLaunchCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        finishLaunchCollectorCreate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        // The child runs with the default context and start options; the last argument 3 leaves
        // the first two arguments at their defaults.
        com.bumptech.glide.d_2.K((CoroutineScope) this.scope, null, null, new TransferFinishCollector(this.fragment, null), 3);
        return Unit.INSTANCE;
    }
}
