/*
 * Resubmits the result adapter's own items list to that same adapter. The body keeps no per-call
 * state: create copies only the adapter, and the scope argument is ignored.
 */
package app.transfer2;

import app.util.IconCache;

import com.zalvenor.kreplacement.ui.transfer.TransferResultAdapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResultListRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransferResultAdapter adapter;

    public ResultListRefresher(TransferResultAdapter transferResultAdapter, Continuation continuation) {
        super(2, continuation);
        this.adapter = transferResultAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResultListRefresher(this.adapter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResultListRefresher resultListRefresher = (ResultListRefresher) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        resultListRefresher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        TransferResultAdapter transferResultAdapter = this.adapter;
        // items is read when the body runs, not when the instance is made, so the list is whatever
        // the adapter holds at this point.
        transferResultAdapter.submitList(transferResultAdapter.items);
        return Unit.INSTANCE;
    }
}
