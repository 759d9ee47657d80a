/*
 * Starts three child coroutines in the scope it receives: ObserveSelectModeJob,
 * ObserveSentRecordsJob and ObserveReceivedRecordsJob, each given the same RecordListActivity.
 * launch does not wait, so this job finishes at once while the children keep running in that scope
 * until it is cancelled.
 */
package recordui;

import com.zalvenor.kreplacement.ui.record.RecordListActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.IconCache;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;

public final class ObserveRecordsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecordListActivity activity;
    /**
     * CoroutineScope passed as the first argument to create. invokeSuspend casts it back, so it
     * must be set before the body runs; invoke ensures this by going through create.
     */
    public Object scope;

    public ObserveRecordsJob(RecordListActivity recordListActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = recordListActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        ObserveRecordsJob observeRecordsJob = new ObserveRecordsJob(this.activity, completion);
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
        // EmptyCoroutineContext adds nothing, so each child runs with the scope's own context and
        // dispatcher. The three are started in this order but run independently of one another.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveSelectModeJob(this.activity, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveSentRecordsJob(this.activity, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveReceivedRecordsJob(this.activity, null));
        return Unit.INSTANCE;
    }
}
