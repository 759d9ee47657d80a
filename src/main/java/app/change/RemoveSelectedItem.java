/*
 * Drops one entry from the selection in the view model's selectedFlow, as a coroutine body
 * launched when a row is unchecked. A group entry is removed by equality alone. Any other entry
 * removes every selected entry that its SameFileMatcher accepts. The change is made on a copy that
 * is written back with compare-and-set.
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

import java.util.Set;

public final class RemoveSelectedItem extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExpendItem item;
    public final ExpendViewModel model;

    public RemoveSelectedItem(ExpendViewModel expendViewModel, ExpendItem expendItem, Continuation continuation) {
        super(2, continuation);
        this.model = expendViewModel;
        this.item = expendItem;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveSelectedItem(this.model, this.item, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RemoveSelectedItem removeSelectedItem = (RemoveSelectedItem) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        removeSelectedItem.invokeSuspend(unit);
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
            // For a group row only the row entry goes; its children stay selected.
            if (this.item.isGroup) {
                selected.remove(this.item);
            } else {
                // Predicate and matcher are given 1 here, where RemoveItemsFromSelection passes 2.
                selected.removeIf(new FilterPredicate(1, new SameFileMatcher(this.item, 1)));
            }
        } while (!mutableStateFlow.compareAndSet(value, selected));
        return Unit.INSTANCE;
    }
}
