/*
 * Runs once to start the transfer view model's work for the contacts screen. It takes the
 * fragment's view model and context and passes them to TransferViewModel.start together with a
 * TransferContactsLambda built with the fragment and 0. The scope given to invoke is ignored, and
 * create only copies the fragment reference into the new instance.
 */
package app.transfer2;

import android.content.Context;
import app.util.IconCache;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import com.zalvenor.kreplacement.ui.transfer.TransferContactsFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel;

public final class ContactsViewModelLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransferContactsFragment fragment;

    public ContactsViewModelLoadJob(TransferContactsFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContactsViewModelLoadJob(fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ContactsViewModelLoadJob job = (ContactsViewModelLoadJob)create((CoroutineScope)obj, (Continuation)obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        TransferContactsFragment fragment = this.fragment;
        TransferViewModel viewModel = fragment.transferViewModel.getValue();
        // requireContext throws when the fragment is not attached, so this job must run while the
        // fragment is attached.
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // The callback keeps a reference to the fragment; what start does with it, and when, is
        // decided inside TransferViewModel.
        TransferViewModel.start(viewModel, context, new TransferContactsLambda(fragment, 0));
        return Unit.INSTANCE;
    }
}
