/*
 * Handles a failed pairing on the scan screen. It shows an error prompt through the activity's
 * dialog helper, calls stopScan on the scan view model and sets the activity's pair state to
 * failed. The scope argument is ignored, and create copies only the activity.
 */
package app.transfer2;

import popup.DialogHelper;
import app.util.IconCache;

import com.zalvenor.kreplacement.ui.transfer.ScanActivity;
import com.whymkj.swapout.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class PairFailureHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScanActivity activity;

    public PairFailureHandler(ScanActivity scanActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = scanActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PairFailureHandler(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PairFailureHandler pairFailureHandler = (PairFailureHandler) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        pairFailureHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        ScanActivity scanActivity = this.activity;
        DialogHelper dialogHelper = scanActivity.dialog;
        // All three steps run only when the dialog has been set. Otherwise the lateinit error is
        // thrown first, leaving the scan running and the failed flag untouched.
        if (dialogHelper != null) {
            dialogHelper.showPrompt("配对失败，请在10秒后重试", R.drawable.ic_prompt_error, 103);
            scanActivity.getScanViewModel().stopScan();
            scanActivity.pairState.failed = true;
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialog");
        throw null;
    }
}
