/*
 * Coroutine body that persists the ReportBehaviorBean carried in an ApiResponse by calling its
 * save method. create stores the response on a new instance, and invoke runs that instance once
 * with Unit. Each call thus works on its own copy of the response reference.
 */
package app.ad.report;

import com.ralterix.android.ad.network.ApiResponse;
import com.ralterix.android.ad.repository.model.ReportBehaviorBean;

import app.util.IconCache;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ReportBehaviorSaveContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The ApiResponse handed to create. invokeSuspend expects its data to be a ReportBehaviorBean
     * and throws on the cast otherwise.
     */
    public Object response;

    public ReportBehaviorSaveContinuation(int label, Continuation completion) {
        super(label, completion);
    }

    @Override
    public final Continuation create(Object response, Continuation completion) {
        ReportBehaviorSaveContinuation copy = new ReportBehaviorSaveContinuation(2, completion);
        copy.response = response;
        return copy;
    }

    @Override
    public final Object invoke(Object response, Object completion) {
        ReportBehaviorSaveContinuation copy = (ReportBehaviorSaveContinuation) create((ApiResponse) response, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Saving happens only when this call returns normally. Nothing is written if it throws.
        IconCache.throwOnFailure(result);
        ((ReportBehaviorBean) ((ApiResponse) this.response).getData()).save();
        return Unit.INSTANCE;
    }

}
