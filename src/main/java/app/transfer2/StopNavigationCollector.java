/*
 * Coroutine body that, on a true value, stops a TransferStopFragment's transfer and first view
 * models, starts MainActivity and finishes the hosting activity. On false it does nothing. create
 * unboxes the Boolean into finished, so a null argument throws there. invoke returns
 * invokeSuspend's result, which is Unit on every path.
 */
package app.transfer2;

import android.content.Intent;

import kotlin.coroutines.Continuation;

import com.zalvenor.kreplacement.ui.main.MainActivity;
import com.zalvenor.kreplacement.ui.transfer.TransferStopFragment;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.IconCache;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class StopNavigationCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean finished;
    public final TransferStopFragment fragment;

    public StopNavigationCollector(TransferStopFragment transferStopFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferStopFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StopNavigationCollector stopNavigationCollector = new StopNavigationCollector(this.fragment, continuation);
        stopNavigationCollector.finished = ((Boolean) obj).booleanValue();
        return stopNavigationCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StopNavigationCollector) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        if (this.finished) {
            TransferStopFragment transferStopFragment = this.fragment;
            // Each Lazy creates its view model on first getValue if it does not exist yet. Both
            // stops happen before the new activity is started.
            transferStopFragment.lazyThirdViewModel.getValue().stopTransfer();
            transferStopFragment.lazyFirstViewModel.getValue().stop();
            Intent intent = new Intent(transferStopFragment.getActivity(), MainActivity.class);
            transferStopFragment.startActivity(intent);
            // requireActivity throws if the fragment is no longer attached to an activity by this
            // point.
            transferStopFragment.requireActivity().finish();
        }
        return Unit.INSTANCE;
    }
}
