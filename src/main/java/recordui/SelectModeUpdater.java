/*
 * Applies a select-mode value to RecordListActivity's views. It first stores the value in the
 * activity's selectMode field, which RecordTabListener reads. It then shows or hides the save
 * button, the tab strip, the title and the top and bottom edit bars. Views common to both modes
 * are set after the branch, so every call leaves all of them in a state that matches the value.
 * Each binding is late-initialised, and reaching one before it is set throws.
 */
package recordui;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.coroutines.Continuation;
import app.filecache.ViewUtils;

import com.zalvenor.kreplacement.databinding.ActivityRecordBinding;
import com.zalvenor.kreplacement.databinding.LayoutRecordEditBottomBinding;
import com.zalvenor.kreplacement.databinding.LayoutRecordEditTopBinding;
import com.zalvenor.kreplacement.ui.record.RecordListActivity;
import com.zalvenor.kreplacement.views.SkinTabLayout;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.IconCache;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SelectModeUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecordListActivity activity;
    /**
     * Select-mode value this job was created with; create copies it from the Boolean argument.
     */
    public boolean selected;

    public SelectModeUpdater(RecordListActivity recordListActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = recordListActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        SelectModeUpdater selectModeUpdater = new SelectModeUpdater(this.activity, completion);
        selectModeUpdater.selected = ((Boolean) obj).booleanValue();
        return selectModeUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Continuation continuation = (Continuation) obj2;
        SelectModeUpdater selectModeUpdater = (SelectModeUpdater) create(Boolean.valueOf(booleanValue), continuation);
        Unit unit = Unit.INSTANCE;
        selectModeUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        boolean isSelectMode = this.selected;
        // Written first so that RecordTabListener applies the same save-button rule on the next
        // tab change.
        this.activity.selectMode = isSelectMode;
        // Entering select mode always hides save. The allButton label is left to the select-all
        // updaters in that case.
        if (isSelectMode) {
            ActivityRecordBinding activityRecordBinding = this.activity.binding;
            if (activityRecordBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout btnSave = activityRecordBinding.btnSave;
            Intrinsics.checkNotNullExpressionValue(btnSave, "btnSave");
            ViewUtils.hide(btnSave);
        } else {
            ActivityRecordBinding activityRecordBinding2 = this.activity.binding;
            if (activityRecordBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout btnSave2 = activityRecordBinding2.btnSave;
            Intrinsics.checkNotNullExpressionValue(btnSave2, "btnSave");
            // Leaving select mode restores save only on loadType 1. It also resets allButton to
            // "全选", so a stale "取消全选" from the last selection does not carry over.
            ViewUtils.setVisibleIf(btnSave2, RecordListActivity.getLoadType(this.activity) == 1);
            LayoutRecordEditTopBinding layoutRecordEditTopBinding = this.activity.topBinding;
            if (layoutRecordEditTopBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("topBinding");
                throw null;
            }
            layoutRecordEditTopBinding.allButton.setText("全选");
        }
        ActivityRecordBinding activityRecordBinding3 = this.activity.binding;
        if (activityRecordBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SkinTabLayout tabLayout = activityRecordBinding3.tabLayout;
        Intrinsics.checkNotNullExpressionValue(tabLayout, "tabLayout");
        // The tab strip is hidden while select mode is on and shown again when it ends.
        ViewUtils.setHiddenIf(tabLayout, isSelectMode);
        LayoutRecordEditTopBinding layoutRecordEditTopBinding2 = this.activity.topBinding;
        if (layoutRecordEditTopBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("topBinding");
            throw null;
        }
        // loadType 0 shows "我发送的" and any other value shows "我接收的"; this runs in both modes.
        String selectedTabTitle = RecordListActivity.getLoadType(this.activity) == 0 ? "我发送的" : "我接收的";
        layoutRecordEditTopBinding2.titleText.setText(selectedTabTitle);
        LayoutRecordEditTopBinding layoutRecordEditTopBinding3 = this.activity.topBinding;
        if (layoutRecordEditTopBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("topBinding");
            throw null;
        }
        ConstraintLayout editActionBarTop = layoutRecordEditTopBinding3.editActionBarLayout;
        Intrinsics.checkNotNullExpressionValue(editActionBarTop, "editActionBarTop");
        // The top and bottom edit bars follow the value. Example: true with loadType 1 hides save
        // and the tabs and shows both edit bars. False with loadType 0 hides save, shows the tabs,
        // hides both bars and sets the label to "全选".
        ViewUtils.setVisibleIf(editActionBarTop, isSelectMode);
        LayoutRecordEditBottomBinding layoutRecordEditBottomBinding = this.activity.bottomBinding;
        if (layoutRecordEditBottomBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomBinding");
            throw null;
        }
        LinearLayoutCompat editActionBarBottom = layoutRecordEditBottomBinding.editActionBar;
        Intrinsics.checkNotNullExpressionValue(editActionBarBottom, "editActionBarBottom");
        ViewUtils.setVisibleIf(editActionBarBottom, isSelectMode);
        return Unit.INSTANCE;
    }
}
