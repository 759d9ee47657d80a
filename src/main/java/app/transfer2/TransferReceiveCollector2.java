/*
 * Fans out work for a TransferReceiveFragment into three coroutines sharing one scope. invoke
 * hands the scope to create, which stores it in L$0 on a fresh copy bound to the same fragment.
 * invokeSuspend then launches a TransferReceiveCollector3, a TransferReceiveProgressCollector and
 * a TransferReceiveCollector, each given that fragment. The method returns Unit as soon as all
 * three are launched, without waiting for any of them.
 */
package app.transfer2;

import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util.IconCache;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TransferReceiveCollector2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final TransferReceiveFragment fragment;

    public TransferReceiveCollector2(TransferReceiveFragment transferReceiveFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferReceiveFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TransferReceiveCollector2 transferReceiveCollector2 = new TransferReceiveCollector2(fragment, continuation);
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
        // Each launch uses the scope's own context and default start. Launch order does not make
        // one coroutine wait for another, so none of the three may rely on another having run
        // first.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TransferReceiveCollector3(transferReceiveFragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TransferReceiveProgressCollector(transferReceiveFragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TransferReceiveCollector(transferReceiveFragment, null));
        return Unit.INSTANCE;
    }
}
