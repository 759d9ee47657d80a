/*
 * Coroutine body that queues a ListRefresh task, built from the contacts fragment and the code 13,
 * onto the recycler view of the fragment's binding. View.post defers the task to the UI thread's
 * message queue, so the job returns at once without waiting for it to run.
 */
package app.change;

import app.util.IconCache;

import com.zalvenor.kreplacement.databinding.FragmentSelectApkBinding;
import com.zalvenor.kreplacement.ui.change.ChangeContactsFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ContactsPostJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChangeContactsFragment fragment;

    public ContactsPostJob(ChangeContactsFragment changeContactsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = changeContactsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContactsPostJob(fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContactsPostJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons n = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        ChangeContactsFragment fragment = this.fragment;
        // The binding comes from a static accessor on the fragment, and recyclerView is read from
        // it directly with no null check.
        FragmentSelectApkBinding fragmentSelectApkBinding = ChangeContactsFragment.getBinding(fragment);
        androidx.camera.core.impl.ListRefresh postTask = new androidx.camera.core.impl.ListRefresh(fragment, 13);
        fragmentSelectApkBinding.recyclerView.post(postTask);
        return Unit.INSTANCE;
    }
}
