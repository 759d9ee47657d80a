/*
 * Coroutine body that, after an ApiResponse, marks the active report as sent in AdLocalCache and
 * schedules the next re-active report one day ahead. invoke runs a fresh instance from create once
 * with Unit, and the response itself is discarded.
 */
package app.ad.report;

import com.ralterix.android.ad.network.ApiResponse;
import com.ralterix.android.ad.repository.localcache.AdLocalCache;

import java.util.Calendar;

import app.util.IconCache;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ActiveReportContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public ActiveReportContinuation(int label, Continuation completion) {
        super(label, completion);
    }

    @Override
    public final Continuation create(Object response, Continuation completion) {
        return new ActiveReportContinuation(2, completion);
    }

    @Override
    public final Object invoke(Object response, Object completion) {
        ActiveReportContinuation copy = (ActiveReportContinuation) create((ApiResponse) response, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The cache writes below happen only if this check returns normally.
        IconCache.throwOnFailure(obj);
        AdLocalCache cache = AdLocalCache.INSTANCE;
        cache.setActiveReported(true);
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(System.currentTimeMillis());
        // Field 5 is Calendar.DATE, so this adds one day. For example, 10:00 on the last day of a
        // month becomes 10:00 on the first of the next, because Calendar handles the rollover.
        instance.add(5, 1);
        // Stored as epoch milliseconds, after the reported flag has been set.
        cache.setReActiveReportTime(instance.getTimeInMillis());
        return Unit.INSTANCE;
    }
}
