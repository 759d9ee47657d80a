/*
 * Moves the send screen to its stop screen. It always closes the message dialog first. If the
 * fragment still has a binding, it then calls TransferManager.sendContacts with true and the view
 * model's contact list and replaces fragment_container with a TransferStopFragment that takes the
 * send fragment's stopType as its load type. The scope argument is ignored, and invoke returns
 * invokeSuspend's result.
 */
package app.transfer2;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import app.util.IconCache;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import app.transfer.TransferManager;
import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferStopFragment;
import com.whymkj.swapout.R;

public final class SendToStopNavigationJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransferSendFragment fragment;

    public SendToStopNavigationJob(TransferSendFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendToStopNavigationJob(fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendToStopNavigationJob)create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);

        fragment.dismissMessageDialog();

        // A null binding ends the job after the dialog is closed, with no contacts sent and no
        // navigation.
        if (fragment.binding == null) {
            return Unit.INSTANCE;
        } else {
            TransferManager.sendContacts(fragment.getTransferViewModel(), true, fragment.getTransferViewModel().contactList);
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
            TransferStopFragment.Companion companion = TransferStopFragment.Companion;
            int loadType = fragment.stopType;

            companion.getClass();
            TransferStopFragment stopFragment = new TransferStopFragment();

            Integer value = loadType;
            // The stop fragment only gets the load type; no time text is passed, unlike the finish
            // screen.
            stopFragment.setLoadType(value);

            transaction.replace(R.id.fragment_container, stopFragment);
            transaction.setReorderingAllowed(true);
            // commitAllowingStateLoss lets the swap happen after state has been saved, at the risk
            // of the change being lost on restore.
            transaction.commitAllowingStateLoss();
            return Unit.INSTANCE;
        }
    }
}
