package app.transfer2;

import androidx.fragment.app.FragmentTransaction;

import com.zalvenor.kreplacement.databinding.FragmentTransferReceiveBinding;
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferStopFragment;
import com.whymkj.swapout.R;

import app.transfer.TransferManager;
import app.continuation.Continuation;
import e7.CoroutineSingletons;
import f7.SuspendLambda;
import h8.IconCache;
import k2.FileCacheStore;
import m7.Function2;
import s7.KProperty;
import v7.CoroutineScope;
import z6.Unit;

/**
 * Handles a cancelled receive: shows the cancelled status, sends the failed list and swaps in the
 * stop screen.
 */
public final class TransferReceiveCancelHandler extends SuspendLambda implements Function2 {
    public final TransferReceiveFragment fragment;

    public TransferReceiveCancelHandler(TransferReceiveFragment transferReceiveFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferReceiveFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TransferReceiveCancelHandler(fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TransferReceiveCancelHandler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        TransferReceiveFragment transferReceiveFragment = fragment;
        // The dialog is dismissed before the binding check, so it closes even if the view is gone.
        TransferReceiveFragment.dismissMessageDialog(transferReceiveFragment);
        // A null binding means the view is destroyed, so the status text, the send and the
        // navigation are all skipped.
        if (transferReceiveFragment.binding == null) {
            return Unit.INSTANCE;
        }
        FragmentTransferReceiveBinding access$getBinding$p = (FragmentTransferReceiveBinding) transferReceiveFragment.binding;
        String str = transferReceiveFragment.actionLabel + "已取消";
        access$getBinding$p.statusText.setText(str);
        // Called with false and the manager's failed list.
        TransferManager.sendContacts(transferReceiveFragment.getTransferManager(), false, transferReceiveFragment.getTransferManager().failedList);
        FragmentTransaction beginTransaction = transferReceiveFragment.requireActivity().getSupportFragmentManager().beginTransaction();
        FileCacheStore companion = TransferStopFragment.Companion;
        int i = transferReceiveFragment.transferMode;
        companion.getClass();
        TransferStopFragment transferStopFragment = new TransferStopFragment();
        KProperty property = TransferStopFragment.loadTypeProperties[0];
        // The stop screen takes the same transfer mode as the receiving fragment.
        transferStopFragment.loadTypeDelegate.setValue(transferStopFragment, property, Integer.valueOf(i));
        beginTransaction.replace(R.id.fragment_container, transferStopFragment);
        beginTransaction.setReorderingAllowed(true);
        // Allowing state loss lets the swap proceed after the activity has saved its state, at the
        // cost of it being lost on restore.
        beginTransaction.commitAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
