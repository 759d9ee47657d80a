/*
 * Removes one FileItem from the selection set that the view model returns for type, then refreshes
 * the view model. It uses the same copy, remove and compareAndSet retry loop as the other
 * removers, which keeps concurrent edits to that set from being lost.
 */
package app.analysis;

import com.zalvenor.kreplacement.ui.files.EditModeViewModel;
import com.ralterix.android.filemanager.model.FileItem;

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

public final class RemoveSelectedItem extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileItem item;
    /**
     * Passed to selectionFor to choose which selection flow is edited; SyncGroupSelection reads
     * type 1 the same way.
     */
    public final int type;
    public final EditModeViewModel viewModel;

    public RemoveSelectedItem(EditModeViewModel editModeViewModel, int i, FileItem fileItem, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editModeViewModel;
        this.type = i;
        this.item = fileItem;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveSelectedItem(viewModel, type, item, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveSelectedItem) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableStateFlow mutableStateFlowSelectionFor;
        Object value;
        Set mutableSet;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The flow is fetched once, before the loop, so every retry works on the same selection.
        mutableStateFlowSelectionFor = viewModel.selectionFor(this.type);
        do {
            value = mutableStateFlowSelectionFor.getValue();
            // The value is cast to Set here, so the flow from selectionFor must hold a Set or this
            // throws ClassCastException.
            mutableSet = CollectionsKt.toMutableSet((Set) value);
            mutableSet.remove(item);
        } while (!mutableStateFlowSelectionFor.compareAndSet(value, mutableSet));
        viewModel.refresh();
        return Unit.INSTANCE;
    }
}
