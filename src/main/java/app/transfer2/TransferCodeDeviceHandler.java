/*
 * Reacts to each P2pDevice delivered to it by asking the TransferCodeFragment to show a QR code
 * for that device. invoke stores the device in L$0 on a fresh copy made by create. invokeSuspend
 * reads it back and passes it, with the fragment's getLoadType5 value, to the static showQrCode.
 * Nothing suspends, and Unit is returned once showQrCode returns.
 */
package app.transfer2;

import com.zalvenor.kreplacement.p2p.P2pDevice;
import com.zalvenor.kreplacement.ui.transfer.TransferCodeFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.IconCache;
import cache.FileCacheStore;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TransferCodeDeviceHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final TransferCodeFragment fragment;

    public TransferCodeDeviceHandler(TransferCodeFragment transferCodeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferCodeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TransferCodeDeviceHandler transferCodeDeviceHandler = new TransferCodeDeviceHandler(fragment, continuation);
        transferCodeDeviceHandler.L$0 = obj;
        return transferCodeDeviceHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TransferCodeDeviceHandler) create((P2pDevice) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        P2pDevice p2pDevice = (P2pDevice) this.L$0;
        FileCacheStore companion = TransferCodeFragment.Companion;
        // The load type is read at the moment each device arrives, not when this handler was
        // built.
        TransferCodeFragment.showQrCode(fragment, p2pDevice, fragment.getLoadType5());
        return Unit.INSTANCE;
    }
}
