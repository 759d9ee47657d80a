/*
 * Moves a finished receive to its result screen. It closes the fragment's message dialog. If the
 * fragment still has a binding, it calls TransferManager.sendContacts with false and the failed
 * list, then replaces the fragment container with either a TransferImportFragment or a
 * TransferFinishFragment. Both screens get the same text, built from the fragment's actionLabel,
 * the detail string, the suffix ",用时" and the duration string. The scope passed to invoke is not
 * kept, because create only copies the fragment and both strings.
 */
package app.transfer2;

import androidx.fragment.app.FragmentTransaction;

import com.zalvenor.kreplacement.ui.main.BaseFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferFinishFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferImportFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment;
import com.whymkj.swapout.R;

import app.transfer.TransferManager;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.IconCache;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class TransferResultNavigator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String detail;
    public final String duration;
    public final TransferReceiveFragment fragment;

    public TransferResultNavigator(TransferReceiveFragment transferReceiveFragment, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferReceiveFragment;
        this.detail = str;
        this.duration = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String str = this.detail;
        String str2 = this.duration;
        return new TransferResultNavigator(fragment, str, str2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TransferResultNavigator) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        TransferReceiveFragment transferReceiveFragment = fragment;
        transferReceiveFragment.dismissMessageDialog();
        // With no binding the method stops after dismissing the dialog, so neither sendContacts
        // nor navigation runs.
        if (transferReceiveFragment.binding == null) {
            return Unit.INSTANCE;
        }
        TransferManager.sendContacts(transferReceiveFragment.getTransferManager(), false, transferReceiveFragment.getTransferManager().failedList);
        FragmentTransaction beginTransaction = transferReceiveFragment.requireActivity().getSupportFragmentManager().beginTransaction();
        // A load type of 0 picks the import screen, and any other value, including negatives,
        // picks the finish screen.
        int intValue = transferReceiveFragment.getLoadType();
        String str = detail;
        String str2 = duration;
        BaseFragment resultFragment;
        if (intValue == 0) {
            TransferImportFragment.Companion companion = TransferImportFragment.Companion;
            int i = transferReceiveFragment.transferMode;
            // Example: actionLabel "A", detail "3 files" and duration "12s" give "A3 files,用时12s",
            // with no separator inserted between label and detail.
            String str3 = transferReceiveFragment.actionLabel + str + ",用时" + str2;
            companion.getClass();
            Intrinsics.checkNotNullParameter(str3, "content");
            TransferImportFragment importFragment = new TransferImportFragment();
            resultFragment = importFragment;
            importFragment.setLoadType(Integer.valueOf(i));
            // The text goes into summary here but into timeText on the finish screen, and both
            // screens take transferMode as their load type.
            importFragment.summary = str3;
        } else {
            TransferFinishFragment.Companion companion2 = TransferFinishFragment.Companion;
            int i2 = transferReceiveFragment.transferMode;
            String str4 = transferReceiveFragment.actionLabel + str + ",用时" + str2;
            companion2.getClass();
            Intrinsics.checkNotNullParameter(str4, "content");
            TransferFinishFragment loadType = new TransferFinishFragment();
            resultFragment = loadType;
            loadType.setLoadType(Integer.valueOf(i2));
            loadType.timeText = str4;
        }
        beginTransaction.replace(R.id.fragment_container, resultFragment);
        beginTransaction.setReorderingAllowed(true);
        // commitAllowingStateLoss still commits after the activity has saved state, in which case
        // the swap can be lost on restore.
        beginTransaction.commitAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
