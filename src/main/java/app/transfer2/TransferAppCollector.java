/*
 * Starts the two loaders for a TransferAppFragment inside the scope it is invoked with. invoke
 * passes the scope through create, which keeps it in L$0 on a fresh copy bound to the same
 * fragment. invokeSuspend then launches an AppListLoader and an AppStatusLoader.
 */
package app.transfer2;

import com.zalvenor.kreplacement.ui.transfer.TransferAppFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.IconCache;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;

public final class TransferAppCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final TransferAppFragment fragment;

    public TransferAppCollector(TransferAppFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TransferAppCollector transferAppCollector = new TransferAppCollector(fragment, continuation);
        transferAppCollector.L$0 = obj;
        return transferAppCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TransferAppCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        // When entered through invoke, L$0 has always been set by create before this runs.
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        TransferAppFragment transferAppFragment = this.fragment;
        // Both launches return at once and neither waits for the other. They run as children of
        // the given scope with its context, so cancelling that scope cancels both.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new AppListLoader(transferAppFragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new AppStatusLoader(transferAppFragment, null));
        return Unit.INSTANCE;
    }
}
