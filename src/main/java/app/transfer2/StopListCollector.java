/*
 * Coroutine body that fills a TransferStopFragment's adapter1 with each non-empty list it
 * receives. create stores the list on a fresh instance, and invoke casts it to List and runs
 * invokeSuspend once. The body returns Unit on every path.
 */
package app.transfer2;


import com.zalvenor.kreplacement.ui.transfer.TransferResultAdapter;
import com.zalvenor.kreplacement.ui.transfer.TransferStopFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.util.IconCache;

import java.util.List;

public final class StopListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The List given to create, passed unchanged to adapter1.loadItems.
     */
    public Object items;
    public final TransferStopFragment fragment;

    public StopListCollector(TransferStopFragment transferStopFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferStopFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StopListCollector stopListCollector = new StopListCollector(this.fragment, continuation);
        stopListCollector.items = obj;
        return stopListCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StopListCollector stopListCollectorCreate = (StopListCollector) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        stopListCollectorCreate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        List list = (List) this.items;
        // An empty list is skipped, so adapter1 keeps whatever it last loaded instead of being
        // cleared.
        if (!list.isEmpty()) {
            TransferResultAdapter transferResultAdapter = this.fragment.adapter1;
            // adapter1 must be set before a non-empty list arrives. An empty list never reads it,
            // so it cannot throw then.
            if (transferResultAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter1");
                throw null;
            }
            transferResultAdapter.loadItems(list);
        }
        return Unit.INSTANCE;
    }
}
