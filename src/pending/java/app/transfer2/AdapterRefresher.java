package app.transfer2;

import app.continuation.Continuation;

import com.zalvenor.kreplacement.ui.transfer.TransferAdapter;

import app.filecache.AppStorage;
import intrinsics.CoroutineSingletons;
import coroutines.SuspendLambda;
import cache.IconCache;
import functions.Function2;
import async.CoroutineScope;
import base.Unit;

import java.util.ArrayList;

/**
 * Coroutine that makes every row of the adapter rebind with payload 101.
 */
public final class AdapterRefresher extends SuspendLambda implements Function2 {
    public final TransferAdapter adapter;

    public AdapterRefresher(TransferAdapter transferAdapter, Continuation continuation) {
        super(2, continuation);
        this.adapter = transferAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not used, so only the adapter carries over into the new instance.
        return new AdapterRefresher(this.adapter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AdapterRefresher adapterRefresherCreate = (AdapterRefresher) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        adapterRefresherCreate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        TransferAdapter transferAdapter = this.adapter;
        ArrayList arrayList = transferAdapter.selectedItems;
        String str = AppStorage.rootDir;
        // Covers rows 0 to getItemCount() only. The payload 101 asks for a partial rebind, not a
        // full one, and the selectedItems read above it has no effect.
        transferAdapter.notifyItemRangeChanged(0, transferAdapter.getItemCount(), new Integer(101));
        return Unit.INSTANCE;
    }
}
