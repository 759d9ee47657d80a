/*
 * Drops a folder and its files from the view model's selectedFlow, as a coroutine body. For each
 * child in items, it removes every selected entry that SameFileMatcher ties to that child, then
 * removes the folder entry itself. All of this happens on a copy that is written back with
 * compare-and-set and rebuilt from the fresh value if another writer got in first.
 */
package app.change;

import com.zalvenor.kreplacement.ui.change.ExpendViewModel;

import app.data.ExpendItem;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;
import java.util.Set;

public final class RemoveItemsFromSelection extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The folder entry; it is removed by equality after the per-child matching.
     */
    public final ExpendItem item;
    /**
     * The folder's children; each one drives a separate removeIf pass over the copy.
     */
    public final List items;
    public final ExpendViewModel model;

    public RemoveItemsFromSelection(ExpendViewModel expendViewModel, List list, ExpendItem expendItem, Continuation continuation) {
        super(2, continuation);
        this.model = expendViewModel;
        this.items = list;
        this.item = expendItem;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveItemsFromSelection(this.model, this.items, this.item, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RemoveItemsFromSelection removeItemsFromSelection = (RemoveItemsFromSelection) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        removeItemsFromSelection.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.model.selectedFlow;
        Object value;
        Set selected;
        do {
            value = mutableStateFlow.getValue();
            selected = CollectionsKt.toMutableSet((Set) value);
            for (ExpendItem expendItem : (List<ExpendItem>) this.items) {
                // A fresh matcher is built per child, and both the predicate and the matcher are
                // given 2. What counts as a match is left to SameFileMatcher.
                selected.removeIf(new FilterPredicate(2, new SameFileMatcher(expendItem, 2)));
            }
            selected.remove(this.item);
        } while (!mutableStateFlow.compareAndSet(value, selected));
        return Unit.INSTANCE;
    }
}
