/*
 * Shows a select-all state coming from the page at index 1 on the fragment's shared select-all
 * button, as a suspend lambda taking a Boolean and a Continuation. invoke creates a fresh instance
 * holding the Boolean and runs the body at once; the body never suspends. SelectAllTopCoroutine
 * does the same for page 0. Each writes only when its own page is current, so the page not on
 * screen cannot overwrite the label or icon.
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

public final class SelectAllBottomCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final YReplacementRecordFragment fragment;
    /**
     * Select-all state for this run, copied from the first argument by create.
     */
    public boolean selected;

    public SelectAllBottomCoroutine(YReplacementRecordFragment yReplacementRecordFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = yReplacementRecordFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SelectAllBottomCoroutine selectAllBottomCoroutine = new SelectAllBottomCoroutine(this.fragment, continuation);
        selectAllBottomCoroutine.selected = ((Boolean) obj).booleanValue();
        return selectAllBottomCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        Continuation continuation = (Continuation) obj2;
        // A new instance per call keeps each run's flag apart from the instance that handed it
        // out.
        SelectAllBottomCoroutine selectAllBottomCoroutine = (SelectAllBottomCoroutine) create(Boolean.valueOf(zBooleanValue), continuation);
        Unit unit = Unit.INSTANCE;
        selectAllBottomCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        boolean zSelected = this.selected;
        YReplacementRecordFragment yReplacementRecordFragment = this.fragment;
        // Only page 1 may change the button. For example, a true value that arrives while page 0
        // is current is dropped.
        if (YReplacementRecordFragment.getCurrentPageIndex(yReplacementRecordFragment) == 1) {
            LayoutRecordEditTopBinding layoutRecordEditTopBinding = yReplacementRecordFragment.topBinding;
            if (layoutRecordEditTopBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("topBinding");
                throw null;
            }
            // True shows the cancel-selection text; false shows the select-all text.
            layoutRecordEditTopBinding.allButton.setText(zSelected ? "取消全选" : "全选");
            LayoutRecordEditTopBinding layoutRecordEditTopBinding2 = yReplacementRecordFragment.topBinding;
            if (layoutRecordEditTopBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("topBinding");
                throw null;
            }
            AppCompatTextView btnAll = layoutRecordEditTopBinding2.allButton;
            Intrinsics.checkNotNullExpressionValue(btnAll, "btnAll");
            // The check or uncheck icon follows the same flag as the text.
            Drawable drawable = ContextCompat.getDrawable(btnAll.getContext(), zSelected ? R.drawable.icon_check : R.drawable.icon_uncheck);
            // If the drawable is missing, the old icon stays while the text has already changed.
            if (drawable != null) {
                // setCompoundDrawables draws with the drawable's current bounds, so they are set
                // to its minimum size first; otherwise the icon could render at zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                btnAll.setCompoundDrawables(drawable, null, null, null);
            }
        }
        return Unit.INSTANCE;
    }
}
