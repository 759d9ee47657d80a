/*
 * Coroutine body that empties one tab's selection set and then calls applyCheck on the view model
 * for that tab. Tab 0 maps to apkState, tabs 1 through 4 map to stateFor(i), and every other
 * index, negatives included, maps to contactState. Each flow is swapped to the shared EmptySet
 * with a compare-and-set retry loop, and applyCheck(i, false, true) runs only after the swap.
 */
package app.change;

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

public final class ClearStateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int tabIndex;
    public final ChangeViewModel viewModel;

    public ClearStateJob(int i, ChangeViewModel changeViewModel, Continuation continuation) {
        super(2, continuation);
        this.tabIndex = i;
        this.viewModel = changeViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearStateJob(this.tabIndex, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearStateJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception held by obj when it is a failed Result; with the Unit passed from
        // invoke it does nothing.
        ResultKt.throwOnFailure(obj);
        EmptySet emptySet = EmptySet.INSTANCE;
        int i = this.tabIndex;
        ChangeViewModel viewModel = this.viewModel;
        // Example: i = 2 takes the middle branch and clears stateFor(2); i = 7 falls through to
        // contactState.
        if (i == 0) {
            MutableStateFlow mutableStateFlow = viewModel.apkState;
            while (true) {
                Object value = mutableStateFlow.getValue();
                Set set = (Set) value;
                // Repeats until no concurrent write lands between the read and the swap; the value
                // read is only cast to Set.
                if (mutableStateFlow.compareAndSet(value, emptySet)) {
                    break;
                }
            }
        } else if (i == 1 || i == 2 || i == 3 || i == 4) {
            MutableStateFlow tabFlow = viewModel.stateFor(i);
            while (true) {
                Object value = tabFlow.getValue();
                Set set = (Set) value;
                if (tabFlow.compareAndSet(value, emptySet)) {
                    break;
                }
            }
        } else {
            MutableStateFlow mutableStateFlow3 = viewModel.contactState;
            while (true) {
                Object value = mutableStateFlow3.getValue();
                Set set = (Set) value;
                if (mutableStateFlow3.compareAndSet(value, emptySet)) {
                    break;
                }
            }
        }
        // Runs for every index with i as given, including indices that took the contactState
        // branch.
        viewModel.applyCheck(i, false, true);
        return Unit.INSTANCE;
    }
}
