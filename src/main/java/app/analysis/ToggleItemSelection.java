/*
 * Sets whether one path is in the view model's selectedPaths, then refreshes the view model. The
 * result depends only on selected: true makes the path present and false makes it absent, whatever
 * its current state.
 */
package app.analysis;

import com.zalvenor.kreplacement.ui.files.EditModeViewModel;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ToggleItemSelection extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String path;
    /**
     * The wanted end state, not a flip: running twice with true leaves the path in the set once.
     */
    public final boolean selected;
    public final EditModeViewModel viewModel;

    public ToggleItemSelection(EditModeViewModel editModeViewModel, String str, boolean z, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editModeViewModel;
        this.path = str;
        this.selected = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToggleItemSelection(viewModel, path, selected, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToggleItemSelection) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableStateFlow mutableStateFlow;
        Object value;
        Set mutableSet;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        mutableStateFlow = viewModel.selectedPaths;
        // Retry until the updated copy is stored without a concurrent change in between.
        do {
            value = mutableStateFlow.getValue();
            // A fresh copy is made on each attempt, so the value read stays unchanged for
            // compareAndSet to compare against.
            mutableSet = CollectionsKt.toMutableSet((Set) value);
            // Present with true, or absent with false, leaves the copy equal to the old set; only
            // the other two cases change it.
            if (mutableSet.contains(path)) {
                if (!selected) {
                    mutableSet.remove(path);
                }
            } else if (selected) {
                mutableSet.add(path);
            }
        } while (!mutableStateFlow.compareAndSet(value, mutableSet));
        // Runs even when nothing changed.
        viewModel.refresh();
        return Unit.INSTANCE;
    }
}
