/*
 * Replaces the selection in the view model's selectedFlow with one ExpendItem per given FileItem,
 * as a coroutine body. Each launch gets a fresh instance from create, which copies the model and
 * the list. invoke builds that instance and runs invokeSuspend right away. invokeSuspend writes
 * the new set with compare-and-set and starts again from the latest value whenever another writer
 * changed the flow between the read and the write.
 */
package app.change;


import com.zalvenor.kreplacement.ui.change.ExpendViewModel;
import com.ralterix.android.filemanager.model.FileItem;

import app.data.ExpendItem;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class BuildFileItemSet extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Files that become selection entries; their order in the list sets the index in each entry's
     * id.
     */
    public final List fileItems;
    public final ExpendViewModel model;

    public BuildFileItemSet(ExpendViewModel expendViewModel, List list, Continuation continuation) {
        super(2, continuation);
        this.model = expendViewModel;
        this.fileItems = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BuildFileItemSet(this.model, this.fileItems, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Returns Unit whatever invokeSuspend gives back, so the caller never sees the suspended
        // marker.
        BuildFileItemSet buildFileItemSet = (BuildFileItemSet) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        buildFileItemSet.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.model.selectedFlow;
        Object value;
        Set selected;
        do {
            value = mutableStateFlow.getValue();
            // The copy is cleared at once, so the result holds only entries built from fileItems
            // and any earlier selection is dropped.
            selected = CollectionsKt.toMutableSet((Set) value);
            selected.clear();
            Iterator it = this.fileItems.iterator();
            int index = 0;
            while (it.hasNext()) {
                FileItem fileItem = (FileItem) it.next();
                // Ids run in list order: three files give child0, child1 and child2. Each entry
                // takes its path from the file item and its source from FileItem.getSource.
                selected.add(new ExpendItem("child" + index, fileItem.path, 1, FileItem.getSource(fileItem), false, null, 64));
                index++;
            }
        } while (!mutableStateFlow.compareAndSet(value, selected));
        return Unit.INSTANCE;
    }
}
