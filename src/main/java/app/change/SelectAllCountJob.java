/*
 * Coroutine body that receives a count and enables the fragment's next button only when the count
 * is above zero. create unboxes the emitted Number into selectedCount, and invokeSuspend applies
 * it to the fragment's binding. Example: 3 enables the button, while 0 or any negative value
 * disables it.
 */
package app.change;

import androidx.viewbinding.ViewBinding;

import kotlin.ResultKt;

import com.zalvenor.kreplacement.databinding.FragmentSelectAllBinding;
import com.zalvenor.kreplacement.ui.change.SelectAllFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SelectAllCountJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SelectAllFragment fragment;
    /**
     * Written only in create from the emitted Number; an Integer beyond int range would not occur,
     * but a Long is narrowed by intValue.
     */
    public int selectedCount;

    public SelectAllCountJob(SelectAllFragment selectAllFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = selectAllFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SelectAllCountJob filterSelectionJob = new SelectAllCountJob(this.fragment, continuation);
        filterSelectionJob.selectedCount = ((Number) obj).intValue();
        return filterSelectionJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectAllCountJob) create(Integer.valueOf(((Number) obj).intValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int i = this.selectedCount;
        int i2 = SelectAllFragment.initFlag;
        ViewBinding viewBinding = this.fragment.binding;
        // checkNotNull throws NullPointerException when the binding is null, so this must run only
        // while the fragment's view exists.
        kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding);
        FragmentSelectAllBinding fragmentSelectAllBinding = (FragmentSelectAllBinding) viewBinding;
        boolean z = i > 0;
        fragmentSelectAllBinding.nextButton.setEnabled(z);
        return Unit.INSTANCE;
    }
}
