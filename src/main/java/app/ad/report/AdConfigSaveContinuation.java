/*
 * Coroutine body that saves the AdConfigBean found in an ApiResponse's data. create puts the
 * response in the new instance's field, and invoke runs that instance once with Unit. No state is
 * shared between invocations except what save itself writes.
 */
package app.ad.report;

import com.ralterix.android.ad.network.ApiResponse;
import com.ralterix.android.ad.repository.model.AdConfigBean;

import app.util.IconCache;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AdConfigSaveContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set by create and read only in invokeSuspend. Until create has run it is null, and the cast
     * and getData call would fail.
     */
    public Object response;

    public AdConfigSaveContinuation(int label, Continuation completion) {
        super(label, completion);
    }

    @Override
    public final Continuation create(Object response, Continuation completion) {
        AdConfigSaveContinuation copy = new AdConfigSaveContinuation(2, completion);
        copy.response = response;
        return copy;
    }

    @Override
    public final Object invoke(Object response, Object completion) {
        AdConfigSaveContinuation copy = (AdConfigSaveContinuation) create((ApiResponse) response, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // save is reached only after this call returns normally. A payload of any other type than
        // AdConfigBean throws on the cast.
        IconCache.throwOnFailure(result);
        ((AdConfigBean) ((ApiResponse) this.response).getData()).save();
        return Unit.INSTANCE;
    }
}
