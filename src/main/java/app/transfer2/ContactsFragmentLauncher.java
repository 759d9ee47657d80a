/*
 * Coroutine body that, given a CoroutineScope, starts two child coroutines for a
 * TransferContactsFragment: ContactsViewModelLoadJob and TransferContactsCollector. create stores
 * the scope argument on a new instance, and invoke casts it to CoroutineScope and runs
 * invokeSuspend. invokeSuspend returns Unit as soon as both launches are made and does not wait
 * for either job.
 */
package app.transfer2;

import kotlin.coroutines.Continuation;

import com.zalvenor.kreplacement.ui.transfer.TransferContactsFragment;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.IconCache;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;

public final class ContactsFragmentLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransferContactsFragment fragment;
    /**
     * The CoroutineScope handed to create. Both child jobs are launched into it, so they are
     * cancelled when that scope is cancelled.
     */
    public Object scope;

    public ContactsFragmentLauncher(TransferContactsFragment transferContactsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferContactsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ContactsFragmentLauncher contactsFragmentLauncher = new ContactsFragmentLauncher(this.fragment, continuation);
        contactsFragmentLauncher.scope = obj;
        return contactsFragmentLauncher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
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
        // The empty context and default start mean each job inherits the scope's context and is
        // scheduled at once. The two jobs then run side by side, with no ordering between the load
        // job and the collector.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ContactsViewModelLoadJob(transferContactsFragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new TransferContactsCollector(transferContactsFragment, null));
        return Unit.INSTANCE;
    }
}
