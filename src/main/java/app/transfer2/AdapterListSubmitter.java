/*
 * Coroutine body that resubmits a TransferAdapter's own items field to it through submitList.
 * create builds a new instance for the given continuation that carries only the adapter. invoke
 * runs create and then invokeSuspend, and returns Unit whatever that call yields.
 */
package app.transfer2;


import com.zalvenor.kreplacement.ui.transfer.TransferAdapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util.IconCache;

public final class AdapterListSubmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set once in the constructor and passed unchanged to every instance that create builds.
     */
    public final TransferAdapter adapter;

    public AdapterListSubmitter(TransferAdapter transferAdapter, Continuation continuation) {
        super(2, continuation);
        this.adapter = transferAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept. Only the adapter and the continuation go into the new
        // instance.
        return new AdapterListSubmitter(this.adapter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AdapterListSubmitter adapterListSubmitterCreate = (AdapterListSubmitter) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        adapterListSubmitterCreate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        TransferAdapter transferAdapter = this.adapter;
        // items is read when this body runs, not when the lambda is built, so the list submitted
        // is whatever the field holds at that moment.
        transferAdapter.submitList(transferAdapter.items);
        return Unit.INSTANCE;
    }
}
