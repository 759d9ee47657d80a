/*
 * Gives the code fragment one entry point that, once run in a scope, starts a
 * TransferCodeCollector and a TransferCodeObserver there, so both end when that scope is
 * cancelled. The scope reaches the body through create, which copies the fragment into a fresh
 * instance. invoke then runs that instance straight away.
 */
package app.transfer2;

import app.util.IconCache;

import com.zalvenor.kreplacement.ui.transfer.TransferCodeFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Coroutine body that starts two collectors for the code fragment as siblings in the given
 * scope.
 */
public final class TransferCodeStarter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receiving scope set by create; it is null on an instance made by a constructor alone.
     */
    public Object scope;
    public final TransferCodeFragment fragment;

    public TransferCodeStarter(TransferCodeFragment transferCodeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferCodeFragment;
    }

    /**
     * Constructor with no completion; the instance it makes only serves as a template for create.
     */
    public TransferCodeStarter(TransferCodeFragment transferCodeFragment) {
        this(transferCodeFragment, null);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TransferCodeStarter transferCodeStarter = new TransferCodeStarter(this.fragment, continuation);
        transferCodeStarter.scope = obj;
        return transferCodeStarter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unit is returned whatever invokeSuspend yields, and since the body never suspends,
        // invoke finishes in one call.
        TransferCodeStarter transferCodeStarter = (TransferCodeStarter) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        transferCodeStarter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        TransferCodeFragment transferCodeFragment = this.fragment;
        // Each launch returns at once. The two collectors run concurrently, and their start
        // order does not order their work.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TransferCodeCollector(transferCodeFragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TransferCodeObserver(transferCodeFragment, null));
        return Unit.INSTANCE;
    }
}
