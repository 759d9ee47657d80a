/*
 * Runs one call, n(), on the adapter of the given SMS list activity and finishes without
 * suspending. create binds a new instance to the same activity and continuation. invoke builds
 * that instance and runs its body at once, returning Unit.
 */
package app.clear;

import com.zalvenor.kreplacement.ui.clear.SmsListActivity;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class SmsListAdapterRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // Rethrows if the resumed value is a failure result. From invoke it is always Unit, so the
        // adapter call runs.
        ResultKt.throwOnFailure(obj);
        this.activity.adapter.n();
        return Unit.INSTANCE;
    }
}
