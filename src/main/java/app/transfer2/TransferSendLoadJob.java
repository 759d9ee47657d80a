/*
 * Given a CoroutineScope as its argument, launches TransferSendCollector and
 * TransferSendCollector2 as two child coroutines of that scope, both bound to the same
 * TransferSendFragment. create stores the scope in value, and invokeSuspend launches both and
 * returns at once without waiting for them. Cancelling the scope cancels both collectors.
 */
package app.transfer2;

import app.util.IconCache;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment;

public final class TransferSendLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Scope passed to create; the two collectors are launched into it.
     */
    public Object value;
    public final TransferSendFragment fragment;

    /**
     * Builds an instance with no continuation, used only as a Function2; running it goes through
     * create, which makes the instance that actually runs.
     */
    public TransferSendLoadJob(TransferSendFragment fragment) {
        this(fragment, null);
    }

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
        // Separate launches let each collector run on its own, so one that waits does not block
        // the other.
        BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TransferSendCollector(fragment, (Continuation)null));
        BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TransferSendCollector2(fragment, (Continuation)null));
        return Unit.INSTANCE;
    }
}
