package app.clear;

import com.zalvenor.kreplacement.ui.clear.SmsListActivity;

import app.continuation.Continuation;
import core.Unit;
import functions.Function2;
import internal.SuspendLambda;
import intrinsics.CoroutineSingletons;
import results.ResultUtils;
import scopes.CoroutineScope;

/**
 * Coroutine body that only redraws every row of the SMS list adapter.
 */
public final class SmsListRefreshCoroutine extends SuspendLambda implements Function2 {
    public final SmsListActivity activity;

    public SmsListRefreshCoroutine(SmsListActivity smsListActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = smsListActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SmsListRefreshCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SmsListRefreshCoroutine smsListRefreshCoroutine = (SmsListRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        smsListRefreshCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // Full refresh with no item ranges, so every visible row is rebound.
        this.activity.adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
