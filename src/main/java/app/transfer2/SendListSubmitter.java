/*
 * Takes each list passed in for the send screen and hands it, with the fragment's transfer
 * adapter, to a TransferCountsCoroutine started on the IO dispatcher. The body only checks that
 * the adapter is set and returns right after the launch, so the counting runs apart from the
 * caller.
 */
package app.transfer2;

import app.util.IconCache;

import com.zalvenor.kreplacement.ui.transfer.TransferAdapter;
import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.List;

public final class SendListSubmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * List passed in, stored by create and cast back when the body runs.
     */
    public Object list;
    public final TransferSendFragment fragment;

    public SendListSubmitter(TransferSendFragment transferSendFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferSendFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SendListSubmitter sendListSubmitter = new SendListSubmitter(this.fragment, continuation);
        sendListSubmitter.list = obj;
        return sendListSubmitter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SendListSubmitter sendListSubmitter = (SendListSubmitter) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        sendListSubmitter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        List list = (List) this.list;
        TransferSendFragment transferSendFragment = this.fragment;
        TransferAdapter transferAdapter = transferSendFragment.adapter;
        if (transferAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // checkNotNullParameter throws if the list is null, before any work is launched.
        Intrinsics.checkNotNullParameter(list, "currentList");
        // The scope is built from Dispatchers.getIO() for this one call, and its Job is not kept.
        // The work is therefore tied to no fragment or view-model lifecycle, and lists passed in
        // quick succession each start their own job.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TransferCountsCoroutine(transferAdapter, list, null));
        return Unit.INSTANCE;
    }
}
