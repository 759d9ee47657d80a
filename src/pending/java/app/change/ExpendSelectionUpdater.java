package app.change;

import async.AsyncContinuation;

import asyncblock.SuspendBlock;

import asynccore.TaskScope;

import asyncstate.SuspendState;

import collections.CollectionUtils;

import com.zalvenor.kreplacement.ui.change.ExpendViewModel;

import core.UnitValue;

import flow.MutableState;

import functions.TwoArgFunction;

import items.ExpendItem;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import support.IconCache;

/**
 * Replaces every selected entry that matches an item in the list with the new items, then adds
 * item itself.
 */
public final class ExpendSelectionUpdater extends SuspendBlock implements TwoArgFunction {
    public final ExpendViewModel viewModel;
    public final List items;
    public final ExpendItem item;

    public ExpendSelectionUpdater(ExpendViewModel expendViewModel, List<ExpendItem> list, ExpendItem expendItem, AsyncContinuation continuation) {
        super(2, continuation);
        this.viewModel = expendViewModel;
        this.items = list;
        this.item = expendItem;
    }

    @Override
    public final AsyncContinuation create(Object obj, AsyncContinuation completion) {
        return new ExpendSelectionUpdater(this.viewModel, this.items, this.item, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ExpendSelectionUpdater updater = (ExpendSelectionUpdater) create((TaskScope) obj, (AsyncContinuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        MutableState mutableStateFlow = this.viewModel.selection;
        Object next;
        Set updated;
        // Rebuild the selection from the current value until the swap succeeds
        do {
            next = mutableStateFlow.getValue();
            updated = CollectionUtils.toMutableSet((Set) next);
            List list = this.items;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                SameFileMatcher sameFileMatcher = new SameFileMatcher((ExpendItem) it.next(), 0);
                updated.removeIf(new FilterPredicate(0, sameFileMatcher));
            }
            updated.addAll(list);
            updated.add(this.item);
        } while (!mutableStateFlow.compareAndSet(next, updated));
        return UnitValue.INSTANCE;
    }

}
