/*
 * Coroutine body that reacts to the first non-empty list it sees. It loads a
 * TransferReceiveFragment's adapter with the transfer manager's failed list and starts a
 * ContactWriter on the IO dispatcher. The received list only triggers this work; its contents are
 * never used. The fragment's cancelled flag makes the work one-shot: once the flag is set, later
 * lists are ignored.
 */
package app.transfer2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.Continuation;

import com.zalvenor.kreplacement.ui.transfer.TransferAdapter;
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.IconCache;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;

import java.util.List;

public final class ReceiveListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The List passed to create. Only whether it is empty is checked.
     */
    public Object items;
    public final TransferReceiveFragment fragment;

    public ReceiveListCollector(TransferReceiveFragment transferReceiveFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferReceiveFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReceiveListCollector receiveListCollector = new ReceiveListCollector(this.fragment, continuation);
        receiveListCollector.items = obj;
        return receiveListCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReceiveListCollector receiveListCollectorCreate = (ReceiveListCollector) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        receiveListCollectorCreate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        List list = (List) this.items;
        if (!list.isEmpty()) {
            TransferReceiveFragment transferReceiveFragment = this.fragment;
            // The flag is set before any other step, so later runs skip the work even if a step
            // below throws.
            if (!transferReceiveFragment.cancelled) {
                transferReceiveFragment.cancelled = true;
                TransferAdapter transferAdapter = transferReceiveFragment.adapter;
                if (transferAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // Loads failedList from the fragment's transfer manager, not the list that arrived
                // here.
                transferAdapter.loadItems(transferReceiveFragment.getTransferManager().failedList);
                LifecycleOwner viewLifecycleOwner = transferReceiveFragment.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                // The write runs in the view lifecycle scope on the IO dispatcher, so it stays off
                // the main thread and is cancelled when that lifecycle is destroyed.
                // getViewLifecycleOwner throws if the fragment's view does not exist.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new ContactWriter(this.fragment).write(continuation));
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
