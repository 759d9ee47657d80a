/*
 * Coroutine body that takes a list and a TransferReceiveFragment's adapter and runs a
 * TransferCountsCoroutine with them in the background. create stores the incoming list, and invoke
 * casts it to List. invokeSuspend only checks the adapter and the list before launching, and
 * returns Unit without waiting for the job.
 */
package app.transfer2;


import com.zalvenor.kreplacement.ui.transfer.TransferAdapter;
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.util.IconCache;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.List;

public final class ReceiveListSubmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The List passed to create, forwarded unchanged to TransferCountsCoroutine.
     */
    public Object items;
    public final TransferReceiveFragment fragment;

    public ReceiveListSubmitter(TransferReceiveFragment transferReceiveFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferReceiveFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReceiveListSubmitter receiveListSubmitter = new ReceiveListSubmitter(this.fragment, continuation);
        receiveListSubmitter.items = obj;
        return receiveListSubmitter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReceiveListSubmitter receiveListSubmitterCreate = (ReceiveListSubmitter) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        receiveListSubmitterCreate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        List list = (List) this.items;
        TransferAdapter transferAdapter = this.fragment.adapter;
        // The fragment's adapter must already be set. Otherwise the uninitialized-property
        // exception for adapter is thrown and nothing is launched.
        if (transferAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // A null list throws here, naming currentList, before any job starts.
        Intrinsics.checkNotNullParameter(list, "currentList");
        // The job runs in a scope created here on the IO dispatcher rather than in the caller's
        // scope, so cancelling the caller does not cancel it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TransferCountsCoroutine(transferAdapter, list, null));
        return Unit.INSTANCE;
    }
}
