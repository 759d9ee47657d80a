/*
 * Handles cancellation of a receive. It closes the fragment's message dialog, sets a cancelled
 * status text, calls TransferManager.sendContacts with false and the manager's failedList, and
 * swaps in a TransferStopFragment. The scope passed to invoke is not kept, because create only
 * rebinds the fragment. Every step runs synchronously in invokeSuspend, which returns Unit.
 */
package app.transfer2;

import androidx.fragment.app.FragmentTransaction;

import com.zalvenor.kreplacement.databinding.FragmentTransferReceiveBinding;
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferStopFragment;
import com.whymkj.swapout.R;

import app.transfer.TransferManager;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.IconCache;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class TransferReceiveCancelHandler extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // The dialog is dismissed before the binding check, so it closes even when the binding is
        // already gone.
        transferReceiveFragment.dismissMessageDialog();
        // With a null binding the method stops here, and no status text, sendContacts call or
        // navigation happens.
        if (transferReceiveFragment.binding == null) {
            return Unit.INSTANCE;
        }
        FragmentTransferReceiveBinding binding = transferReceiveFragment.binding;
        // Example: an actionLabel of "X" gives "X已取消".
        String str = transferReceiveFragment.actionLabel + "已取消";
        binding.statusText.setText(str);
        TransferManager.sendContacts(transferReceiveFragment.getTransferManager(), false, transferReceiveFragment.getTransferManager().failedList);
        FragmentTransaction beginTransaction = transferReceiveFragment.requireActivity().getSupportFragmentManager().beginTransaction();
        TransferStopFragment.Companion companion = TransferStopFragment.Companion;
        int i = transferReceiveFragment.transferMode;
        companion.getClass();
        TransferStopFragment transferStopFragment = new TransferStopFragment();
        // The stop screen gets the fragment's transferMode as its load type.
        transferStopFragment.setLoadType(Integer.valueOf(i));
        beginTransaction.replace(R.id.fragment_container, transferStopFragment);
        beginTransaction.setReorderingAllowed(true);
        // commitAllowingStateLoss lets the swap go through even after the activity has saved its
        // state. The cost is that the swap is lost if that saved state is restored.
        beginTransaction.commitAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
