/*
 * Updates the common-SMS list screen in one pass. It clicks the select-all label in code, redraws
 * the whole list and, if the adapter then holds no items, installs the empty-state layout. It
 * reads binding and mAdapter from the activity and throws if either is not set. The body does all
 * its work in one call and never suspends.
 */
package app.clear;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalvenor.kreplacement.databinding.ActivitySmsCommonListBinding;
import com.zalvenor.kreplacement.ui.clear.CommonSmsListActivity;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import com.whymkj.swapout.R;

public final class CommonSmsListUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CommonSmsListActivity activity;

    public CommonSmsListUpdateCoroutine(CommonSmsListActivity commonSmsListActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = commonSmsListActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CommonSmsListUpdateCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CommonSmsListUpdateCoroutine commonSmsListUpdateCoroutine = (CommonSmsListUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        commonSmsListUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ActivitySmsCommonListBinding activitySmsCommonListBinding = this.activity.binding;
        if (activitySmsCommonListBinding != null) {
            // performClick runs whatever click listener tvSelectAll has, as a tap would, before
            // the list is redrawn.
            activitySmsCommonListBinding.tvSelectAll.performClick();
            RecyclerView.Adapter adapter = this.activity.mAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            // A full data-set refresh follows so every row reflects the states set during the
            // click.
            adapter.notifyDataSetChanged();
            BaseQuickAdapter baseQuickAdapter = this.activity.mAdapter;
            if (baseQuickAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            // Emptiness is checked after the refresh; with zero items, layout_empty is set as the
            // adapter's empty view.
            if (baseQuickAdapter.getData().size() == 0) {
                BaseQuickAdapter baseQuickAdapter2 = this.activity.mAdapter;
                if (baseQuickAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                baseQuickAdapter2.setEmptyView(R.layout.layout_empty);
            }
            return Unit.INSTANCE;
        }
        // Reached only when binding is null; an uninitialized-property exception is thrown instead
        // of touching any view.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
