/*
 * Shows a list of contacts in a ChangeContactsFragment, as a coroutine body. First the empty-state
 * layout is made visible exactly when the given list is empty. Then the list is filtered down to
 * ContactItem entries and submitted to the fragment's list adapter. With a null adapter it throws
 * the uninitialized-property exception, after the empty view has already been updated.
 */
package app.change;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;

import com.zalvenor.kreplacement.ui.change.ChangeContactsFragment;

import contacts.ContactItem;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.filecache.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SubmitContactsList extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChangeContactsFragment fragment;
    public final List items;

    public SubmitContactsList(ChangeContactsFragment changeContactsFragment, List list, Continuation continuation) {
        super(2, continuation);
        this.fragment = changeContactsFragment;
        this.items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SubmitContactsList(this.fragment, this.items, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        final SubmitContactsList submitContactsList = (SubmitContactsList) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        submitContactsList.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        final ConstraintLayout root = ChangeContactsFragment.getBinding(this.fragment).layoutEmpty.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Emptiness is judged on the unfiltered list, so a list holding only other types hides the
        // empty view while submitting nothing.
        ViewUtils.setVisible(root, this.items.isEmpty());
        ListAdapter listAdapter = this.fragment.adapter;
        if (listAdapter != null) {
            ArrayList arrayList = new ArrayList();
            Iterator it = this.items.iterator();
            while (it.hasNext()) {
                final Object next = it.next();
                // Entries of other types are skipped: a list of a contact, another object and a
                // contact gives the adapter the two contacts.
                if (next instanceof ContactItem) {
                    arrayList.add(next);
                }
            }
            // A new list object is passed each time, so ListAdapter diffs it against the one it
            // showed before.
            listAdapter.submitList(arrayList);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
