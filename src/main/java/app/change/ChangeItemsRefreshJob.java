/*
 * Coroutine body that replaces the set in the view model's contactFlow with a set holding exactly
 * the given contacts, then calls updateTab(5, true, false). create copies the view model and list
 * into a fresh instance bound to the new continuation. invoke runs that instance, and
 * invokeSuspend does the work without suspending.
 */
package app.change;

import contacts.Contact;
import app.util.IconCache;

import com.zalvenor.kreplacement.ui.change.ChangeViewModel;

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

public final class ChangeItemsRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChangeViewModel viewModel;
    public final List items;

    public ChangeItemsRefreshJob(ChangeViewModel changeViewModel, List list, Continuation continuation) {
        super(2, continuation);
        this.viewModel = changeViewModel;
        this.items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChangeItemsRefreshJob(this.viewModel, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChangeItemsRefreshJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        MutableStateFlow contactFlow = viewModel.contactFlow;
        // Read, copy and compare loop: if another writer changes the flow between getValue and
        // compareAndSet, the swap fails and a new set is built from the newer value, so no update
        // is lost.
        while (true) {
            Object value = contactFlow.getValue();
            Set set = (Set) value;
            // The copy is emptied at once, so the new value depends only on items; a list [a, b,
            // a] yields {a, b}.
            Set updated = CollectionsKt.toMutableSet(set);
            updated.clear();
            List<Contact> items = this.items;
            // Each element is cast to Contact as it is read, so an element of another type throws
            // ClassCastException here.
            for (Contact contact : items) {
                updated.add(contact);
            }
            if (contactFlow.compareAndSet(value, updated)) {
                // The tab update runs only after a successful swap, so it follows the new set.
                viewModel.updateTab(5, true, false);
                return Unit.INSTANCE;
            }
        }
    }
}
