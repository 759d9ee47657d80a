/*
 * Empties one tab's selection and clears that tab's select-all flag, the reverse of
 * ReplaceSelectionJob. The empty set is swapped in by compare-and-set, retrying if another job
 * changed the flow between the read and the swap.
 */
package recordui;

import com.zalvenor.kreplacement.ui.record.RecordViewModel;

import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.collections.EmptySet;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.IconCache;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

public final class SelectionResetJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecordViewModel viewModel;

    public final int loadType;

    /**
     * Takes the tab index before the view model, unlike the other selection jobs; create keeps
     * this order.
     */
    public SelectionResetJob(int i, RecordViewModel recordViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = recordViewModel;
        this.loadType = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SelectionResetJob(this.loadType, this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SelectionResetJob selectionResetJob = (SelectionResetJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        selectionResetJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        RecordViewModel recordViewModel = this.viewModel;
        int i = this.loadType;
        MutableStateFlow mutableStateFlowSelectionFlow = recordViewModel.selectionFlow(i);
        while (true) {
            Object value = mutableStateFlowSelectionFlow.getValue();
            Set set = (Set) value;
            // The value read serves only as the expected value, and the shared empty set replaces
            // whatever was there. If the set was already empty, the call succeeds without
            // emitting.
            if (mutableStateFlowSelectionFlow.compareAndSet(value, EmptySet.INSTANCE)) {
                break;
            }
        }
        // Called after the swap, so the flag turns false only once the selection is empty.
        recordViewModel.setSelectAll(i, false);
        return Unit.INSTANCE;
    }
}
