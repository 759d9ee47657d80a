/*
 * Refreshes a ChangeMediaFragment's header after a selection change, as a coroutine body. The
 * title shows mediaTypeName followed, in parentheses, by the selected count and cachedLoadType.
 * The select-all label and the view model's allSelected flag are set by whether allItems matches
 * the fragment's mediaItems in size. The fragment's dialog is dismissed last.
 */
package app.change;


import com.zalvenor.kreplacement.ui.change.ChangeMediaFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class UpdateSelectionCount extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List allItems;
    public final ChangeMediaFragment fragment;
    public final List selectedItems;

    public UpdateSelectionCount(ChangeMediaFragment changeMediaFragment, List list, List list2, Continuation continuation) {
        super(2, continuation);
        this.fragment = changeMediaFragment;
        this.selectedItems = list;
        this.allItems = list2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateSelectionCount(this.fragment, this.selectedItems, this.allItems, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        final UpdateSelectionCount updateSelectionCount = (UpdateSelectionCount) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        updateSelectionCount.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        final ChangeMediaFragment changeMediaFragment = this.fragment;
        // With mediaTypeName Photos, 3 selected and cachedLoadType 10, the title reads
        // Photos(3/10).
        changeMediaFragment.binding.tvTitle.setText(new StringBuilder().append(changeMediaFragment.mediaTypeName).append('(').append(this.selectedItems.size()).append('/').append(changeMediaFragment.cachedLoadType).append(')').toString());
        // The full state needs equal sizes and a non-empty media list, so an empty list always
        // shows the second label and clears allSelected. The check uses only sizes, not which
        // items are present.
        if (this.allItems.size() == this.fragment.mediaItems.size() && !this.fragment.mediaItems.isEmpty()) {
            // The first label text is shown for the full state, and the flag is set to match.
            this.fragment.binding.tvSelectAll.setText("\u53d6\u6d88\u5168\u9009");
            this.fragment.getViewModel().allSelected = true;
        } else {
            this.fragment.binding.tvSelectAll.setText("\u5168\u9009");
            this.fragment.getViewModel().allSelected = false;
        }
        // Runs on both paths, after both texts are set.
        this.fragment.dismissDialog();
        return Unit.INSTANCE;
    }
}
