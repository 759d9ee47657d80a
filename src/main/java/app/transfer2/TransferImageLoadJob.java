/*
 * Given a CoroutineScope as its argument, launches three child coroutines in that scope: a
 * TransferImageLoader and two collectors, all bound to the same TransferImageFragment. create
 * stores the scope in value, and invokeSuspend launches the three and returns at once without
 * waiting for any of them. Because they are children of the given scope, cancelling that scope
 * cancels all three.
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
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import com.zalvenor.kreplacement.ui.transfer.TransferImageFragment;

public final class TransferImageLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Scope passed to create; the three coroutines are launched into it.
     */
    public Object value;
    public final TransferImageFragment fragment;

    public TransferImageLoadJob(TransferImageFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TransferImageLoadJob job = new TransferImageLoadJob(fragment, continuation);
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
        // Each launch is separate, so a slow loader does not hold back the two collectors.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2)(new TransferImageLoader(fragment, (Continuation)null)));
        // With an empty context and DEFAULT start, each child takes the scope's context and is
        // scheduled at once.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TransferImageCollector(fragment, (Continuation)null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TransferImageCollector2(fragment, (Continuation)null));
        return Unit.INSTANCE;
    }
}
