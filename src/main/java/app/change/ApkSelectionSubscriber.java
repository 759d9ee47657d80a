/*
 * Coroutine block that mirrors a newly emitted set of selected items into ChangeAppFragment's
 * list. create stores the emitted set in items, and invoke builds a fresh copy and runs its body
 * at once. invokeSuspend then replaces the adapter's selection, refreshes every row, and updates
 * the select-all state, the button label and the title counter. allItems is the full list that the
 * counter and the select-all check compare against.
 */
package app.change;

import androidx.viewbinding.ViewBinding;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Intrinsics;

import com.zalvenor.kreplacement.databinding.FragmentSelectApkBinding;
import com.zalvenor.kreplacement.ui.change.ChangeApkAdapter;
import com.zalvenor.kreplacement.ui.change.ChangeAppFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Set;

import app.util.IconCache;

public final class ApkSelectionSubscriber extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ChangeAppFragment fragment;
    public final List allItems;
    public Object items;

    public ApkSelectionSubscriber(ChangeAppFragment changeAppFragment, List list,
                                  Continuation continuation) {
        super(2, continuation);
        this.fragment = changeAppFragment;
        this.allItems = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        ApkSelectionSubscriber subscriber = new ApkSelectionSubscriber(this.fragment, this.allItems, completion);
        subscriber.items = obj;
        return subscriber;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs on a new instance, so a later emission never overwrites the items of this
        // one.
        ApkSelectionSubscriber subscriber = (ApkSelectionSubscriber) create((Set) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        subscriber.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        Set selectedItems = (Set) this.items;
        ChangeAppFragment fragment = this.fragment;
        ChangeApkAdapter adapter = fragment.adapter;
        if (adapter != null) {
            Intrinsics.checkNotNullParameter(selectedItems, "selectedItems");
            // The adapter's own set is cleared and refilled rather than replaced, so the adapter
            // keeps the same set object.
            Set set = adapter.selectedItems;
            set.clear();
            set.addAll(selectedItems);
            // Every row is notified with payload 101, which reaches the adapter's payload bind for
            // each row.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 101);
            Set set2 = selectedItems;
            int size = set2.size();
            List list = this.allItems;
            // All selected means the same count as allItems and not empty. 5 of 5 sets the host
            // flag and shows 取消全选 (cancel select all). 3 of 5, or an empty list, clears it and
            // shows 全选 (select all). Only counts are compared, not contents.
            if (size == list.size() && (!set2.isEmpty())) {
                fragment.getHostViewModel().setAllSelected(0, true);
                ViewBinding viewBinding = fragment.binding;
                // binding must still be set, so this has to run while the fragment's view exists;
                // otherwise checkNotNull throws.
                Intrinsics.checkNotNull(viewBinding);
                ((FragmentSelectApkBinding) viewBinding).allButton.setText("取消全选");
            } else {
                fragment.getHostViewModel().setAllSelected(0, false);
                ViewBinding viewBinding2 = fragment.binding;
                Intrinsics.checkNotNull(viewBinding2);
                ((FragmentSelectApkBinding) viewBinding2).allButton.setText("全选");
            }
            ViewBinding viewBinding3 = fragment.binding;
            Intrinsics.checkNotNull(viewBinding3);
            ((FragmentSelectApkBinding) viewBinding3).titleText.setText("应用程序(" + selectedItems.size() + "/" + list.size() + ")");
            return Unit.INSTANCE;
        }
        // Reached only when the fragment's adapter was never set. This throws, so the throw null
        // after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
