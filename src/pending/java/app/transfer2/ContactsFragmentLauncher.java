package app.transfer2;

import app.continuation.Continuation;

import com.zalvenor.kreplacement.ui.transfer.TransferContactsFragment;

import intrinsics.CoroutineSingletons;
import coroutines.SuspendLambda;
import cache.IconCache;
import functions.Function2;
import async.CoroutineScope;
import base.Unit;

/**
 * Launcher that starts the contacts screen's two child coroutines in one scope.
 */
public final class ContactsFragmentLauncher extends SuspendLambda implements Function2 {
    public final TransferContactsFragment fragment;
    public Object scope;

    public ContactsFragmentLauncher(TransferContactsFragment transferContactsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferContactsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ContactsFragmentLauncher contactsFragmentLauncher = new ContactsFragmentLauncher(this.fragment, continuation);
        // The scope is kept because the body launches its children inside it. Without it both
        // children would have no parent scope.
        contactsFragmentLauncher.scope = obj;
        return contactsFragmentLauncher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once; nothing suspends here, so the result is always Unit.
        ContactsFragmentLauncher contactsFragmentLauncherCreate = (ContactsFragmentLauncher) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        contactsFragmentLauncherCreate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        TransferContactsFragment transferContactsFragment = this.fragment;
        // The view-model load job and the collector are both started in the captured scope. They
        // run at the same time, and their start order is not an ordering guarantee.
        com.bumptech.glide.d_2.K(coroutineScope, null, null, new ContactsViewModelLoadJob(transferContactsFragment, null), 3);
        com.bumptech.glide.d_2.K(coroutineScope, null, null, new TransferContactsCollector(transferContactsFragment, null), 3);
        return Unit.INSTANCE;
    }
}
