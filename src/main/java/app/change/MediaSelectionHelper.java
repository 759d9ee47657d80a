/*
 * Turns taps on the media change list into selection and expand changes for a ChangeMediaFragment.
 * Choosing one item edits the view model's selectedFlow directly, in a compare-and-set retry loop
 * on the calling thread. Unchoosing an item or a whole folder hands the work to coroutines on the
 * IO dispatcher in the view model's scope. Expanding and collapsing copy the adapter's current
 * list, flip the row's expanded flag, insert or remove the folder's children right after it, and
 * resubmit the list.
 */
package app.change;

import androidx.lifecycle.ViewModelKt;

import com.zalvenor.kreplacement.ui.change.ChangeImageExpendAdapter;
import com.zalvenor.kreplacement.ui.change.ChangeMediaFragment;
import com.zalvenor.kreplacement.ui.change.ExpendViewModel;

import kotlinx.coroutines.Dispatchers;
import app.data.ExpendItem;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class MediaSelectionHelper {
    public final ChangeMediaFragment fragment;

    public MediaSelectionHelper(ChangeMediaFragment changeMediaFragment) {
        this.fragment = changeMediaFragment;
    }

    /**
     * Adding takes effect before this returns. Removing is launched through RemoveSelectedItem and
     * lands later.
     */
    public final void setItemSelected(final ExpendItem expendItem, boolean selected) {
        if (selected) {
            ExpendViewModel model = this.fragment.getViewModel();
            MutableStateFlow selectedFlow;
            Object value;
            Set set;
            // retry until the new selection set replaces the current one
            do {
                selectedFlow = model.selectedFlow;
                value = selectedFlow.getValue();
                set = CollectionsKt.toMutableSet((Set) value);
                set.add(expendItem);
            } while (!selectedFlow.compareAndSet(value, set));
        } else {
            ExpendViewModel model = this.fragment.getViewModel();
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RemoveSelectedItem(model, expendItem, null));
        }
    }

    public final void toggleExpanded(ExpendItem expendItem, int position) {
        // Collapse assumes the row's children sit directly after it. For a row at 2 with 3
        // children, entries 3 to 5 are removed.
        if (expendItem.expanded) {
            ChangeImageExpendAdapter adapter = this.fragment.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            ArrayList arrayList = new ArrayList();
            List currentList = adapter.getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
            arrayList.addAll(currentList);
            ((ExpendItem) arrayList.get(position)).expanded = false;
            List list = expendItem.children;
            if (!list.isEmpty()) {
                arrayList.subList(position + 1, list.size() + (position + 1)).clear();
            }
            adapter.submitList(arrayList);
            // Rebinds only the folder row, with 102 as the payload.
            adapter.notifyItemRangeChanged(position, 1, 102);
            return;
        }
        ChangeImageExpendAdapter adapter2 = this.fragment.adapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        ArrayList arrayList2 = new ArrayList();
        List currentList2 = adapter2.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList2, "getCurrentList(...)");
        arrayList2.addAll(currentList2);
        ((ExpendItem) arrayList2.get(position)).expanded = true;
        List list2 = expendItem.children;
        if (!list2.isEmpty()) {
            // Expand puts the children right after the row. For a row at 2 with 3 children they
            // take positions 3 to 5, and later rows move down by 3.
            arrayList2.addAll(position + 1, list2);
        }
        adapter2.submitList(arrayList2);
        adapter2.notifyItemRangeChanged(position, 1, 102);
    }

    public final ChangeImageExpendAdapter getAdapter() {
        return this.fragment.adapter;
    }

    /** A child row's check: chooses or drops that file. */
    public final void onItemChecked(ExpendItem item, boolean checked) {
        setItemSelected(item, checked);
    }

    /** A folder row's check: drops the folder and its files when it is chosen, else chooses them all. */
    public final void toggleSelectAll(ExpendItem parent) {
        ExpendViewModel model = this.fragment.getViewModel();
        boolean chosen = false;
        // The folder counts as chosen when any selected entry has its id. The loop keeps scanning
        // after a match, but the result stays true.
        for (Object entry : (Set) model.selectedFlow.getValue()) {
            chosen = chosen || ((ExpendItem) entry).id.equals(parent.id);
        }
        if (chosen) {
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new RemoveItemsFromSelection(model, parent.children, parent, null));
            return;
        }
        // the folder's files (without copies of them chosen one by one) and the folder row itself
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                new ExpendSelectionUpdater(model, parent.children, parent, null));
    }

    /** Opens or closes a folder row (its arrow). */
    public final void toggleExpand(ExpendItem parent) {
        // The position is looked up on each call, because earlier expands and collapses shift
        // rows.
        toggleExpanded(parent, getAdapter().getCurrentList().indexOf(parent));
    }

    /** A tap on a folder's count opens or closes it like its arrow. */
    public final void onExpendClick(ExpendItem parent) {
        toggleExpand(parent);
    }
}
