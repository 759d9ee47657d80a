/*
 * Asks the SMS list activity's adapter to rebind every row through notifyDataSetChanged, in a
 * single call that never suspends. It reads only the activity's adapter field, so changes to the
 * underlying list must be made before this runs if they are to appear.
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

public final class SmsListRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // A new instance bound to the same activity is created for the given continuation and its
        // body is run at once. Unit is returned, never the suspension marker.
        SmsListRefreshCoroutine smsListRefreshCoroutine = (SmsListRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        smsListRefreshCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.activity.adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
