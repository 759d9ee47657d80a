/*
 * Reacts to one connection status number on the scan screen. A positive status shows a success
 * prompt, opens TransferReceiveActivity with the scan result, resets the scan view model and
 * finishes this activity. A negative status shows an error prompt and turns scanning back on. Zero
 * does nothing. create copies the Number argument into pendingStatus, and unlike most jobs here
 * invoke returns what invokeSuspend returns.
 */
package app.transfer2;

import app.util.IconCache;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import popup.DialogHelper;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import cache.FileCacheStore;
import com.zalvenor.kreplacement.ui.transfer.ScanActivity;
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveActivity;
import com.whymkj.swapout.R;

public final class ScanConnectionStateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Status taken from the Number argument in create; only its sign is checked.
     */
    public int pendingStatus;
    public final ScanActivity activity;

    public ScanConnectionStateJob(ScanActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ScanConnectionStateJob job = new ScanConnectionStateJob(activity, continuation);
        job.pendingStatus = ((Number)obj).intValue();
        return job;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int status = ((Number)obj).intValue();
        return ((ScanConnectionStateJob)create(status, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        int status = this.pendingStatus;
        // positive status: connected
        if (status > 0) {
            DialogHelper dialog = activity.dialog;
            // dialog is late-initialised, so an unset dialog throws before any prompt or
            // navigation.
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            }
            dialog.showPrompt("连接成功", R.drawable.ic_prompt_success, 101);

            FileCacheStore companion = TransferReceiveActivity.Companion;
            ScanActivity scanActivity = activity;
            // The receive activity is started from the current scanResult before the scan view
            // model is reset and this activity finishes.
            companion.start(scanActivity.scanResult, scanActivity);
            activity.getScanViewModel().reset();
            activity.finish();
        }

        Unit result = Unit.INSTANCE;
        // negative status: connection failed, scanning is enabled again
        if (status < 0) {
            DialogHelper dialog = activity.dialog;
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            }
            dialog.showPrompt("连接失败", R.drawable.ic_prompt_error, 103);

            // Only the failure branch turns scanning back on, so another code can be scanned after
            // a failed attempt.
            activity.scanHandler.scanEnabled = true;
            return result;
        }

        return result;
    }
}
