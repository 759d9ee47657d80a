/*
 * Reacts to a select-mode value for a RecordListFragment. When the value is true, it clears the
 * current tab's select-all flag and then asks the view model to replace that tab's selection with
 * every record held by the fragment's two list adapters. The replacement runs as a
 * ReplaceSelectionJob launched in the view model's scope on the IO dispatcher. This job therefore
 * returns before the selection changes, and that later job sets the flag back to true. A false
 * value does nothing.
 */
package recordui;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.ListAdapter;

import com.zalvenor.kreplacement.ui.record.RecordListFragment;
import com.zalvenor.kreplacement.ui.record.RecordViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.IconCache;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

public final class LoadRecordsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecordListFragment fragment;
    /**
     * Boolean the job was created with; create fills it in, since the constructor only takes the
     * fragment.
     */
    public boolean selectMode;

    public LoadRecordsJob(RecordListFragment recordListFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = recordListFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        LoadRecordsJob loadRecordsJob = new LoadRecordsJob(this.fragment, completion);
        loadRecordsJob.selectMode = ((Boolean) obj).booleanValue();
        return loadRecordsJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Boolean; it is unboxed and reboxed before being handed to
        // create.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Continuation continuation = (Continuation) obj2;
        LoadRecordsJob loadRecordsJob = (LoadRecordsJob) create(Boolean.valueOf(booleanValue), continuation);
        Unit unit = Unit.INSTANCE;
        loadRecordsJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        // Only entering select mode triggers a selection; leaving it leaves the flows untouched
        // here.
        if (this.selectMode) {
            RecordListFragment recordListFragment = this.fragment;
            RecordViewModel viewModel = RecordListFragment.getViewModel(recordListFragment);
            // loadType 0 picks sentSelectAll and any other value picks receivedSelectAll. The
            // chosen flag is forced to false with a compare-and-set loop that retries until the
            // swap succeeds.
            if (RecordListFragment.getLoadType3(recordListFragment) == 0) {
                MutableStateFlow mutableStateFlow = viewModel.sentSelectAll;
                while (true) {
                    Object value2 = mutableStateFlow.getValue();
                    ((Boolean) value2).booleanValue();
                    if (mutableStateFlow.compareAndSet(value2, Boolean.FALSE)) {
                        break;
                    }
                }
            } else {
                MutableStateFlow mutableStateFlow2 = viewModel.receivedSelectAll;
                do {
                    value = mutableStateFlow2.getValue();
                    ((Boolean) value).booleanValue();
                } while (!mutableStateFlow2.compareAndSet(value, Boolean.FALSE));
            }
            // Select every record currently shown in both lists.
            ArrayList arrayList = new ArrayList();
            // recordAdapter1 and recordAdapter2 are late-initialised. If either has not been set
            // yet, this throws instead of selecting a partial list.
            ListAdapter listAdapter = recordListFragment.recordAdapter1;
            if (listAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recordAdapter1");
                throw null;
            }
            List currentList = listAdapter.getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
            // toList takes a snapshot of the adapter's current list, so later list submissions do
            // not change what gets selected.
            arrayList.addAll(CollectionsKt.toList(currentList));
            ListAdapter listAdapter2 = recordListFragment.recordAdapter2;
            if (listAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recordAdapter2");
                throw null;
            }
            List currentList2 = listAdapter2.getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentList2, "getCurrentList(...)");
            arrayList.addAll(CollectionsKt.toList(currentList2));
            RecordViewModel viewModel2 = RecordListFragment.getViewModel(recordListFragment);
            // Records from both adapters go into the selection of this one tab. Example: 3 records
            // in adapter1 and 2 in adapter2 give a five-element list for the current loadType,
            // which ReplaceSelectionJob turns into a set of up to five records.
            int loadType3 = RecordListFragment.getLoadType3(recordListFragment);
            viewModel2.getClass();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ReplaceSelectionJob(viewModel2, loadType3, arrayList, null));
        }
        return Unit.INSTANCE;
    }
}
