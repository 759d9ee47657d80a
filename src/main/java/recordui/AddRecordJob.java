/*
 * Adds one RecordEntity to the selection set that RecordViewModel.selectionFlow(loadType) holds
 * for a tab. It builds a new copy of the set and swaps it in with a compare-and-set retry loop, so
 * concurrent edits by the other selection jobs are not lost.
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

public final class AddRecordJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecordEntity record;

    public final RecordViewModel viewModel;

    /**
     * Tab index passed to selectionFlow; ClearSelectionJob shows that 0 and 1 are both valid
     * values.
     */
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

    /**
     * Builds a fresh job through create, runs its body once with Unit, and returns Unit whatever
     * invokeSuspend gives back.
     */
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
        // A new set is built on each try because MutableStateFlow compares by equals, so changing
        // the stored set in place would emit nothing. Example: {A} plus B gives {A, B}. If A is
        // added again, the copy equals the current set, compareAndSet returns true and no update
        // is emitted.
        do {
            value = mutableStateFlowSelectionFlow.getValue();
            mutableSet = CollectionsKt.toMutableSet((Iterable) value);
            mutableSet.add(recordEntity);
        } while (!mutableStateFlowSelectionFlow.compareAndSet(value, mutableSet));
        return Unit.INSTANCE;
    }
}
