/*
 * Coroutine body that clears every selection the change view model holds and then calls onReset.
 * It empties six state flows in a fixed order: apkState, stateFor(1) to stateFor(4), then
 * contactState. Each uses a compare-and-set retry loop, and afterwards every true entry of
 * checkedStates is set to false. The flows are cleared one after another, not together, so a
 * collector may see some sets already empty and others not yet. onReset runs last.
 */
package app.change;

import android.util.SparseBooleanArray;

import kotlin.ResultKt;

import com.zalvenor.kreplacement.ui.change.ChangeViewModel;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ResetAllStateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChangeViewModel viewModel;

    public ResetAllStateJob(ChangeViewModel changeViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = changeViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetAllStateJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetAllStateJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ChangeViewModel viewModel = this.viewModel;
        MutableStateFlow mutableStateFlow = viewModel.apkState;
        // Retries until the swap to EmptySet wins over any concurrent write; the value read is
        // only cast to Set.
        do {
            value = mutableStateFlow.getValue();
            Set set = (Set) value;
        } while (!mutableStateFlow.compareAndSet(value, EmptySet.INSTANCE));
        MutableStateFlow tabFlow1 = viewModel.stateFor(1);
        do {
            value = tabFlow1.getValue();
            Set set2 = (Set) value;
        } while (!tabFlow1.compareAndSet(value, EmptySet.INSTANCE));
        MutableStateFlow tabFlow2 = viewModel.stateFor(2);
        do {
            value = tabFlow2.getValue();
            Set set3 = (Set) value;
        } while (!tabFlow2.compareAndSet(value, EmptySet.INSTANCE));
        MutableStateFlow tabFlow3 = viewModel.stateFor(3);
        do {
            value = tabFlow3.getValue();
            Set set4 = (Set) value;
        } while (!tabFlow3.compareAndSet(value, EmptySet.INSTANCE));
        MutableStateFlow tabFlow4 = viewModel.stateFor(4);
        do {
            value = tabFlow4.getValue();
            Set set5 = (Set) value;
        } while (!tabFlow4.compareAndSet(value, EmptySet.INSTANCE));
        MutableStateFlow mutableStateFlow6 = viewModel.contactState;
        do {
            value = mutableStateFlow6.getValue();
            Set set6 = (Set) value;
        } while (!mutableStateFlow6.compareAndSet(value, EmptySet.INSTANCE));
        // Unchecks every position that is currently checked
        SparseBooleanArray sparseBooleanArray = viewModel.checkedStates;
        // The loop walks indices 0 to size minus 1 and maps each index to its stored key, so
        // any set of positions is covered.
        int size = sparseBooleanArray.size();
        for (int i = 0; i < size; i++) {
            if (sparseBooleanArray.valueAt(i)) {
                // Overwriting the value of a key already present keeps the array's size and key
                // order, so the index loop stays valid; example: {3: true, 7: false} becomes {3:
                // false, 7: false}.
                sparseBooleanArray.put(sparseBooleanArray.keyAt(i), false);
            }
        }
        // Called only after all six flows and the checked array have been reset.
        viewModel.onReset();
        return Unit.INSTANCE;
    }
}
