/*
 * Pushes each AnalysisStorageList it receives into the fragment's second list adapter. create
 * stores the value in items, and invoke builds a fresh instance for each value and runs
 * invokeSuspend. invokeSuspend reads items back and calls submitList with its storages.
 */
package app.analysis;

import androidx.recyclerview.widget.ListAdapter;

import com.zalvenor.kreplacement.ui.files.FileAnalysisFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.util.IconCache;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SubmitSecondAdapter extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create; invokeSuspend casts it to AnalysisStorageList, as invoke already did.
     */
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
        // adapter2 must be assigned before the first value arrives; otherwise an
        // uninitialized-property exception is thrown and the list is not shown.
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter2");
            throw null;
        }
        // ListAdapter diffs the new list against the one shown; submitting the same list object
        // again is ignored.
        listAdapter.submitList(analysisStorageList.storages);
        return Unit.INSTANCE;
    }
}
