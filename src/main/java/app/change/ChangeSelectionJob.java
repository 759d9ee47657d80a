/*
 * Coroutine body that rebuilds one tab's selection set from a mixed list of items. FileItemData
 * entries add their file field, FileItem entries are added as they are, and anything else is
 * dropped. The swap uses a compare-and-set retry loop, so a concurrent writer cannot make it lose
 * an update.
 */
package app.change;

import app.util.IconCache;
import app.analysis.FileItemData;

import com.zalvenor.kreplacement.ui.change.ChangeViewModel;
import com.ralterix.android.filemanager.model.FileItem;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ChangeSelectionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChangeViewModel viewModel;
    /**
     * Passed to viewModel.flowForTab to choose which flow is rewritten.
     */
    public final int tabIndex;
    public final List selectedItems;

    public ChangeSelectionJob(ChangeViewModel viewModel, int tabIndex, List selectedItems, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.tabIndex = tabIndex;
        this.selectedItems = selectedItems;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        int tabIndex = this.tabIndex;
        List selectedItems = this.selectedItems;
        return new ChangeSelectionJob(viewModel, tabIndex, selectedItems, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChangeSelectionJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        MutableStateFlow flowForTab = viewModel.flowForTab(tabIndex);
        while (true) {
            Object value = flowForTab.getValue();
            Set set = (Set) value;
            // The copy is emptied straight away, so the result depends only on selectedItems; an
            // empty list stores an empty set.
            Set updated = CollectionsKt.toMutableSet(set);
            updated.clear();
            // Example: [FileItemData holding f1, fileItem2, "x"] yields {f1, fileItem2}; the
            // string and any null entry fail both checks and are skipped.
            for (Object item : selectedItems) {
                if (item instanceof FileItemData) {
                    updated.add(((FileItemData) item).file);
                }
                if (item instanceof FileItem) {
                    updated.add(item);
                }
            }
            // If the flow changed since getValue, the set is rebuilt against the new value and
            // tried again.
            if (flowForTab.compareAndSet(value, updated)) {
                return Unit.INSTANCE;
            }
        }
    }
}
