package app.transfer2;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import app.cache.IconCache;
import app.continuation.Continuation;
import app.core.Unit;
import app.coroutines.SuspendLambda;
import app.functions.Function2;
import app.internal.Intrinsics;
import app.intrinsics.CoroutineSingletons;
import app.reflect.KProperty;
import app.scope.CoroutineScope;
import app.store.FileCacheStore;
import app.transfer.TransferManager;
import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferStopFragment;
import com.whymkj.swapout.R;

/**
 * Closes the message dialog, sends pending items and swaps in the stop screen.
 */
public final class SendToStopNavigationJob extends SuspendLambda implements Function2 {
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

        // The dialog is dismissed even when the view is gone, so it cannot outlive the fragment.
        TransferSendFragment.dismissMessageDialog(fragment);

        // A null binding means the view was destroyed; nothing is sent and no navigation happens.
        if (fragment.binding == null) {
            return Unit.INSTANCE;
        } else {
            TransferManager.sendContacts(fragment.getTransferViewModel(), true, fragment.getTransferViewModel().pendingItems);
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
            FileCacheStore companion = TransferStopFragment.Companion;
            int loadType = fragment.loadType;

            companion.getClass();
            TransferStopFragment stopFragment = new TransferStopFragment();

            // The load type goes through the fragment's property delegate so the stop screen opens
            // on the same category.
            KProperty property = TransferStopFragment.loadTypeProperties[0];
            Integer value = loadType;
            stopFragment.loadTypeDelegate.setValue(stopFragment, property, value);

            transaction.replace(R.id.fragment_container, stopFragment);
            transaction.setReorderingAllowed(true);
            // State-loss commit lets the swap proceed even if the activity has already saved its
            // state.
            transaction.commitAllowingStateLoss();
            return Unit.INSTANCE;
        }
    }
}
