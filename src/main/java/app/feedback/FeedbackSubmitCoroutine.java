/*
 * A suspend lambda bound to a FeedbackActivity that, when run, shows a success prompt through the
 * activity's DialogHelper with the ic_prompt_success icon and the code 101. It does not suspend.
 * It must run only after the activity's dialog field has been set.
 */
package app.feedback;

import com.zalvenor.kreplacement.ui.user.FeedbackActivity;
import com.whymkj.swapout.R;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import popup.DialogHelper;
import app.util.IconCache;

public final class FeedbackSubmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FeedbackActivity activity;

    public FeedbackSubmitCoroutine(FeedbackActivity feedbackActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = feedbackActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each new instance shares the same activity reference; the scope argument is ignored.
        return new FeedbackSubmitCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FeedbackSubmitCoroutine feedbackSubmitCoroutine = (FeedbackSubmitCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        feedbackSubmitCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        DialogHelper dialogHelper = this.activity.dialog;
        // A null dialog means the late-initialised property was never assigned. Intrinsics then
        // throws UninitializedPropertyAccessException naming dialog, so the throw null below is
        // never reached.
        if (dialogHelper != null) {
            dialogHelper.showDialog("提交成功”", R.drawable.ic_prompt_success, 101);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialog");
        throw null;
    }
}
