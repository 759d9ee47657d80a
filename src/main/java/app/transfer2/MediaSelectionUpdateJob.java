/*
 * Runs each time a new selection set arrives for the media transfer screen. It copies the set into
 * the file adapter's own selection, redraws every row, and then compares the selection size with
 * the number of FileItemData rows. create stores the Set from invoke's first argument for
 * invokeSuspend to read. The all-selected result goes to the fragment's EditModeViewModel under
 * its load type and is shown in the select-all button's label.
 */
package app.transfer2;

import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBinding;
import app.util.IconCache;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.analysis.FileItemData;
import com.zalvenor.kreplacement.databinding.FragmentTransferMediaBinding;
import com.zalvenor.kreplacement.ui.files.FileItemAdapter;
import com.zalvenor.kreplacement.ui.transfer.TransferMediaFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class MediaSelectionUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set handed to create, held as Object and cast back in invokeSuspend.
     */
    public Object selectedItems;
    public final TransferMediaFragment fragment;

    public MediaSelectionUpdateJob(TransferMediaFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MediaSelectionUpdateJob job = new MediaSelectionUpdateJob(fragment, continuation);
        job.selectedItems = obj;
        return job;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MediaSelectionUpdateJob job = (MediaSelectionUpdateJob)create((Set)obj, (Continuation)obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        Set selectedItems = (Set)this.selectedItems;
        TransferMediaFragment fragment = this.fragment;
        FileItemAdapter fileAdapter = fragment.adapter;
        if (fileAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        } else {

            Intrinsics.checkNotNullParameter(selectedItems, "selectedItems");
            Set adapterSelection = fileAdapter.selectedItems;

            // Clearing and then adding replaces the contents of the adapter's own set in place, so
            // the adapter keeps the same set reference.
            adapterSelection.clear();
            adapterSelection.addAll(selectedItems);
            // Each row in 0..itemCount is marked changed with the payload 101 rather than fully
            // rebound; with no items the range is empty.
            fileAdapter.notifyItemRangeChanged(0, fileAdapter.getItemCount(), Integer.valueOf(101));

            ListAdapter listAdapter = fragment.adapter;
            if (listAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            } else {
                // The total for "all selected" counts only FileItemData rows in the adapter's
                // current list.
                ArrayList fileItems = new ArrayList();
                Iterable currentList = listAdapter.getCurrentList();
                Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");

                Iterator iterator = currentList.iterator();

                while(iterator.hasNext()) {
                    Object element = iterator.next();
                    if (element instanceof FileItemData) {
                        fileItems.add(element);
                    }
                }

                // Example: 4 selected of 4 files gives true and "取消全选"; 2 of 4 gives false and
                // "全选". An empty selection always gives false, even when the list is empty.
                if (selectedItems.size() == fileItems.size() && !selectedItems.isEmpty()) {
                    fragment.getEditModeViewModel().setAllSelected(fragment.getLoadType(), true);

                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((FragmentTransferMediaBinding)binding).allButton.setText("取消全选");
                } else {
                    fragment.getEditModeViewModel().setAllSelected(fragment.getLoadType(), false);

                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((FragmentTransferMediaBinding)binding).allButton.setText("全选");
                }

                return Unit.INSTANCE;
            }
        }
    }
}
