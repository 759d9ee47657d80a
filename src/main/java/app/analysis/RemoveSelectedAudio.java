/*
 * Removes one ApkInfo from the view model's apkSelection set and then asks the view model to
 * refresh. The set is never changed in place. Each attempt copies the current value, removes the
 * entry and stores the copy with compareAndSet, and the loop retries if another writer replaced
 * the value first.
 */
package app.analysis;

import com.zalvenor.kreplacement.ui.files.EditModeViewModel;

import java.util.Set;

import app.apk.ApkInfo;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import app.util.IconCache;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RemoveSelectedAudio extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ApkInfo audio;
    public final EditModeViewModel viewModel;

    public RemoveSelectedAudio(EditModeViewModel editModeViewModel, ApkInfo apkInfo, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editModeViewModel;
        this.audio = apkInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveSelectedAudio(viewModel, audio, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveSelectedAudio) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableStateFlow mutableStateFlow;
        Object value;
        Set mutableSet;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        mutableStateFlow = viewModel.apkSelection;
        do {
            value = mutableStateFlow.getValue();
            // Copying leaves the old set, which flow observers may hold, unchanged, so
            // compareAndSet can detect concurrent writes by comparing against it.
            mutableSet = CollectionsKt.toMutableSet((Iterable) value);
            // Removing an entry that is absent gives an equal copy; the store still succeeds and
            // refresh still runs.
            mutableSet.remove(audio);
        } while (!mutableStateFlow.compareAndSet(value, mutableSet));
        // Runs once, after the new set has been stored.
        viewModel.refresh();
        return Unit.INSTANCE;
    }
}
