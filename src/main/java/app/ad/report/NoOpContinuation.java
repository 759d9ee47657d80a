/*
 * Coroutine body that accepts an ApiResponse and does nothing with it beyond the result check,
 * returning Unit. invoke builds a fresh instance through create, which drops the response, and
 * runs it once with Unit. No state is read or written.
 */
package app.ad.report;

import com.ralterix.android.ad.network.ApiResponse;

import app.util.IconCache;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NoOpContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public NoOpContinuation(int label, Continuation completion) {
        super(label, completion);
    }

    @Override
    public final Continuation create(Object response, Continuation completion) {
        return new NoOpContinuation(2, completion);
    }

    @Override
    public final Object invoke(Object response, Object completion) {
        NoOpContinuation copy = (NoOpContinuation) create((ApiResponse) response, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This check is the only work done here. If it returns normally, the coroutine completes
        // with Unit.
        IconCache.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
