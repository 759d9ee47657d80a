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
 * Coroutine body that calls n on the SMS list adapter and nothing else.
 */
public final class SmsListAdapterRefreshCoroutine extends SuspendLambda implements Function2 {
    public final SmsListActivity activity;

    public SmsListAdapterRefreshCoroutine(SmsListActivity smsListActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = smsListActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SmsListAdapterRefreshCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SmsListAdapterRefreshCoroutine smsListAdapterRefreshCoroutine = (SmsListAdapterRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        smsListAdapterRefreshCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // Must run where the adapter may be touched, since it only forwards to the adapter.
        this.activity.adapter.n();
        return Unit.INSTANCE;
    }
}
