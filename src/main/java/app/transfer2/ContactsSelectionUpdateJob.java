/*
 * Runs each time a new selection set arrives for the contacts transfer screen. It copies that set
 * into the adapter's own selection, redraws every row, and then decides whether everything is
 * selected. create stores the Set passed as invoke's first argument, and invokeSuspend reads it
 * back, so callers must pass a Set there. The all-selected result is written to the shared
 * EditModeViewModel under the fragment's load type and is shown in the select-all button's label.
 */
package app.transfer2;

import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBinding;
import app.util.IconCache;
import contacts.ContactItem;
import kotlin.coroutines.Continuation;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.zalvenor.kreplacement.databinding.FragmentTransferContactsBinding;
import com.zalvenor.kreplacement.ui.contacts.ContactsAdapter;
import com.zalvenor.kreplacement.ui.files.EditModeViewModel;
import com.zalvenor.kreplacement.ui.transfer.TransferContactsFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class ContactsSelectionUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set handed to create, held as Object and cast back in invokeSuspend.
     */
    public Object selectedItems;
    public final TransferContactsFragment fragment;

    public ContactsSelectionUpdateJob(TransferContactsFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ContactsSelectionUpdateJob job = new ContactsSelectionUpdateJob(fragment, continuation);
        job.selectedItems = obj;
        return job;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ContactsSelectionUpdateJob job = (ContactsSelectionUpdateJob)create((Set)obj, (Continuation)obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        Set selectedItems = (Set)this.selectedItems;
        TransferContactsFragment fragment = this.fragment;
        ContactsAdapter contactsAdapter = fragment.adapter;
        if (contactsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        } else {
            Intrinsics.checkNotNullParameter(selectedItems, "selectedItems");
            Set adapterSelection = contactsAdapter.selectedItems;

            // Clearing and then adding replaces the contents of the adapter's own set in place
            // rather than swapping the set object, so the adapter keeps using the same reference.
            adapterSelection.clear();
            adapterSelection.addAll(selectedItems);
            // Every row from 0 to itemCount is marked changed and gets 101 as a payload, which
            // binding code can use to tell this from a full rebind. With zero items the range is
            // empty.
            contactsAdapter.notifyItemRangeChanged(0, contactsAdapter.getItemCount(), Integer.valueOf(101));

            ListAdapter listAdapter = fragment.adapter;
            if (listAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            } else {
                // Only ContactItem rows of the adapter's current list count as the total for "all
                // selected".
                ArrayList contacts = new ArrayList();
                Iterable currentList = listAdapter.getCurrentList();
                Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                Iterator iterator = currentList.iterator();

                while(iterator.hasNext()) {
                    Object element = iterator.next();
                    if (element instanceof ContactItem) {
                        contacts.add(element);
                    }
                }

                Lazy editModeViewModel = fragment.editModeViewModel;
                // All selected means the counts match and the selection is not empty. Example: 3
                // selected of 3 contacts gives true and the label "取消全选"; 0 of 0 gives false and
                // "全选", so an empty list never shows as fully selected.
                if (selectedItems.size() == contacts.size() && !selectedItems.isEmpty()) {
                    ((EditModeViewModel)editModeViewModel.getValue()).setAllSelected(TransferContactsFragment.loadTypeOf(fragment), true);

                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((FragmentTransferContactsBinding)binding).allButton.setText("取消全选");
                } else {
                    ((EditModeViewModel)editModeViewModel.getValue()).setAllSelected(TransferContactsFragment.loadTypeOf(fragment), false);

                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((FragmentTransferContactsBinding)binding).allButton.setText("全选");
                }

                return Unit.INSTANCE;
            }
        }
    }
}
