package app.change;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBinding;

import async.AsyncContinuation;

import asyncblock.SuspendBlock;

import asynccore.TaskDispatchers;

import asyncstate.SuspendState;

import checks.RuntimeChecks;

import com.bumptech.glide.TaskLauncher;
import com.zalvenor.kreplacement.databinding.FragmentSelectMediaBinding;
import com.zalvenor.kreplacement.ui.change.ChangeMediaFragment;
import com.ralterix.android.filemanager.model.FileItem;

import companions.ChangeMediaCompanion;

import core.UnitValue;

import functions.TwoArgFunction;

import items.ExpendItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import support.IconCache;

import app.filecache.AppStorage;
import app.filecache.ViewUtils;

public final class MediaSelectionSubscriber extends SuspendBlock implements TwoArgFunction {
    public final ChangeMediaFragment fragment;
    public Object items;

    public MediaSelectionSubscriber(ChangeMediaFragment fragment, AsyncContinuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final AsyncContinuation create(Object obj, AsyncContinuation completion) {
        MediaSelectionSubscriber subscriber = new MediaSelectionSubscriber(this.fragment, completion);
        subscriber.items = obj;
        return subscriber;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be the list of ExpendItem entries to show.
        MediaSelectionSubscriber subscriber = (MediaSelectionSubscriber) create((List<ExpendItem>) obj, (AsyncContinuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        subscriber.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        List items = (List) this.items;
        ChangeMediaCompanion companion = ChangeMediaFragment.companion;
        ChangeMediaFragment fragment = this.fragment;
        ViewBinding viewBinding = fragment.binding;
        RuntimeChecks.checkNotNull(viewBinding);
        ConstraintLayout constraintLayout = ((FragmentSelectMediaBinding) viewBinding).emptyView.root;
        RuntimeChecks.checkExpression(constraintLayout, "getRoot(...)");
        // The empty view is shown exactly when the list has no groups.
        ViewUtils.setVisible(constraintLayout, items.isEmpty());
        ListAdapter listAdapter = fragment.adapter;
        if (listAdapter != null) {
            listAdapter.submitList(items);
            List<ExpendItem> list = items;
            Iterator it = list.iterator();
            // The count is the total number of children across all groups. For example, groups
            // with 2 and 3 children give 5.
            int totalCount = 0;
            while (it.hasNext()) {
                totalCount += ((ExpendItem) it.next()).children.size();
            }
            fragment.cachedLoadType = totalCount;
            ArrayList arrayList = fragment.pendingItems;
            // pendingItems is rebuilt as snapshots, and each file is copied so later edits to the
            // shown items do not leak into it.
            arrayList.clear();
            for (ExpendItem next : list) {
                ExpendItem expendItem = next;
                FileItem copy = next.file;
                // children is passed on as-is, not copied.
                ExpendItem copy2 = new ExpendItem(expendItem.id, expendItem.label, expendItem.kind, copy != null ? FileItem.copyOf(copy) : null, expendItem.expanded, expendItem.selected, expendItem.children);
                arrayList.add(copy2);
            }
            items.size();
            String rootDir = AppStorage.rootDir;
            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            LifecycleOwner lifecycleOwner = viewLifecycleOwner;
            RuntimeChecks.checkExpression(viewLifecycleOwner, "getViewLifecycleOwner(...)");
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
            // Follow-up collection runs on the background dispatcher within the view lifecycle, so
            // it stops when the view is destroyed.
            TaskLauncher.launch(lifecycleScope, TaskDispatchers.background, null, new MediaSelectionCollector(fragment, null), 2);
            return UnitValue.INSTANCE;
        }
        // Reached only when the adapter is not yet set, and it throws.
        RuntimeChecks.throwUninitialized("adapter");
        throw null;
    }
}
