/*
 * Moves the send screen to its finish screen. It closes the message dialog, calls
 * TransferManager.sendContacts with true and the view model's contact list, and then replaces
 * fragment_container with a new TransferFinishFragment. The finish fragment takes the send
 * fragment's stopType as its load type and a text built from actionLabel, title and elapsedTime.
 * create copies the captured title and time into each new instance, so the scope argument is not
 * used.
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
import com.zalvenor.kreplacement.ui.transfer.TransferFinishFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment;
import com.whymkj.swapout.R;

public final class SendToFinishNavigationJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransferSendFragment fragment;

    public final String title;

    /**
     * Time text added after the ",用时" label in the finish text.
     */
    public final String elapsedTime;

    public SendToFinishNavigationJob(TransferSendFragment fragment, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.title = str;
        this.elapsedTime = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String title = this.title;
        String elapsedTime = this.elapsedTime;
        return new SendToFinishNavigationJob(fragment, title, elapsedTime, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SendToFinishNavigationJob job = (SendToFinishNavigationJob)create((CoroutineScope)obj, (Continuation)obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        fragment.dismissMessageDialog();
        TransferManager.sendContacts(fragment.getTransferViewModel(), true, fragment.getTransferViewModel().contactList);
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
        TransferFinishFragment.Companion companion = TransferFinishFragment.Companion;
        // stopType becomes the finish fragment's load type.
        int loadType = fragment.stopType;
        StringBuilder builder = new StringBuilder();
        // Example: actionLabel "A", title "B" and elapsedTime "12s" give "AB,用时12s"; no separator
        // is added between label and title.
        String content = builder.append(fragment.actionLabel).append(title).append(",用时").append(elapsedTime).toString();
        companion.getClass();
        Intrinsics.checkNotNullParameter(content, "content");
        TransferFinishFragment finishFragment = new TransferFinishFragment();
        Integer value = loadType;
        finishFragment.setLoadType(value);
        finishFragment.timeText = content;

        transaction.replace(R.id.fragment_container, finishFragment);
        transaction.setReorderingAllowed(true);
        // commitAllowingStateLoss lets the swap happen even after the activity has saved its
        // state; the cost is that the change can be lost if that state is later restored.
        transaction.commitAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
