package app.clear;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalvenor.kreplacement.databinding.ActivitySmsCommonListBinding;
import com.zalvenor.kreplacement.ui.clear.CommonSmsListActivity;

import app.continuation.Continuation;
import core.Unit;
import functions.Function2;
import internal.SuspendLambda;
import intrinsics.CoroutineSingletons;
import results.ResultUtils;
import scopes.CoroutineScope;
import util.Checks;

/**
 * Coroutine that resets the selection and redraws the common SMS list after its data changed.
 */
public final class CommonSmsListUpdateCoroutine extends SuspendLambda implements Function2 {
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
        ResultUtils.throwOnFailure(obj);
        ActivitySmsCommonListBinding activitySmsCommonListBinding = this.activity.binding;
        if (activitySmsCommonListBinding != null) {
            // Simulated click runs the select-all toggle, so the result depends on the current
            // label text.
            activitySmsCommonListBinding.tvSelectAll.performClick();
            RecyclerView.Adapter adapter = this.activity.mAdapter;
            if (adapter == null) {
                Checks.throwUninitialized("mAdapter");
                throw null;
            }
            // Redraw happens after the toggle so rows show the new selection state.
            adapter.notifyDataSetChanged();
            BaseQuickAdapter baseQuickAdapter = this.activity.mAdapter;
            if (baseQuickAdapter == null) {
                Checks.throwUninitialized("mAdapter");
                throw null;
            }
            // n is called only when the adapter holds no groups.
            if (baseQuickAdapter.d.size() == 0) {
                BaseQuickAdapter baseQuickAdapter2 = this.activity.mAdapter;
                if (baseQuickAdapter2 == null) {
                    Checks.throwUninitialized("mAdapter");
                    throw null;
                }
                baseQuickAdapter2.n();
            }
            return Unit.INSTANCE;
        }
        Checks.throwUninitialized("binding");
        throw null;
    }
}
