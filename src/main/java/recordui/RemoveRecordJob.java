/*
 * Removes one RecordEntity from the selection set that RecordViewModel.selectionFlow(loadType)
 * holds, mirroring AddRecordJob. The set is copied, changed and swapped in with compare-and-set,
 * retrying if another job wrote to the flow in between.
 */
package recordui;

import com.zalvenor.kreplacement.ui.record.RecordViewModel;
import com.ralterix.android.repository.db.entity.RecordEntity;

import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.IconCache;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

public final class RemoveRecordJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecordEntity record;

    public final RecordViewModel viewModel;

    /**
     * Tab index passed to selectionFlow, using the same 0 and 1 values as ClearSelectionJob.
     */
    public final int loadType;

    public RemoveRecordJob(RecordViewModel recordViewModel, int i, RecordEntity recordEntity, Continuation continuation) {
        super(2, continuation);
        this.viewModel = recordViewModel;
        this.loadType = i;
        this.record = recordEntity;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new RemoveRecordJob(this.viewModel, this.loadType, this.record, completion);
    }

    /**
     * Runs a fresh job from create rather than this one, and returns Unit whatever invokeSuspend
     * yields.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        RemoveRecordJob removeRecordJob = (RemoveRecordJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        removeRecordJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object value;
        Set mutableSet;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        MutableStateFlow mutableStateFlowSelectionFlow = this.viewModel.selectionFlow(this.loadType);
        RecordEntity recordEntity = this.record;
        // Copying keeps the stored set unchanged until the swap, and MutableStateFlow only emits
        // when the new set is not equal to the old one. Example: {A, B} minus B gives {A}.
        // Removing a record that is not selected yields an equal set, so compareAndSet succeeds
        // without an emission.
        do {
            value = mutableStateFlowSelectionFlow.getValue();
            mutableSet = CollectionsKt.toMutableSet((Iterable) value);
            mutableSet.remove(recordEntity);
        } while (!mutableStateFlowSelectionFlow.compareAndSet(value, mutableSet));
        return Unit.INSTANCE;
    }
}
