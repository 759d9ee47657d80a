package app.transfer2;

import app.cache.IconCache;
import app.continuation.Continuation;
import app.core.Unit;
import app.coroutines.SuspendLambda;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.scope.CoroutineScope;
import com.bumptech.glide.CoroutineBuilders;
import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment;

/**
 * Starts the two collectors for the send fragment as sibling coroutines in the given scope.
 */
public final class TransferSendLoadJob extends SuspendLambda implements Function2 {
    public Object value;
    public final TransferSendFragment fragment;

    public TransferSendLoadJob(TransferSendFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TransferSendLoadJob job = new TransferSendLoadJob(fragment, continuation);
        job.value = obj;
        return job;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope)obj;
        return ((TransferSendLoadJob)create(coroutineScope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope)this.value;
        // The trailing 3 leaves context and start mode at their defaults; order of launch does not
        // order execution.
        CoroutineBuilders.launch((CoroutineScope)coroutineScope, null, null, new TransferSendCollector(fragment, (Continuation)null), 3);
        CoroutineBuilders.launch((CoroutineScope)coroutineScope, null, null, new TransferSendCollector2(fragment, (Continuation)null), 3);
        return Unit.INSTANCE;
    }
}
