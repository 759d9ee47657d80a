package app.change;

import android.content.Context;

import async.AsyncContinuation;

import asyncblock.SuspendBlock;

import asynccore.TaskScope;

import asyncstate.SuspendState;

import checks.RuntimeChecks;

import com.zalvenor.kreplacement.ui.change.SelectAllFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferCodeActivity;
import com.whymkj.swapout.R;

import core.UnitValue;

import functions.TwoArgFunction;

import support.IconCache;

import transfer.TransferCodeStarter;

/**
 * Runs once packaging finishes: shows a success prompt, opens the transfer code screen, then hides
 * the dialog.
 */
public final class SelectAllCollector extends SuspendBlock implements TwoArgFunction {

    public final SelectAllFragment fragment;

    public SelectAllCollector(SelectAllFragment selectAllFragment, AsyncContinuation continuation) {
        super(2, continuation);
        this.fragment = selectAllFragment;
    }

    @Override
    public final AsyncContinuation create(Object obj, AsyncContinuation completion) {
        return new SelectAllCollector(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SelectAllCollector collector = (SelectAllCollector) create((TaskScope) obj, (AsyncContinuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        int i = SelectAllFragment.position;
        SelectAllFragment selectAllFragment = this.fragment;
        // requireDialog() and requireContext() throw if the fragment is detached at this point.
        selectAllFragment.requireDialog().showPrompt("打包成功", R.drawable.ic_prompt_success, 101);
        TransferCodeStarter store = TransferCodeActivity.companion;
        Context requireContext = selectAllFragment.requireContext();
        RuntimeChecks.checkExpression(requireContext, "requireContext(...)");
        // The transfer screen starts before the dialog hides, so the prompt remains visible until
        // navigation.
        store.start(0, requireContext);
        selectAllFragment.requireDialog().hide();
        return UnitValue.INSTANCE;
    }
}
