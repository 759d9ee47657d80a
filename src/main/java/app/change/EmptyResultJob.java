/*
 * Coroutine body that receives a Boolean. When it is true, the body dismisses the fragment's
 * current dialog and shows a MessageConfirmDialog with a fixed message, whose action is a
 * SelectAllActionHandler with code 0. A false value does nothing. create stores the unboxed
 * Boolean in isEmpty before invokeSuspend reads it.
 */
package app.change;

import kotlin.ResultKt;

import com.zalvenor.kreplacement.dialog.MessageConfirmDialog;
import com.zalvenor.kreplacement.ui.change.SelectAllFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EmptyResultJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SelectAllFragment fragment;
    /**
     * Written only in create from the emitted value; false until then.
     */
    public boolean isEmpty;

    public EmptyResultJob(SelectAllFragment selectAllFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = selectAllFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EmptyResultJob nextButtonClickJob = new EmptyResultJob(this.fragment, continuation);
        nextButtonClickJob.isEmpty = ((Boolean) obj).booleanValue();
        return nextButtonClickJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmptyResultJob) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (isEmpty) {
            int i = SelectAllFragment.initFlag;
            SelectAllFragment fragment = this.fragment;
            // Called before the message dialog is built; requireContext below throws
            // IllegalStateException if the fragment is no longer attached.
            fragment.dismissDialog();
            MessageConfirmDialog dialog = new MessageConfirmDialog(fragment.requireContext(), new SelectAllActionHandler(fragment, 0));
            dialog.setMessage("没有找到任何文件！");
            dialog.show();
        }
        return Unit.INSTANCE;
    }
}
