/*
 * Coroutine block that finishes a successful packing step in SelectAllFragment. It shows the
 * success prompt 打包成功 (packed successfully), opens the transfer code screen through
 * TransferCodeActivity's companion starter, and then hides the dialog. invoke builds a fresh
 * instance and runs the body at once; the scope argument is not kept.
 */
package app.change;

import android.content.Context;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Intrinsics;

import com.zalvenor.kreplacement.ui.change.SelectAllFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferCodeActivity;
import com.whymkj.swapout.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import transfer.TransferCodeStarter;

public final class SelectAllCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SelectAllFragment fragment;

    public SelectAllCollector(SelectAllFragment selectAllFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = selectAllFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SelectAllCollector(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SelectAllCollector collector = (SelectAllCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, so the prompt and navigation happen only on
        // success.
        ResultKt.throwOnFailure(obj);
        int i = SelectAllFragment.position;
        SelectAllFragment selectAllFragment = this.fragment;
        selectAllFragment.requireDialog().showPrompt("打包成功", R.drawable.ic_prompt_success, 101);
        TransferCodeStarter store = TransferCodeActivity.companion;
        // requireContext throws IllegalStateException when the fragment is no longer attached.
        // That stops every later step, including hiding the dialog.
        Context requireContext = selectAllFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        store.start(0, requireContext);
        // The dialog is hidden only after the start call, so it stays up while the next screen is
        // being launched.
        selectAllFragment.requireDialog().hide();
        return Unit.INSTANCE;
    }
}
