/*
 * Applies a selection set to both record adapters of the fragment, then tells the view model
 * whether everything is selected. The same set is copied into the selectedItems of recordAdapter1
 * and recordAdapter2, and both adapters rebind all rows. The set's size is then compared with the
 * two adapters' combined item count. invoke builds a fresh instance through create, stores the set
 * in L$0 and runs invokeSuspend once without suspending.
 */
package recordui;

import app.util.IconCache;

import com.zalvenor.kreplacement.ui.record.RecordAdapter;
import com.zalvenor.kreplacement.ui.record.RecordListFragment;
import com.zalvenor.kreplacement.ui.record.RecordViewModel;

import java.util.Set;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RecordSourceReceiver extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selection set received by create, held as Object and cast back to Set in invokeSuspend.
     */
    public /* synthetic */ Object L$0;
    public final /* synthetic */ RecordListFragment fragment;

    public RecordSourceReceiver(RecordListFragment recordListFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = recordListFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        RecordSourceReceiver recordSourceReceiver = new RecordSourceReceiver(this.fragment, continuation);
        recordSourceReceiver.L$0 = obj;
        return recordSourceReceiver;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Set set = (Set) obj;
        RecordSourceReceiver create = (RecordSourceReceiver) create(set, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        Set set = (Set) this.L$0;
        RecordAdapter recordAdapter = this.fragment.recordAdapter1;
        if (recordAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recordAdapter1");
            throw null;
        }
        // Rejects a null set before either adapter is changed.
        Intrinsics.checkNotNullParameter(set, "selectedItems");
        Set set2 = recordAdapter.selectedItems;
        // Clearing and refilling keeps the adapter's own set instance while replacing its
        // contents, so each adapter ends up holding every selected item, including those that
        // belong to the other list.
        set2.clear();
        set2.addAll(set);
        // All rows rebind with payload 101, because any row may have gained or lost its selection.
        recordAdapter.notifyItemRangeChanged(0, recordAdapter.getItemCount(), 101);
        RecordAdapter recordAdapter2 = this.fragment.recordAdapter2;
        if (recordAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recordAdapter2");
            throw null;
        }
        Set set3 = recordAdapter2.selectedItems;
        set3.clear();
        set3.addAll(set);
        recordAdapter2.notifyItemRangeChanged(0, recordAdapter2.getItemCount(), 101);
        RecordAdapter recordAdapter3 = this.fragment.recordAdapter1;
        if (recordAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recordAdapter1");
            throw null;
        }
        int itemCount = recordAdapter3.getItemCount();
        RecordAdapter recordAdapter4 = this.fragment.recordAdapter2;
        if (recordAdapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recordAdapter2");
            throw null;
        }
        // Total rows across both lists; for example, 3 in the first and 2 in the second gives 5.
        int itemCount2 = recordAdapter4.getItemCount() + itemCount;
        int size = set.size();
        // With 5 rows, a set of 5 marks everything selected and a set of 4 does not. When both
        // lists and the set are empty, 0 == 0 holds but the isEmpty check sends it to false. The
        // flag is stored for the load type returned by getLoadType3.
        RecordViewModel lazy = RecordListFragment.getViewModel(this.fragment);
        // all records of both lists are selected
        if (size == itemCount2 && (!set.isEmpty())) {
            lazy.setAllSelected(RecordListFragment.getLoadType3(this.fragment), true);
        } else {
            lazy.setAllSelected(RecordListFragment.getLoadType3(this.fragment), false);
        }
        return Unit.INSTANCE;
    }
}
