/*
 * Resets the selection that RecordViewModel keeps for tab 0 and tab 1 to the shared empty set,
 * turns select mode off through setSelectMode(false), and clears the view model's selectedRecords
 * collection. Each flow is swapped with a compare-and-set loop, so a write from another job
 * between the read and the swap only causes a retry.
 */
package recordui;

import com.zalvenor.kreplacement.ui.record.RecordViewModel;

import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.collections.EmptySet;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.util.IconCache;

public final class ClearSelectionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecordViewModel viewModel;

    public ClearSelectionJob(RecordViewModel recordViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = recordViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ClearSelectionJob(this.viewModel, completion);
    }

    /**
     * Runs a fresh copy made by create rather than this instance, and always returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearSelectionJob clearSelectionJob = (ClearSelectionJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        clearSelectionJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        // Empty the selection of both tabs, then leave select mode.
        RecordViewModel recordViewModel = this.viewModel;
        MutableStateFlow mutableStateFlowSelectionFlow = recordViewModel.selectionFlow(0);
        while (true) {
            Object value = mutableStateFlowSelectionFlow.getValue();
            Set set = (Set) value;
            // The loop ends on the first successful swap. The value read serves only as the
            // expected value, so whatever was selected before is dropped.
            if (mutableStateFlowSelectionFlow.compareAndSet(value, EmptySet.INSTANCE)) {
                break;
            }
        }
        RecordViewModel recordViewModel2 = this.viewModel;
        MutableStateFlow mutableStateFlowSelectionFlow2 = recordViewModel2.selectionFlow(1);
        while (true) {
            Object value2 = mutableStateFlowSelectionFlow2.getValue();
            Set set2 = (Set) value2;
            if (mutableStateFlowSelectionFlow2.compareAndSet(value2, EmptySet.INSTANCE)) {
                break;
            }
        }
        // recordViewModel2 is the same view model as recordViewModel. Both flows are emptied
        // first, so by the time select mode changes, both selections are already empty.
        recordViewModel2.setSelectMode(false);
        // selectedRecords is a separate collection from the two flows and has to be cleared as
        // well, or it would keep records after the flows are emptied.
        recordViewModel.selectedRecords.clear();
        return Unit.INSTANCE;
    }
}
