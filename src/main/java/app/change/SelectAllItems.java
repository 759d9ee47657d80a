/*
 * Selects everything in a given list as a coroutine body. The selection in the view model's
 * selectedFlow is rebuilt from scratch to hold each non-group item and the children of each group
 * item, and the model's allSelected flag is then set. Group rows themselves are not added, only
 * their children. The write uses compare-and-set and retries when the flow changed underneath it.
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

public final class SelectAllItems extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;
    public final ExpendViewModel model;

    public SelectAllItems(ExpendViewModel expendViewModel, List list, Continuation continuation) {
        super(2, continuation);
        this.model = expendViewModel;
        this.items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectAllItems(this.model, this.items, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SelectAllItems selectAllItems = (SelectAllItems) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        selectAllItems.invokeSuspend(unit);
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
            // Any earlier selection is dropped, not merged. One group with 2 children plus one
            // plain item give a set of 3 entries.
            selected.clear();
            for (ExpendItem expendItem : (List<ExpendItem>) this.items) {
                if (expendItem.isGroup) {
                    // Only one level is walked, so a child that is itself a group is added as it
                    // is.
                    for (ExpendItem child : expendItem.children) {
                        selected.add(child);
                    }
                } else {
                    selected.add(expendItem);
                }
            }
        } while (!mutableStateFlow.compareAndSet(value, selected));
        // The flag is set only after the compare-and-set has succeeded.
        if (!this.model.allSelected) {
            this.model.allSelected = true;
        }
        return Unit.INSTANCE;
    }
}
