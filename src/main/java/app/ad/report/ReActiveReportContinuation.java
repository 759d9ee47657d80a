/*
 * Coroutine body that runs after an ApiResponse and records in AdLocalCache that the re-active
 * report has been sent. invoke builds a fresh instance through create, which discards the
 * response, and runs it once with Unit. Only the shared cache flag changes.
 */
package app.ad.report;

import com.ralterix.android.ad.network.ApiResponse;
import com.ralterix.android.ad.repository.localcache.AdLocalCache;

import app.util.IconCache;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ReActiveReportContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public ReActiveReportContinuation(int label, Continuation completion) {
        super(label, completion);
    }

    @Override
    public final Continuation create(Object response, Continuation completion) {
        // The response is dropped, because invokeSuspend does not read it.
        return new ReActiveReportContinuation(2, completion);
    }

    @Override
    public final Object invoke(Object response, Object completion) {
        ReActiveReportContinuation copy = (ReActiveReportContinuation) create((ApiResponse) response, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The flag below is set only if this check returns normally.
        IconCache.throwOnFailure(obj);
        AdLocalCache.INSTANCE.setReActiveReported(true);
        return Unit.INSTANCE;
    }

}
