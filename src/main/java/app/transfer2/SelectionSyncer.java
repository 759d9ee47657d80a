/*
 * Applies a new set of selected items on the image screen and derives the select-all state from
 * it. It copies the set into the file adapter and rebinds every row's selection. It then compares
 * the set's size with the number of FileItemData rows in the adapter's current list: a full,
 * non-empty match means all are selected, and anything else means not. Finally it sets the all
 * button's label and starts either an UpdateSelectedKeys or a SyncGroupSelection job on the IO
 * dispatcher, fed with pendingSends.
 */
package app.transfer2;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBinding;

import app.analysis.FileItemData;
import app.analysis.SyncGroupSelection;
import app.analysis.UpdateSelectedKeys;
import app.util.IconCache;

import com.zalvenor.kreplacement.databinding.FragmentTransferMediaBinding;
import com.zalvenor.kreplacement.ui.files.EditModeViewModel;
import com.zalvenor.kreplacement.ui.files.FileItemAdapter;
import com.zalvenor.kreplacement.ui.transfer.TransferImageFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class SelectionSyncer extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set passed in, stored by create; each call gets its own instance.
     */
    public Object selectedItems;
    public final TransferImageFragment fragment;

    public SelectionSyncer(TransferImageFragment transferImageFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferImageFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SelectionSyncer selectionSyncer = new SelectionSyncer(this.fragment, continuation);
        selectionSyncer.selectedItems = obj;
        return selectionSyncer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SelectionSyncer selectionSyncer = (SelectionSyncer) create((Set) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        selectionSyncer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        Set set = (Set) this.selectedItems;
        TransferImageFragment transferImageFragment = this.fragment;
        FileItemAdapter fileItemAdapter = transferImageFragment.fileAdapter;
        if (fileItemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Intrinsics.checkNotNullParameter(set, "selectedItems");
        // The set's elements are copied rather than the set being kept, so later changes to the
        // passed set do not reach the adapter.
        fileItemAdapter.selectedItems.clear();
        fileItemAdapter.selectedItems.addAll(set);
        // Payload 101 rebinds only the selection state
        fileItemAdapter.notifyItemRangeChanged(0, fileItemAdapter.getItemCount(), 101);
        ListAdapter listAdapter = transferImageFragment.fileAdapter;
        if (listAdapter != null) {
            List currentList = listAdapter.getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
            // Only FileItemData rows are counted, so other rows in the list never count toward a
            // full selection.
            ArrayList arrayList = new ArrayList();
            for (Object item : currentList) {
                if (item instanceof FileItemData) {
                    arrayList.add(item);
                }
            }
            // Only counts are compared, not which items are in the set. The isEmpty guard keeps an
            // empty list from counting as fully selected: with no file rows and an empty set, 0
            // equals 0, but the else branch runs. Example: with five file rows, a set of 5 takes
            // this branch and a set of 3 goes to else.
            if (!set.isEmpty() && set.size() == arrayList.size()) {
                EditModeViewModel editModeViewModel = transferImageFragment.getEditModeViewModel();
                // The all-selected state and the label are set synchronously, before the
                // background job is launched.
                editModeViewModel.setAllSelected(transferImageFragment.getLoadType8(), true);
                ViewBinding viewBinding = transferImageFragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((FragmentTransferMediaBinding) viewBinding).allButton.setText("取消全选");
                EditModeViewModel editModeViewModel2 = transferImageFragment.getEditModeViewModel();
                LinkedHashMap linkedHashMap = transferImageFragment.getTransferViewModel().pendingSends;
                editModeViewModel2.getClass();
                Intrinsics.checkNotNullParameter(linkedHashMap, "map");
                // The job runs on IO in the view model's scope, so it outlives this body and is
                // cancelled with the view model rather than with the fragment.
                BuildersKt.launch(ViewModelKt.getViewModelScope(editModeViewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateSelectedKeys(editModeViewModel2, true, linkedHashMap, null));
            } else {
                EditModeViewModel editModeViewModel3 = transferImageFragment.getEditModeViewModel();
                // The false state and the label are rewritten on every call that reaches this
                // branch, even when they were already false.
                editModeViewModel3.setAllSelected(transferImageFragment.getLoadType8(), false);
                ViewBinding viewBinding2 = transferImageFragment.binding;
                Intrinsics.checkNotNull(viewBinding2);
                ((FragmentTransferMediaBinding) viewBinding2).allButton.setText("全选");
                // An empty set clears through UpdateSelectedKeys with false. A partial set, such
                // as 3 of 5, goes to SyncGroupSelection instead.
                if (set.isEmpty()) {
                    EditModeViewModel editModeViewModel4 = transferImageFragment.getEditModeViewModel();
                    LinkedHashMap linkedHashMap2 = transferImageFragment.getTransferViewModel().pendingSends;
                    editModeViewModel4.getClass();
                    Intrinsics.checkNotNullParameter(linkedHashMap2, "map");
                    BuildersKt.launch(ViewModelKt.getViewModelScope(editModeViewModel4), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateSelectedKeys(editModeViewModel4, false, linkedHashMap2, null));
                } else {
                    EditModeViewModel editModeViewModel5 = transferImageFragment.getEditModeViewModel();
                    LinkedHashMap linkedHashMap3 = transferImageFragment.getTransferViewModel().pendingSends;
                    editModeViewModel5.getClass();
                    Intrinsics.checkNotNullParameter(linkedHashMap3, "map");
                    BuildersKt.launch(ViewModelKt.getViewModelScope(editModeViewModel5), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SyncGroupSelection(editModeViewModel5, linkedHashMap3, null));
                }
            }
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
