/*
 * Sets a tab's selection to exactly the given records, then marks that tab as all-selected through
 * RecordViewModel.setSelectAll. LoadRecordsJob launches it with the records of both adapters.
 * SelectionResetJob does the reverse, emptying the set and clearing the flag.
 */
package recordui;

import com.zalvenor.kreplacement.ui.record.RecordViewModel;
import com.ralterix.android.repository.db.entity.RecordEntity;

import java.util.Iterator;
import java.util.List;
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

public final class ReplaceSelectionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int loadType;

    public final RecordViewModel viewModel;

    /**
     * Records to select; they are read on every retry and never changed here.
     */
    public final List records;

    public ReplaceSelectionJob(RecordViewModel recordViewModel, int i, List list, Continuation continuation) {
        super(2, continuation);
        this.viewModel = recordViewModel;
        this.loadType = i;
        this.records = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ReplaceSelectionJob(this.viewModel, this.loadType, this.records, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReplaceSelectionJob replaceSelectionJob = (ReplaceSelectionJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        replaceSelectionJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object value;
        Set mutableSet;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        RecordViewModel recordViewModel = this.viewModel;
        int i = this.loadType;
        MutableStateFlow mutableStateFlowSelectionFlow = recordViewModel.selectionFlow(i);
        List list = this.records;
        do {
            value = mutableStateFlowSelectionFlow.getValue();
            // The copy is cleared straight away, so the result holds only the given records, and
            // copying first means the stored set is never changed in place. Duplicates collapse:
            // [A, B, A] becomes {A, B}. An empty list gives an empty selection.
            mutableSet = CollectionsKt.toMutableSet((Iterable) value);
            mutableSet.clear();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                mutableSet.add((RecordEntity) it.next());
            }
        } while (!mutableStateFlowSelectionFlow.compareAndSet(value, mutableSet));
        // Runs only after the swap succeeds, so the select-all flag turns true once the new
        // selection is in place, even when the list was empty.
        recordViewModel.setSelectAll(i, true);
        return Unit.INSTANCE;
    }
}
