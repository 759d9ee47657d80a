/*
 * Copies a given selection into the ChangeMediaFragment's adapter and asks every row to rebind, as
 * a coroutine body. The adapter's own selectedItems set is cleared and refilled, not replaced, so
 * the adapter keeps the same set object. If the fragment's adapter is still null, invokeSuspend
 * throws the uninitialized-property exception for "adapter" and updates nothing.
 */
package app.change;

import com.zalvenor.kreplacement.ui.change.ChangeImageExpendAdapter;
import com.zalvenor.kreplacement.ui.change.ChangeMediaFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.Set;

public final class SetAdapterSelection extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChangeMediaFragment fragment;
    /**
     * Snapshot to copy from; it is read once, after the adapter's set has been cleared.
     */
    public final Set selectedItems;

    public SetAdapterSelection(ChangeMediaFragment changeMediaFragment, Set set, Continuation continuation) {
        super(2, continuation);
        this.fragment = changeMediaFragment;
        this.selectedItems = set;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetAdapterSelection(this.fragment, this.selectedItems, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        final SetAdapterSelection setAdapterSelection = (SetAdapterSelection) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        setAdapterSelection.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        final ChangeImageExpendAdapter adapter = this.fragment.adapter;
        if (adapter != null) {
            final Set set = this.selectedItems;
            Intrinsics.checkNotNullParameter(set, "selectedItems");
            Set adapterSelection = adapter.selectedItems;
            // Clearing before addAll drops rows that are no longer selected; an empty input leaves
            // the adapter with no selection.
            adapterSelection.clear();
            adapterSelection.addAll(set);
            // Covers rows 0 to getItemCount, so every row is rebound with 101 as its payload.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 101);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
