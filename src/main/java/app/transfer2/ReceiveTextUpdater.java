/*
 * Writes a given string into the receive screen's textContent view. The fragment and text are
 * fixed at construction and copied by create, so the scope argument of invoke is ignored. If the
 * fragment has no binding when the body runs, nothing is written.
 */
package app.transfer2;

import androidx.viewbinding.ViewBinding;

import app.util.IconCache;

import com.zalvenor.kreplacement.databinding.FragmentTransferReceiveBinding;
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ReceiveTextUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransferReceiveFragment fragment;
    public final String text;

    public ReceiveTextUpdater(TransferReceiveFragment transferReceiveFragment, String str, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferReceiveFragment;
        this.text = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReceiveTextUpdater(this.fragment, this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReceiveTextUpdater receiveTextUpdater = (ReceiveTextUpdater) create((CoroutineScope) obj, (Continuation) obj2);
        // Unlike the other bodies in this package, this returns whatever invokeSuspend returns,
        // which is Unit on both of its paths.
        return receiveTextUpdater.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        ViewBinding viewBinding = this.fragment.binding;
        // The fragment's view may already be gone
        if (viewBinding == null) {
            return Unit.INSTANCE;
        }
        TransferReceiveFragment.Companion companion = TransferReceiveFragment.Companion;
        // The local binding is known to be non-null after the early return, so this check never
        // throws.
        Intrinsics.checkNotNull(viewBinding);
        ((FragmentTransferReceiveBinding) viewBinding).textContent.setText(this.text);
        return Unit.INSTANCE;
    }
}
