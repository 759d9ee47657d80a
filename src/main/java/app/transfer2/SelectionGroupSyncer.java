/*
 * Pushes a new set of selected groups into the image screen's file adapter, along with the current
 * selected items and the pending-send map. The items come from the edit-mode view model's flow for
 * the fragment's load type. The body refreshes the static BaseFileItemAdapter.itemMap from
 * pendingSends, replaces the adapter's group and item sets, and then asks every row to rebind its
 * selection.
 */
package app.transfer2;

import app.util.IconCache;

import com.zalvenor.kreplacement.ui.files.BaseFileItemAdapter;
import com.zalvenor.kreplacement.ui.files.FileItemAdapter;
import com.zalvenor.kreplacement.ui.transfer.TransferImageFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Set;

public final class SelectionGroupSyncer extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set of groups passed in, stored by create and cast back when the body runs.
     */
    public Object selection;
    public final TransferImageFragment fragment;

    public SelectionGroupSyncer(TransferImageFragment transferImageFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferImageFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SelectionGroupSyncer selectionGroupSyncer = new SelectionGroupSyncer(this.fragment, continuation);
        selectionGroupSyncer.selection = obj;
        return selectionGroupSyncer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SelectionGroupSyncer selectionGroupSyncer = (SelectionGroupSyncer) create((Set) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        selectionGroupSyncer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        Set set = (Set) this.selection;
        TransferImageFragment transferImageFragment = this.fragment;
        FileItemAdapter fileItemAdapter = transferImageFragment.fileAdapter;
        if (fileItemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The items come from the flow's current value rather than from the argument, so only the
        // group set comes from the caller.
        Set set2 = (Set) transferImageFragment.getEditModeViewModel().getSelectedItemsFlow(transferImageFragment.getLoadType8()).getValue();
        LinkedHashMap linkedHashMap = transferImageFragment.getTransferViewModel().pendingSends;
        Intrinsics.checkNotNullParameter(set, "selectedGroup");
        Intrinsics.checkNotNullParameter(set2, "selectedItems");
        Intrinsics.checkNotNullParameter(linkedHashMap, "map");
        // itemMap is static and is filled before the rows are notified, so rebinding rows see the
        // new map.
        BaseFileItemAdapter.itemMap.clear();
        BaseFileItemAdapter.itemMap.putAll(linkedHashMap);
        // Clearing before addAll makes each set an exact copy of its source and drops entries that
        // are not in the new one.
        fileItemAdapter.selectedGroups.clear();
        fileItemAdapter.selectedGroups.addAll(set);
        fileItemAdapter.selectedItems.clear();
        fileItemAdapter.selectedItems.addAll(set2);
        // Payload 101 rebinds only the selection state
        fileItemAdapter.notifyItemRangeChanged(0, fileItemAdapter.getItemCount(), 101);
        return Unit.INSTANCE;
    }
}
