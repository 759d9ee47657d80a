/*
 * Coroutine body that, started in a scope, launches a TransferStateCollector for the given
 * ChangeAppFragment as a child of that same scope and returns without waiting for it. create
 * stores the incoming scope on the new instance, and invokeSuspend later reads it. create must
 * therefore run before invokeSuspend, which invoke ensures.
 */
package app.change;

import com.zalvenor.kreplacement.ui.change.ChangeAppFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ChangeAppLaunch extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Scope handed to create; invokeSuspend casts it back to CoroutineScope to launch the child.
     */
    public Object coroutineScope;
    public final ChangeAppFragment fragment;

    public ChangeAppLaunch(ChangeAppFragment changeAppFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = changeAppFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        final ChangeAppLaunch changeAppLaunch = new ChangeAppLaunch(this.fragment, continuation);
        changeAppLaunch.coroutineScope = obj;
        return changeAppLaunch;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        final ChangeAppLaunch changeAppLaunch = (ChangeAppLaunch) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        changeAppLaunch.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // An empty context and default start mean the child takes its dispatcher and job from the
        // scope and is scheduled at once.
        kotlinx.coroutines.BuildersKt.launch((CoroutineScope) this.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TransferStateCollector(this.fragment, null));
        return Unit.INSTANCE;
    }
}
