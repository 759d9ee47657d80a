/*
 * Brings the view model's selected paths in line with file group membership. For each key in
 * groups, it tests whether every file of that group is in selection 1. It then launches a
 * ToggleItemSelection on the IO dispatcher in the view model's scope, which adds the key when the
 * test holds and removes it when the test fails.
 */
package app.analysis;

import androidx.lifecycle.ViewModelKt;

import com.zalvenor.kreplacement.ui.files.EditModeViewModel;
import com.ralterix.android.filemanager.model.FileItem;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SyncGroupSelection extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Map<String, List<FileItem>> groups;
    public final EditModeViewModel viewModel;

    public SyncGroupSelection(EditModeViewModel editModeViewModel, Map map, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editModeViewModel;
        this.groups = map;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SyncGroupSelection(viewModel, groups, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncGroupSelection) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Read once, before the loop, so every group is tested against the same snapshot even
        // while the launched toggles are running.
        Set set = (Set) viewModel.selectionFor(1).getValue();
        for (Map.Entry<String, List<FileItem>> entry : groups.entrySet()) {
            String key = entry.getKey();
            List<FileItem> value = entry.getValue();
            // A group counts as selected when every one of its files is selected.
            boolean z = true;
            // An empty group skips the loop and stays true, so its key is added. A group with
            // files A and B, where only A is selected, gives false.
            if (!(value instanceof Collection) || !value.isEmpty()) {
                Iterator<FileItem> it = value.iterator();
                while (it.hasNext()) {
                    if (!set.contains(it.next())) {
                        z = false;
                        break;
                    }
                }
            }
            // Each key gets its own coroutine and none is awaited, so this returns before the
            // toggles finish; their compareAndSet loops keep concurrent edits from overwriting
            // each other.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ToggleItemSelection(viewModel, key, z, null));
        }
        return Unit.INSTANCE;
    }
}
