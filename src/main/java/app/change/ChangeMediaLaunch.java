/*
 * Coroutine body that, for a ChangeMediaFragment, launches a ChangeMediaCollector as a child of
 * the scope it was started in and finishes straight away. The scope comes in through create and is
 * kept on the new instance for invokeSuspend to use, so the two must run in that order, as invoke
 * does. The body itself does no other work.
 */
package app.change;

import com.zalvenor.kreplacement.ui.change.ChangeMediaFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ChangeMediaLaunch extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only in create; held as Object and cast to CoroutineScope when the child is launched.
     */
    public Object coroutineScope;
    public final ChangeMediaFragment fragment;

    public ChangeMediaLaunch(ChangeMediaFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        final ChangeMediaLaunch changeMediaLaunch = new ChangeMediaLaunch(this.fragment, continuation);
        changeMediaLaunch.coroutineScope = obj;
        return changeMediaLaunch;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        final ChangeMediaLaunch changeMediaLaunch = (ChangeMediaLaunch) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        changeMediaLaunch.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        final CoroutineScope scope = (CoroutineScope) this.coroutineScope;
        // The empty context adds nothing to the scope's own context, so the collector runs on the
        // scope's dispatcher and is cancelled with it.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ChangeMediaCollector(this.fragment, null));
        return Unit.INSTANCE;
    }
}
