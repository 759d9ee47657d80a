/*
 * Coroutine body that reacts to a Boolean. On true it stops a TransferFinishFragment's transfer
 * and data view models, opens MainActivity and finishes the current activity. On false it does
 * nothing. create unboxes the argument into finished, so a null argument throws there. invoke
 * returns invokeSuspend's result directly, which is Unit on every path.
 */
package app.transfer2;

import android.content.Intent;

import kotlin.coroutines.Continuation;

import com.zalvenor.kreplacement.ui.main.MainActivity;
import com.zalvenor.kreplacement.ui.transfer.TransferFinishFragment;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.IconCache;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class FinishNavigationCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Unboxed copy of the create argument, read once in invokeSuspend.
     */
    public boolean finished;
    public final TransferFinishFragment fragment;

    public FinishNavigationCollector(TransferFinishFragment transferFinishFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferFinishFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FinishNavigationCollector finishNavigationCollector = new FinishNavigationCollector(this.fragment, continuation);
        finishNavigationCollector.finished = ((Boolean) obj).booleanValue();
        return finishNavigationCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FinishNavigationCollector) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        if (this.finished) {
            TransferFinishFragment.Companion companion = TransferFinishFragment.Companion;
            TransferFinishFragment transferFinishFragment = this.fragment;
            // Both stops are requested before startActivity and finish, so the transfer and data
            // work are told to stop before the activity goes away.
            transferFinishFragment.getTransferViewModel().stopTransfer();
            transferFinishFragment.getDataViewModel().stop();
            Intent intent = new Intent(transferFinishFragment.getActivity(), MainActivity.class);
            transferFinishFragment.startActivity(intent);
            // requireActivity throws if the fragment has no activity at this point, so this step
            // needs the fragment to still be attached.
            transferFinishFragment.requireActivity().finish();
        }
        return Unit.INSTANCE;
    }
}
