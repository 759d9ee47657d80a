/*
 * Coroutine block that applies a newly emitted list of grouped items to ChangeMediaFragment. It
 * toggles the empty view and submits the list to the adapter. It stores the total child count in
 * the fragment and rebuilds the fragment's pending item list from copies of the groups. It then
 * launches MediaSelectionCollector on the IO dispatcher in the view's lifecycle scope. create
 * stores the emitted list in items, and invoke runs the body at once on a fresh instance.
 */
package app.change;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBinding;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Intrinsics;

import com.zalvenor.kreplacement.databinding.FragmentSelectMediaBinding;
import com.zalvenor.kreplacement.ui.change.ChangeMediaFragment;
import com.ralterix.android.filemanager.model.FileItem;


import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.data.ExpendItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.IconCache;

import app.filecache.AppStorage;
import app.filecache.ViewUtils;

public final class MediaSelectionSubscriber extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChangeMediaFragment fragment;
    public Object items;

    public MediaSelectionSubscriber(ChangeMediaFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        MediaSelectionSubscriber subscriber = new MediaSelectionSubscriber(this.fragment, completion);
        subscriber.items = obj;
        return subscriber;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MediaSelectionSubscriber subscriber = (MediaSelectionSubscriber) create((List<ExpendItem>) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        subscriber.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        List items = (List) this.items;
        ChangeMediaFragment.Companion companion = ChangeMediaFragment.Companion;
        ChangeMediaFragment fragment = this.fragment;
        ViewBinding viewBinding = fragment.binding;
        // The binding must be set, so this runs only while the fragment's view exists; otherwise
        // checkNotNull throws.
        Intrinsics.checkNotNull(viewBinding);
        ConstraintLayout constraintLayout = ((FragmentSelectMediaBinding) viewBinding).emptyView.root;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        // The empty view is visible exactly when the list has no groups. This is applied before
        // the adapter check, so it happens even when the method then throws.
        ViewUtils.setVisible(constraintLayout, items.isEmpty());
        ListAdapter listAdapter = fragment.adapter;
        if (listAdapter != null) {
            // ListAdapter diffs the submitted list against the previous one in the background and
            // then updates the changed rows.
            listAdapter.submitList(items);
            List<ExpendItem> list = items;
            Iterator it = list.iterator();
            // Counts children, not groups: groups with 2 and 3 children give 5, and an empty list
            // gives 0.
            int totalCount = 0;
            while (it.hasNext()) {
                totalCount += ((ExpendItem) it.next()).children.size();
            }
            fragment.cachedLoadType = totalCount;
            ArrayList arrayList = fragment.pendingItems;
            // pendingItems is cleared and refilled rather than replaced, so it holds entries only
            // from the latest emission.
            arrayList.clear();
            for (ExpendItem next : list) {
                ExpendItem expendItem = next;
                FileItem copy = next.file;
                // Each group is rebuilt with its file passed through FileItem.copyOf, where null
                // stays null; the other fields go in as read.
                ExpendItem copy2 = new ExpendItem(expendItem.id, expendItem.label, expendItem.kind, copy != null ? FileItem.copyOf(copy) : null, expendItem.expanded, expendItem.selected, expendItem.children);
                arrayList.add(copy2);
            }
            items.size();
            String rootDir = AppStorage.rootDir;
            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            LifecycleOwner lifecycleOwner = viewLifecycleOwner;
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
            // The scope belongs to the view's lifecycle, so the launched collector is cancelled
            // when the fragment's view is destroyed.
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
            // Launched after pendingItems is rebuilt, so the collector starts with the new
            // contents; each emission starts another collector.
            kotlinx.coroutines.BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new MediaSelectionCollector(fragment, null));
            return Unit.INSTANCE;
        }
        // Reached only when the fragment's adapter was never set; this throws.
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
