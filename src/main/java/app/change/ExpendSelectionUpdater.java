/*
 * Coroutine block that merges a group of items plus one extra item into ExpendViewModel's
 * selection state flow. It reads the current set and builds a new mutable copy. It then drops
 * entries matched for each list item and adds the list and the extra item. It retries until
 * compareAndSet installs the result, so an update made by another writer between the read and the
 * swap is not overwritten.
 */
package app.change;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.collections.CollectionsKt;

import com.zalvenor.kreplacement.ui.change.ExpendViewModel;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

import app.data.ExpendItem;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.util.IconCache;

public final class ExpendSelectionUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExpendViewModel viewModel;
    public final List items;
    public final ExpendItem item;

    public ExpendSelectionUpdater(ExpendViewModel expendViewModel, List<ExpendItem> list, ExpendItem expendItem, Continuation continuation) {
        super(2, continuation);
        this.viewModel = expendViewModel;
        this.items = list;
        this.item = expendItem;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ExpendSelectionUpdater(this.viewModel, this.items, this.item, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ExpendSelectionUpdater updater = (ExpendSelectionUpdater) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.viewModel.selection;
        Object next;
        Set updated;
        // Rebuild the selection from the current value until the swap succeeds
        do {
            next = mutableStateFlow.getValue();
            // A copy is built on each pass, so the set held by the flow is not changed in place
            // and compareAndSet still compares against the value read above.
            updated = CollectionsKt.toMutableSet((Set) next);
            List list = this.items;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // Removal runs before the add below, so an entry that a list item's matcher
                // accepts is replaced by that list item. Example: selection {a, b2} with list [b],
                // where b's matcher accepts b2, ends as {a, b, item}.
                SameFileMatcher sameFileMatcher = new SameFileMatcher((ExpendItem) it.next(), 0);
                updated.removeIf(new FilterPredicate(0, sameFileMatcher));
            }
            updated.addAll(list);
            updated.add(this.item);
        } while (!mutableStateFlow.compareAndSet(next, updated));
        return Unit.INSTANCE;
    }

}
