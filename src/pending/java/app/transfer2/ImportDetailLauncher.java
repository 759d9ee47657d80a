package app.transfer2;

import com.zalvenor.kreplacement.ui.transfer.ImportDetailActivity;

import app.continuation.Continuation;
import e7.CoroutineSingletons;
import f7.SuspendLambda;
import h8.IconCache;
import m7.Function2;
import v7.CoroutineScope;
import z6.Unit;

/**
 * Launches the ImportDetailCollector for the activity into the scope it receives.
 */
public final class ImportDetailLauncher extends SuspendLambda implements Function2 {
    public final ImportDetailActivity activity;
    public Object L$0;

    public ImportDetailLauncher(ImportDetailActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ImportDetailLauncher createForPage2 = new ImportDetailLauncher(activity, continuation);
        // The scope is kept so invokeSuspend can launch into it.
        createForPage2.L$0 = obj;
        return createForPage2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImportDetailLauncher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        // Fire and forget: this body returns before the collector does any work.
        com.bumptech.glide.d_2.K((CoroutineScope) this.L$0, null, null, new ImportDetailCollector(activity, null), 3);
        return Unit.INSTANCE;
    }
}
