/*
 * Coroutine body that reads a BlackBean from an ApiResponse and stores its black setting in
 * AdConfigCache as a boolean. create keeps the response in a field for invokeSuspend, and invoke
 * runs a new instance once with Unit. The response type and its payload type are enforced only by
 * casts.
 */
package app.ad.report;

import com.ralterix.android.ad.network.ApiResponse;
import com.ralterix.android.ad.repository.localcache.AdConfigCache;
import com.ralterix.android.ad.repository.model.BlackBean;

import app.util.IconCache;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class BlackConfigContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set by create. It must hold an ApiResponse whose data is a BlackBean, or the casts in
     * invokeSuspend throw.
     */
    public Object response;

    public BlackConfigContinuation(int label, Continuation completion) {
        super(label, completion);
    }

    @Override
    public final Continuation create(Object response, Continuation completion) {
        BlackConfigContinuation copy = new BlackConfigContinuation(2, completion);
        copy.response = response;
        return copy;
    }

    @Override
    public final Object invoke(Object response, Object completion) {
        BlackConfigContinuation copy = (BlackConfigContinuation) create((ApiResponse) response, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The cache write happens only if this call returns normally.
        IconCache.throwOnFailure(obj);
        ApiResponse apiResponse = (ApiResponse) this.response;
        // Intrinsics.areEqual compares null-safely, so isBlack() returning "1" stores true, while
        // "0", null or any other string stores false.
        AdConfigCache.INSTANCE.setBlack$core_release(Intrinsics.areEqual(((BlackBean) apiResponse.getData()).isBlack(), "1"));
        return Unit.INSTANCE;
    }
}
