package app.change;

import app.icon.IconCache;

import com.zalvenor.kreplacement.ui.change.SelectAllFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Starts the five flow collectors for the select-all screen inside the given scope.
 */
public final class LaunchSelectAllJob extends SuspendLambda implements Function2 {
    public Object scope;
    public final SelectAllFragment fragment;

    public LaunchSelectAllJob(SelectAllFragment selectAllFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = selectAllFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LaunchSelectAllJob viewLifecycleOwnerJob = new LaunchSelectAllJob(this.fragment, continuation);
        // The scope received on create is stored so the collectors become its children and end
        // when it is cancelled.
        viewLifecycleOwnerJob.scope = obj;
        return viewLifecycleOwnerJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchSelectAllJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        SelectAllFragment selectAllFragment = this.fragment;
        // The five collectors are launched concurrently and this job returns immediately; launch
        // order does not fix the order they first collect in.
        com.bumptech.glide.d_2.K(coroutineScope, null, null, new SelectAllPrimaryFlowCollector(selectAllFragment, (Continuation) null), 3);
        com.bumptech.glide.d_2.K(coroutineScope, null, null, new SelectAllStateFlowCollector(selectAllFragment, (Continuation) null), 3);
        com.bumptech.glide.d_2.K(coroutineScope, null, null, new SelectAllSecondaryFlowCollector(selectAllFragment, (Continuation) null), 3);
        com.bumptech.glide.d_2.K(coroutineScope, null, null, new SelectAllTertiaryFlowCollector(selectAllFragment, (Continuation) null), 3);
        com.bumptech.glide.d_2.K(coroutineScope, null, null, new SelectAllGroupFlowCollector(selectAllFragment, (Continuation) null), 3);
        return Unit.INSTANCE;
    }
}
