/*
 * Coroutine body that applies a set of selected items to a TransferAppFragment's ApkAdapter,
 * redraws its rows, and then updates the select-all state and the button label. create stores the
 * incoming set in selection, and invoke casts it to Set before running invokeSuspend. The
 * all-selected decision compares the set's size with how many ContentItem entries the adapter
 * currently lists. The result goes to the edit-mode view model together with
 * TransferAppFragment.getLoadType4.
 */
package app.transfer2;

import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBinding;

import kotlin.coroutines.Continuation;

import com.zalvenor.kreplacement.databinding.FragmentTransferContactsBinding;
import com.zalvenor.kreplacement.ui.app.ApkAdapter;
import com.zalvenor.kreplacement.ui.files.EditModeViewModel;
import com.zalvenor.kreplacement.ui.transfer.TransferAppFragment;

import app.apk.ContentItem;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.IconCache;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Set;

public final class SelectionCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransferAppFragment fragment;
    /**
     * The Set handed to create, read back as a Set of ContentItem.
     */
    public Object selection;

    public SelectionCollector(TransferAppFragment transferAppFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferAppFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SelectionCollector selectionCollector = new SelectionCollector(this.fragment, continuation);
        selectionCollector.selection = obj;
        return selectionCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SelectionCollector selectionCollectorCreate = (SelectionCollector) create((Set) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        selectionCollectorCreate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        Set<ContentItem> set = (Set) this.selection;
        TransferAppFragment transferAppFragment = this.fragment;
        ApkAdapter apkAdapter = transferAppFragment.adapter;
        // adapter must be set before any selection arrives. Otherwise the uninitialized-property
        // exception is thrown and the selection is not applied.
        if (apkAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Intrinsics.checkNotNullParameter(set, "selectedItems");
        Set set2 = apkAdapter.selectedItems;
        // Clearing and then adding replaces the adapter's selection wholesale while keeping the
        // same set object, so items missing from the new set end up unselected.
        set2.clear();
        set2.addAll(set);
        // Rebinds every row with the non-null payload 101 after the selection changes, so each row
        // can redraw without a full rebind.
        apkAdapter.notifyItemRangeChanged(0, apkAdapter.getItemCount(), Integer.valueOf(101));
        ListAdapter listAdapter = transferAppFragment.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Iterable iterable = listAdapter.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(iterable, "getCurrentList(...)");
        ArrayList arrayList = new ArrayList<>();
        // Only ContentItem entries of the current list count toward the total. Other entry types
        // are left out.
        for (Object item : iterable) {
            if (item instanceof ContentItem) {
                arrayList.add(item);
            }
        }
        int size = set.size();
        int size2 = arrayList.size();
        Lazy lazy = transferAppFragment.editModeViewModel;
        // Only sizes are compared, not members. For example, 4 ContentItems listed with 4 selected
        // sets all-selected to true and the label to 取消全选, while 3 selected gives false and 全选. An
        // empty set is never all-selected, even when the list holds no ContentItems and both
        // counts are 0.
        if (size != size2 || set.isEmpty()) {
            ((EditModeViewModel) lazy.getValue()).setAllSelected(TransferAppFragment.getLoadType4(transferAppFragment), false);
            ViewBinding viewBinding = transferAppFragment.binding;
            Intrinsics.checkNotNull(viewBinding);
            ((FragmentTransferContactsBinding) viewBinding).allButton.setText("全选");
        } else {
            ((EditModeViewModel) lazy.getValue()).setAllSelected(TransferAppFragment.getLoadType4(transferAppFragment), true);
            ViewBinding viewBinding2 = transferAppFragment.binding;
            Intrinsics.checkNotNull(viewBinding2);
            ((FragmentTransferContactsBinding) viewBinding2).allButton.setText("取消全选");
        }
        return Unit.INSTANCE;
    }
}
