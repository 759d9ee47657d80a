/*
 * Coroutine body that makes a TransferAdapter rebind every row it holds without changing its data.
 * create builds a fresh instance for the continuation that carries the same adapter and ignores
 * the scope argument. invoke chains create and invokeSuspend and then returns Unit.
 */
package app.transfer2;


import com.zalvenor.kreplacement.ui.transfer.TransferAdapter;

import app.filecache.AppStorage;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util.IconCache;

import java.util.ArrayList;

public final class AdapterRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The adapter whose rows are redrawn. The same reference is copied into each instance that
     * create makes.
     */
    public final TransferAdapter adapter;

    public AdapterRefresher(TransferAdapter transferAdapter, Continuation continuation) {
        super(2, continuation);
        this.adapter = transferAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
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
        // The range starts at 0 and spans getItemCount() rows, so 12 items give positions 0
        // through 11. The non-null payload 101 reaches onBindViewHolder's payload list, so the
        // adapter can do a partial bind instead of a full one.
        transferAdapter.notifyItemRangeChanged(0, transferAdapter.getItemCount(), new Integer(101));
        return Unit.INSTANCE;
    }
}
