package app.change;

import androidx.viewbinding.ViewBinding;

import async.AsyncContinuation;

import asyncblock.SuspendBlock;

import asyncstate.SuspendState;

import checks.RuntimeChecks;

import com.zalvenor.kreplacement.databinding.FragmentSelectApkBinding;
import com.zalvenor.kreplacement.ui.change.ChangeApkAdapter;
import com.zalvenor.kreplacement.ui.change.ChangeAppFragment;

import core.UnitValue;

import functions.TwoArgFunction;

import java.util.List;
import java.util.Set;

import support.IconCache;

/**
 * Mirrors the selected set into the adapter and updates the select-all button and the title count.
 */
public final class ApkSelectionSubscriber extends SuspendBlock implements TwoArgFunction {

    public final ChangeAppFragment fragment;
    public final List allItems;
    public Object items;

    public ApkSelectionSubscriber(ChangeAppFragment changeAppFragment, List list,
                                  AsyncContinuation continuation) {
        super(2, continuation);
        this.fragment = changeAppFragment;
        this.allItems = list;
    }

    @Override
    public final AsyncContinuation create(Object obj, AsyncContinuation completion) {
        ApkSelectionSubscriber subscriber = new ApkSelectionSubscriber(this.fragment, this.allItems, completion);
        subscriber.items = obj;
        return subscriber;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ApkSelectionSubscriber subscriber = (ApkSelectionSubscriber) create((Set) obj, (AsyncContinuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        subscriber.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        Set selectedItems = (Set) this.items;
        ChangeAppFragment fragment = this.fragment;
        ChangeApkAdapter adapter = fragment.adapter;
        if (adapter != null) {
            RuntimeChecks.checkParameter(selectedItems, "selectedItems");
            Set set = adapter.selectedItems;
            // The adapter set is cleared and refilled rather than replaced, so the adapter keeps
            // its own instance.
            set.clear();
            set.addAll(selectedItems);
            // Payload 101 asks for a partial rebind of every row.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 101);
            Set set2 = selectedItems;
            int size = set2.size();
            List list = this.allItems;
            // All items count as selected only when the counts match and the set is not empty, so
            // an empty list never shows "取消全选".
            if (size == list.size() && (!set2.isEmpty())) {
                fragment.getHostViewModel().setAllSelected(0, true);
                ViewBinding viewBinding = fragment.binding;
                RuntimeChecks.checkNotNull(viewBinding);
                ((FragmentSelectApkBinding) viewBinding).allButton.setText("取消全选");
            } else {
                fragment.getHostViewModel().setAllSelected(0, false);
                ViewBinding viewBinding2 = fragment.binding;
                RuntimeChecks.checkNotNull(viewBinding2);
                ((FragmentSelectApkBinding) viewBinding2).allButton.setText("全选");
            }
            ViewBinding viewBinding3 = fragment.binding;
            RuntimeChecks.checkNotNull(viewBinding3);
            ((FragmentSelectApkBinding) viewBinding3).titleText.setText("应用程序(" + selectedItems.size() + "/" + list.size() + ")");
            return UnitValue.INSTANCE;
        }
        RuntimeChecks.throwUninitialized("adapter");
        throw null;
    }
}
