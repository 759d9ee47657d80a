package recordui;

import com.zalvenor.kreplacement.ui.record.RecordViewModel;
import com.ralterix.android.repository.db.entity.RecordEntity;

import java.util.Set;

import app.continuation.Continuation;
import collections.CollectionUtils;
import intrinsics.CoroutineSingletons;
import coroutines.SuspendLambda;
import icons.IconCache;
import functions.Function2;
import concurrent.CoroutineScope;
import flow.MutableStateFlow;
import common.Unit;

/**
 * Adds one record to the selection of the given load type.
 */
public final class AddRecordJob extends SuspendLambda implements Function2 {
    public final RecordEntity record;

    public final RecordViewModel viewModel;

    public final int loadType;

    public AddRecordJob(RecordViewModel recordViewModel, int i, RecordEntity recordEntity, Continuation continuation) {
        super(2, continuation);
        this.viewModel = recordViewModel;
        this.loadType = i;
        this.record = recordEntity;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new AddRecordJob(this.viewModel, this.loadType, this.record, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AddRecordJob addRecordJob = (AddRecordJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        addRecordJob.invokeSuspend(unit);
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
        do {
            value = mutableStateFlowSelectionFlow.getValue();
            // The set is copied so the flow sees a new value rather than an in-place mutation.
            mutableSet = CollectionUtils.toMutableSet((Set) value);
            // Adding an existing record is harmless; sets ignore duplicates.
            mutableSet.add(recordEntity);
        } while (!mutableStateFlowSelectionFlow.compareAndSet(value, mutableSet));
        return Unit.INSTANCE;
    }
}
