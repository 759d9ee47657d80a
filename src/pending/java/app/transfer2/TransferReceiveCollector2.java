package app.transfer2;

import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment;

import app.continuation.Continuation;
import e7.CoroutineSingletons;
import f7.SuspendLambda;
import h8.IconCache;
import m7.Function2;
import v7.CoroutineScope;
import z6.Unit;

/**
 * Starts the three receive-side collectors as sibling children of the given scope.
 */
public final class TransferReceiveCollector2 extends SuspendLambda implements Function2 {
    public Object L$0;
    public final TransferReceiveFragment fragment;

    public TransferReceiveCollector2(TransferReceiveFragment transferReceiveFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferReceiveFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TransferReceiveCollector2 transferReceiveCollector2 = new TransferReceiveCollector2(fragment, continuation);
        // Keeps the receiving scope for invokeSuspend.
        transferReceiveCollector2.L$0 = obj;
        return transferReceiveCollector2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TransferReceiveCollector2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        TransferReceiveFragment transferReceiveFragment = fragment;
        // Launch order fixes start order only; the three collectors then run independently.
        com.bumptech.glide.d_2.K(coroutineScope, null, null, new TransferReceiveCollector3(transferReceiveFragment, null), 3);
        com.bumptech.glide.d_2.K(coroutineScope, null, null, new TransferReceiveProgressCollector(transferReceiveFragment, null), 3);
        com.bumptech.glide.d_2.K(coroutineScope, null, null, new TransferReceiveCollector(transferReceiveFragment, null), 3);
        return Unit.INSTANCE;
    }
}
