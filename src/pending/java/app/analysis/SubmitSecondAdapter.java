package app.analysis;

import androidx.recyclerview.widget.ListAdapter;

import com.zalvenor.kreplacement.ui.files.FileAnalysisFragment;

import app.checks.Intrinsics;
import app.continuation.Continuation;
import app.core.Unit;
import app.functions.Function2;
import app.icons.IconCache;
import app.intrinsics.CoroutineSingletons;
import app.suspend.SuspendLambda;

/**
 * Coroutine body that hands the received storage list to the fragment's second adapter unchanged.
 */
public final class SubmitSecondAdapter extends SuspendLambda implements Function2 {

    public Object items;
    public final FileAnalysisFragment fragment;

    public SubmitSecondAdapter(FileAnalysisFragment fileAnalysisFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fileAnalysisFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SubmitSecondAdapter submitSecondAdapter = new SubmitSecondAdapter(fragment, continuation);
        submitSecondAdapter.items = obj;
        return submitSecondAdapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubmitSecondAdapter) create((AnalysisStorageList) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        AnalysisStorageList analysisStorageList = (AnalysisStorageList) items;
        ListAdapter listAdapter = fragment.adapter2;
        // The adapter is set up elsewhere in the fragment; a list arriving before that throws
        // instead of being dropped.
        if (listAdapter == null) {
            Intrinsics.throwUninitialized("adapter2");
            throw null;
        }
        listAdapter.submitList(analysisStorageList.storages);
        return Unit.INSTANCE;
    }
}
