/*
 * Coroutine body that launches one TransferFinishCollector for a TransferFinishFragment into the
 * scope that create receives. invoke builds the instance with create and runs invokeSuspend, which
 * returns Unit without waiting for the launched job.
 */
package app.transfer2;

import kotlin.coroutines.Continuation;

import com.zalvenor.kreplacement.ui.transfer.TransferFinishFragment;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.IconCache;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class FinishLaunchCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransferFinishFragment fragment;
    /**
     * Receives the create argument as Object. It is cast to CoroutineScope only at launch, so a
     * non-scope value fails there.
     */
    public Object scope;

    public FinishLaunchCollector(TransferFinishFragment transferFinishFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferFinishFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FinishLaunchCollector finishLaunchCollector = new FinishLaunchCollector(this.fragment, continuation);
        finishLaunchCollector.scope = obj;
        return finishLaunchCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FinishLaunchCollector finishLaunchCollectorCreate = (FinishLaunchCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        finishLaunchCollectorCreate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        // The child gets the empty context and default start, so it runs in the scope's own
        // context, starts at once and is cancelled along with that scope.
        kotlinx.coroutines.BuildersKt.launch((CoroutineScope) this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TransferFinishCollector(this.fragment, null));
        return Unit.INSTANCE;
    }
}
