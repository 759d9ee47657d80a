package app.analysis;

import com.zalvenor.kreplacement.ui.files.EditModeViewModel;

import java.util.Set;

import app.apk.ApkInfo;
import app.collections.CollectionUtils;
import app.continuation.Continuation;
import app.core.Unit;
import app.coroutines.CoroutineScope;
import app.flow.MutableStateFlow;
import app.functions.Function2;
import app.icons.IconCache;
import app.intrinsics.CoroutineSingletons;
import app.suspend.SuspendLambda;

/**
 * Coroutine body that removes one ApkInfo from the app selection and refreshes.
 */
public final class RemoveSelectedAudio extends SuspendLambda implements Function2 {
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
        // Retried until the new set is stored with no concurrent change; an absent entry leaves
        // the set unchanged, so one try is enough.
        do {
            value = mutableStateFlow.getValue();
            mutableSet = CollectionUtils.toMutableSet((Set) value);
            mutableSet.remove(audio);
        } while (!mutableStateFlow.compareAndSet(value, mutableSet));
        // Refreshes only after the new selection is stored.
        viewModel.refresh();
        return Unit.INSTANCE;
    }
}
