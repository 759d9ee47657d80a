package app.transfer2;

import app.cache.IconCache;
import app.continuation.Continuation;
import app.core.Unit;
import app.coroutines.SuspendLambda;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.scope.CoroutineScope;
import com.bumptech.glide.CoroutineBuilders;
import com.zalvenor.kreplacement.ui.transfer.TransferImageFragment;

/**
 * Starts three independent child coroutines for the image fragment in the scope it receives.
 */
public final class TransferImageLoadJob extends SuspendLambda implements Function2 {
    public Object value;
    public final TransferImageFragment fragment;

    public TransferImageLoadJob(TransferImageFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TransferImageLoadJob job = new TransferImageLoadJob(fragment, continuation);
        // The receiver here is the CoroutineScope the children are launched into.
        job.value = obj;
        return job;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope)object;
        return ((TransferImageLoadJob)create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(object);
        CoroutineScope coroutineScope = (CoroutineScope)this.value;
        // Each launch is separate, so a slow loader does not hold back the two collectors; the
        // final 3 is the default-argument mask.
        CoroutineBuilders.launch((CoroutineScope)coroutineScope, null, null, (Function2)(new TransferImageLoader(fragment, (Continuation)null)), 3);
        CoroutineBuilders.launch((CoroutineScope)coroutineScope, null, null, new TransferImageCollector(fragment, (Continuation)null), 3);
        CoroutineBuilders.launch((CoroutineScope)coroutineScope, null, null, new TransferImageCollector2(fragment, (Continuation)null), 3);
        return Unit.INSTANCE;
    }
}
