package recordui;

import com.zalvenor.kreplacement.ui.record.RecordListActivity;

import app.continuation.Continuation;
import intrinsics.CoroutineSingletons;
import coroutines.SuspendLambda;
import icons.IconCache;
import functions.Function2;
import concurrent.CoroutineScope;
import common.Unit;

/**
 * Starts three observers in the received scope: select mode, sent records and received records.
 */
public final class ObserveRecordsJob extends SuspendLambda implements Function2 {
    public final RecordListActivity activity;
    public Object scope;

    public ObserveRecordsJob(RecordListActivity recordListActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = recordListActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        ObserveRecordsJob observeRecordsJob = new ObserveRecordsJob(this.activity, completion);
        // The scope comes from the caller, so children are cancelled with it.
        observeRecordsJob.scope = obj;
        return observeRecordsJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ObserveRecordsJob observeRecordsJob = (ObserveRecordsJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        observeRecordsJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Each launch is independent; one failing observer does not stop the others from starting.
        com.bumptech.glide.d_2.K(coroutineScope, null, null, new ObserveSelectModeJob(this.activity, null), 3);
        com.bumptech.glide.d_2.K(coroutineScope, null, null, new ObserveSentRecordsJob(this.activity, null), 3);
        com.bumptech.glide.d_2.K(coroutineScope, null, null, new ObserveReceivedRecordsJob(this.activity, null), 3);
        return Unit.INSTANCE;
    }
}
