/*
 * Runs once to show a finished contact list in TransferContactsFragment. It switches the
 * empty-state layout, hands the list to the fragment's adapter and rewrites the tip text with a
 * contact count. The list is captured when the job is built, and create copies it into each new
 * instance, so invoke always works on that same list and ignores the scope it is given.
 * invokeSuspend never suspends and touches views, so it has to run where the fragment's binding
 * and adapter are already set and views may be changed.
 */
package app.transfer2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBinding;
import app.util.IconCache;
import contacts.ContactItem;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.filecache.ViewUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import com.zalvenor.kreplacement.databinding.FragmentTransferContactsBinding;
import com.zalvenor.kreplacement.ui.transfer.TransferContactsFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ContactsListUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransferContactsFragment fragment;

    /**
     * The list to show. It may hold any element type, but only ContactItem elements are counted
     * for the title.
     */
    public final List contacts;

    public ContactsListUpdateJob(TransferContactsFragment fragment, List list, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.contacts = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ContactsListUpdateJob(fragment, contacts, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ContactsListUpdateJob job = (ContactsListUpdateJob)create((CoroutineScope)obj, (Continuation)obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        TransferContactsFragment fragment = this.fragment;
        ViewBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        ConstraintLayout emptyRoot = ((FragmentTransferContactsBinding)binding).emptyView.rootView;
        Intrinsics.checkNotNullExpressionValue(emptyRoot, "getRoot(...)");
        // The empty layout is judged on the whole list, so a list that holds only non-contact
        // entries still hides it.
        ViewUtils.setVisibleIf(emptyRoot, this.contacts.isEmpty());

        ListAdapter it = fragment.adapter;
        if (it == null) {
            // adapter is a late-initialised property, so reaching this before the fragment assigns
            // it throws instead of skipping the update.
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        } else {
            // The adapter gets the unfiltered list, while the count below covers only ContactItem
            // entries.
            it.submitList(this.contacts);
            ViewBinding tipBinding = fragment.binding;
            Intrinsics.checkNotNull(tipBinding);
            FragmentTransferContactsBinding contactsBinding = (FragmentTransferContactsBinding)tipBinding;
            StringBuilder builder = new StringBuilder();

            StringBuilder title = builder.append("联系人(");

            // Example: a list of two non-contact entries and five ContactItem entries submits all
            // seven rows but sets the title to "联系人(5)".
            ArrayList contactItems = new ArrayList();
            Iterator iterator = this.contacts.iterator();

            while(iterator.hasNext()) {
                Object element = iterator.next();
                if (element instanceof ContactItem) {
                    contactItems.add(element);
                }
            }

            contactsBinding.tipText.setText(title.append(contactItems.size()).append(')').toString());
            return Unit.INSTANCE;
        }
    }
}
