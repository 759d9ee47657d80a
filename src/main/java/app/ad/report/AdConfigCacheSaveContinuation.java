/*
 * Coroutine body that persists the AdConfigBean carried in an ApiResponse by calling its save
 * method. create copies the response into a new instance's field, and invoke runs that instance
 * once with Unit. Each invocation therefore works only on its own response.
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

public final class AdConfigCacheSaveContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the ApiResponse passed to create. invokeSuspend casts it back and reads its data, so
     * it must be set before invokeSuspend runs.
     */
    public Object response;

    public AdConfigCacheSaveContinuation(int label, Continuation completion) {
        super(label, completion);
    }

    @Override
    public final Continuation create(Object response, Continuation completion) {
        AdConfigCacheSaveContinuation copy = new AdConfigCacheSaveContinuation(2, completion);
        copy.response = response;
        return copy;
    }

    @Override
    public final Object invoke(Object response, Object completion) {
        AdConfigCacheSaveContinuation copy = (AdConfigCacheSaveContinuation) create((ApiResponse) response, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The save runs only if this call returns normally. A data payload that is not an
        // AdConfigBean fails the cast that follows.
        IconCache.throwOnFailure(result);
        ((AdConfigBean) ((ApiResponse) this.response).getData()).save();
        return Unit.INSTANCE;
    }

}
