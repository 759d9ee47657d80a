/*
 * Mirrors SelectAllBottomCoroutine for the page at index 0. A Boolean select-all state from that
 * page updates the shared select-all button's text and check icon, but only while page 0 is the
 * current page. invoke makes a new instance through create, which copies the Boolean, and runs the
 * non-suspending body right away. Because both coroutines write the same button, this page check
 * keeps the two pages from overwriting each other.
 */
package app.replacement.home;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zalvenor.kreplacement.databinding.LayoutRecordEditTopBinding;
import com.zalvenor.kreplacement.ui.YReplacementRecordFragment;
import com.whymkj.swapout.R;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class SelectAllTopCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final YReplacementRecordFragment fragment;
    /**
     * Flag for this run, set by create; true means every item on page 0 is selected.
     */
    public boolean selected;

    public SelectAllTopCoroutine(YReplacementRecordFragment yReplacementRecordFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = yReplacementRecordFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SelectAllTopCoroutine selectAllTopCoroutine = new SelectAllTopCoroutine(this.fragment, continuation);
        // A non-Boolean argument fails here with ClassCastException before the fragment is read.
        selectAllTopCoroutine.selected = ((Boolean) obj).booleanValue();
        return selectAllTopCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        Continuation continuation = (Continuation) obj2;
        SelectAllTopCoroutine selectAllTopCoroutine = (SelectAllTopCoroutine) create(Boolean.valueOf(zBooleanValue), continuation);
        Unit unit = Unit.INSTANCE;
        selectAllTopCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so the button is left unchanged.
        kotlin.ResultKt.throwOnFailure(obj);
        boolean zSelected = this.selected;
        YReplacementRecordFragment yReplacementRecordFragment = this.fragment;
        // Page guard: for example, a change arriving while page 1 is shown is ignored, and page
        // 1's own state stays on the button.
        if (YReplacementRecordFragment.getCurrentPageIndex(yReplacementRecordFragment) == 0) {
            LayoutRecordEditTopBinding layoutRecordEditTopBinding = yReplacementRecordFragment.topBinding;
            if (layoutRecordEditTopBinding == null) {
                // topBinding must be initialised first; otherwise Kotlin's uninitialized-property
                // exception is thrown.
                Intrinsics.throwUninitializedPropertyAccessException("topBinding");
                throw null;
            }
            // The label swaps between the cancel and select-all texts using the same flag as the
            // icon below.
            layoutRecordEditTopBinding.allButton.setText(zSelected ? "取消全选" : "全选");
            LayoutRecordEditTopBinding layoutRecordEditTopBinding2 = yReplacementRecordFragment.topBinding;
            if (layoutRecordEditTopBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("topBinding");
                throw null;
            }
            AppCompatTextView btnAll = layoutRecordEditTopBinding2.allButton;
            Intrinsics.checkNotNullExpressionValue(btnAll, "btnAll");
            Drawable drawable = ContextCompat.getDrawable(btnAll.getContext(), zSelected ? R.drawable.icon_check : R.drawable.icon_uncheck);
            if (drawable != null) {
                // Bounds must be set explicitly, because setCompoundDrawables does not size the
                // drawable on its own.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                btnAll.setCompoundDrawables(drawable, null, null, null);
            }
        }
        return Unit.INSTANCE;
    }
}
