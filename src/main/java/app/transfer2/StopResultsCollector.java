/*
 * Coroutine body that loads a received results list into a TransferStopFragment's adapter1 when
 * the list is non-empty. create stores the list in results on a new instance, and invoke casts it
 * back to List before running invokeSuspend once. Its loading rule matches StopListCollector: an
 * empty list leaves adapter1 untouched.
 */
package app.transfer2;


import com.zalvenor.kreplacement.ui.transfer.TransferResultAdapter;
import com.zalvenor.kreplacement.ui.transfer.TransferStopFragment;

import app.transfer.TransferManager;
import app.filecache.AppStorage;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.util.IconCache;

import java.util.List;

public final class StopResultsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransferStopFragment fragment;
    /**
     * The List handed to create, cast back in invokeSuspend.
     */
    public Object results;

    public StopResultsCollector(TransferStopFragment transferStopFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferStopFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StopResultsCollector stopResultsCollector = new StopResultsCollector(this.fragment, continuation);
        stopResultsCollector.results = obj;
        return stopResultsCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StopResultsCollector stopResultsCollectorCreate = (StopResultsCollector) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        stopResultsCollectorCreate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        List list = (List) this.results;
        int size = list.size();
        new Integer(size);
        String str = AppStorage.rootDir;
        TransferStopFragment.Companion companion = TransferStopFragment.Companion;
        TransferStopFragment transferStopFragment = this.fragment;
        int size2 = transferStopFragment.getTransferViewModel().finishedList.size();
        new Integer(size2);
        // Only a non-empty list needs adapter1 to be set. An empty one leaves adapter1's earlier
        // content in place and cannot throw the uninitialized-property exception.
        if (!list.isEmpty()) {
            TransferResultAdapter transferResultAdapter = transferStopFragment.adapter1;
            if (transferResultAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter1");
                throw null;
            }
            // loadItems receives the same list object that arrived through create.
            transferResultAdapter.loadItems(list);
        }
        return Unit.INSTANCE;
    }
}
