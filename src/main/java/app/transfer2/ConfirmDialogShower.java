/*
 * Handles a boolean argument for the send fragment: true calls stopTransfer on the fragment's view
 * model and then shows the fragment's message dialog, and false does nothing. Each call to invoke
 * goes through create, which makes a fresh instance, copies the fragment into it and unboxes the
 * value into confirmed.
 */
package app.transfer2;

import app.util.IconCache;

import com.zalvenor.kreplacement.dialog.MessageConfirmDialog;
import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogShower extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Unboxed argument value. Only create sets it, and invokeSuspend reads it once.
     */
    public boolean confirmed;
    public final TransferSendFragment fragment;

    public ConfirmDialogShower(TransferSendFragment transferSendFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferSendFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ConfirmDialogShower confirmDialogShower = new ConfirmDialogShower(this.fragment, continuation);
        confirmDialogShower.confirmed = ((Boolean) obj).booleanValue();
        return confirmDialogShower;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Boolean is unboxed and then reboxed, so a null argument fails here with a
        // NullPointerException before any work is done.
        ConfirmDialogShower confirmDialogShower = (ConfirmDialogShower) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        confirmDialogShower.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        if (this.confirmed) {
            TransferSendFragment transferSendFragment = this.fragment;
            // The transfer is stopped before the dialog is checked. If messageDialog is unset, the
            // transfer is already stopped when the exception below is thrown.
            transferSendFragment.lazyViewModel.getValue().stopTransfer();
            MessageConfirmDialog messageConfirmDialog = transferSendFragment.messageDialog;
            if (messageConfirmDialog != null) {
                messageConfirmDialog.show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("messageDialog");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
