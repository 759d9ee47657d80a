/*
 * Applies an edit-mode on/off switch to the record fragment's views, as a suspend lambda that
 * takes a Boolean and a Continuation. invoke builds a fresh instance through create, which copies
 * the Boolean into enabled, and then runs invokeSuspend at once. The body never suspends, so the
 * whole update is done before invoke returns. It first writes the fragment's isEditMode flag,
 * which RecordTabListener reads. It then swaps the save and edit buttons and shows the top and
 * bottom edit bars only while editing.
 */
package app.replacement.home;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeConstraintLayout;
import com.zalvenor.kreplacement.databinding.FragmentYreplacementRecordBinding;
import com.zalvenor.kreplacement.databinding.LayoutRecordEditBottomBinding;
import com.zalvenor.kreplacement.databinding.LayoutRecordEditTopBinding;
import com.zalvenor.kreplacement.ui.YReplacementRecordFragment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.filecache.ViewUtils;

import kotlin.Unit;

public final class EditModeUiCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Mode for this run, copied by create from the first argument; true means edit mode.
     */
    public boolean enabled;
    public final YReplacementRecordFragment fragment;

    /**
     * Arity 2 matches the (Boolean, Continuation) pair that invoke unpacks.
     */
    public EditModeUiCoroutine(YReplacementRecordFragment yReplacementRecordFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = yReplacementRecordFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EditModeUiCoroutine editModeUiCoroutine = new EditModeUiCoroutine(this.fragment, continuation);
        // A non-Boolean argument fails here with ClassCastException, before any view is touched.
        editModeUiCoroutine.enabled = ((Boolean) obj).booleanValue();
        return editModeUiCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        Continuation continuation = (Continuation) obj2;
        EditModeUiCoroutine editModeUiCoroutine = (EditModeUiCoroutine) create(Boolean.valueOf(zBooleanValue), continuation);
        Unit unit = Unit.INSTANCE;
        // The value invokeSuspend returns is dropped and Unit is returned, because the body
        // finishes synchronously.
        editModeUiCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, so a failed resume never reaches the
        // views.
        kotlin.ResultKt.throwOnFailure(obj);
        boolean zEnabled = this.enabled;
        YReplacementRecordFragment yReplacementRecordFragment = this.fragment;
        // Written before any view work, so the flag already holds the requested mode even if a
        // later binding check throws.
        yReplacementRecordFragment.isEditMode = zEnabled;
        if (zEnabled) {
            ViewBinding viewBinding = yReplacementRecordFragment.binding;
            // Throws NullPointerException when the fragment's main binding is null.
            Intrinsics.checkNotNull(viewBinding);
            ShapeConstraintLayout btnSave = ((FragmentYreplacementRecordBinding) viewBinding).btnSave;
            Intrinsics.checkNotNullExpressionValue(btnSave, "btnSave");
            ViewUtils.hide(btnSave);
            ViewBinding viewBinding2 = yReplacementRecordFragment.binding;
            Intrinsics.checkNotNull(viewBinding2);
            AppCompatTextView btnEdit = ((FragmentYreplacementRecordBinding) viewBinding2).btnEdit;
            Intrinsics.checkNotNullExpressionValue(btnEdit, "btnEdit");
            ViewUtils.hide(btnEdit);
        } else {
            ViewBinding viewBinding3 = yReplacementRecordFragment.binding;
            Intrinsics.checkNotNull(viewBinding3);
            ShapeConstraintLayout btnSave2 = ((FragmentYreplacementRecordBinding) viewBinding3).btnSave;
            Intrinsics.checkNotNullExpressionValue(btnSave2, "btnSave");
            // Save is shown only outside edit mode and only on page 1. For example, leaving edit
            // mode on page 0 keeps it hidden.
            ViewUtils.setVisibleIf(btnSave2, YReplacementRecordFragment.getCurrentPageIndex(yReplacementRecordFragment) == 1);
            LayoutRecordEditTopBinding layoutRecordEditTopBinding = yReplacementRecordFragment.topBinding;
            if (layoutRecordEditTopBinding == null) {
                // topBinding must be set before this runs; otherwise Kotlin's
                // uninitialized-property exception is thrown.
                Intrinsics.throwUninitializedPropertyAccessException("topBinding");
                throw null;
            }
            // Leaving edit mode resets the select-all label to its unselected text, so a later
            // edit session does not start with a stale cancel label.
            layoutRecordEditTopBinding.allButton.setText("全选");
            ViewBinding viewBinding4 = yReplacementRecordFragment.binding;
            Intrinsics.checkNotNull(viewBinding4);
            AppCompatTextView btnEdit2 = ((FragmentYreplacementRecordBinding) viewBinding4).btnEdit;
            Intrinsics.checkNotNullExpressionValue(btnEdit2, "btnEdit");
            ViewUtils.show(btnEdit2);
        }
        LayoutRecordEditTopBinding layoutRecordEditTopBinding2 = yReplacementRecordFragment.topBinding;
        if (layoutRecordEditTopBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("topBinding");
            throw null;
        }
        ConstraintLayout editActionBarTop = layoutRecordEditTopBinding2.editActionBarLayout;
        Intrinsics.checkNotNullExpressionValue(editActionBarTop, "editActionBarTop");
        // Both edit bars follow the flag in either branch: they are visible while editing and
        // hidden otherwise.
        ViewUtils.setVisibleIf(editActionBarTop, zEnabled);
        LayoutRecordEditBottomBinding layoutRecordEditBottomBinding = yReplacementRecordFragment.bottomBinding;
        if (layoutRecordEditBottomBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomBinding");
            throw null;
        }
        LinearLayoutCompat editActionBarBottom = layoutRecordEditBottomBinding.editActionBar;
        Intrinsics.checkNotNullExpressionValue(editActionBarBottom, "editActionBarBottom");
        ViewUtils.setVisibleIf(editActionBarBottom, zEnabled);
        return Unit.INSTANCE;
    }
}
