/*
 * A hand-built Kotlin suspend lambda of two arguments, the scope and the continuation. invoke
 * makes a fresh copy through create and runs invokeSuspend. That body adds or removes every key of
 * groups in viewModel.selectedPaths, a set of group titles, and then refreshes the view model. The
 * body has no suspension point, so a single invokeSuspend call finishes the work and returns Unit.
 */
package app.analysis;

import com.zalvenor.kreplacement.ui.files.EditModeViewModel;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine body that marks (selected) or unmarks every group title of the map at once, as the
 * image picker does when all of its files, or none, are chosen.
 */
public final class UpdateSelectedKeys extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Map groups;
    public final boolean selected;
    public final EditModeViewModel viewModel;

    /**
     * super(2, ...) gives the lambda an arity of 2 for SuspendLambda, which matches the Function2
     * it implements.
     */
    public UpdateSelectedKeys(EditModeViewModel editModeViewModel, boolean z, Map map, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editModeViewModel;
        this.selected = z;
        this.groups = map;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured fields into a new instance bound to the given continuation; the
        // first argument is not used.
        return new UpdateSelectedKeys(viewModel, selected, groups, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast only checks that obj is a CoroutineScope; the scope itself is not used.
        return ((UpdateSelectedKeys) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failed Result; on the first run the value is Unit.
        ResultKt.throwOnFailure(obj);
        MutableStateFlow<Set<String>> paths = viewModel.selectedPaths;
        Set<String> value;
        Set<String> updated;
        // One compareAndSet for all titles, then one refresh (as ToggleItemSelection does for one title).
        do {
            // Each attempt reads the current set and works on a copy, so this code never mutates
            // the flow's value in place.
            value = paths.getValue();
            // LinkedHashSet keeps the old order and appends new titles at the end.
            updated = new LinkedHashSet<>(value);
            if (selected) {
                // Titles that are already present are kept once: {A} plus the keys {A, B} gives
                // {A, B}.
                updated.addAll((Set<String>) groups.keySet());
            } else {
                // Keys that are absent are skipped: {A, B, C} minus the keys {A, B} gives {C}.
                updated.removeAll(groups.keySet());
            }
        } while (!paths.compareAndSet(value, updated));
        // refresh runs once after the loop, however many retries the loop took.
        viewModel.refresh();
        return Unit.INSTANCE;
    }
}
