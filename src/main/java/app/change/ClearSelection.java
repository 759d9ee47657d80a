/*
 * Empties the selection kept in the view model's selectedFlow and clears the model's allSelected
 * flag, as a coroutine body created per run by create and run by invoke. The flow is set to the
 * shared empty set with compare-and-set, which is retried until no other writer has changed the
 * value between the read and the write. The flag is cleared only after the flow holds the empty
 * set.
 */
package app.change;

import com.zalvenor.kreplacement.ui.change.ExpendViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Set;

public final class ClearSelection extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExpendViewModel model;

    public ClearSelection(ExpendViewModel expendViewModel, Continuation continuation) {
        super(2, continuation);
        this.model = expendViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearSelection(this.model, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ClearSelection clearSelection = (ClearSelection) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        clearSelection.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.model.selectedFlow;
        Object value;
        do {
            value = mutableStateFlow.getValue();
            Set set = (Set) value;
        } while (!mutableStateFlow.compareAndSet(value, EmptySet.INSTANCE));
        // The flag is written only when it is true; either way it ends up false.
        if (this.model.allSelected) {
            this.model.allSelected = false;
        }
        return Unit.INSTANCE;
    }
}
