/*
 * Tab-selection listener for RecordListActivity that shows or hides the save button and the
 * delete-file button for the newly chosen tab. It reads the activity's selectMode field, which
 * SelectModeUpdater writes, so the save button stays hidden whenever select mode is on.
 * Reselecting a tab or leaving one changes nothing.
 */
package recordui;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvenor.kreplacement.databinding.ActivityRecordBinding;
import com.zalvenor.kreplacement.databinding.LayoutRecordEditBottomBinding;
import com.zalvenor.kreplacement.ui.record.RecordListActivity;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.layout.QMUIButton;

import app.filecache.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class RecordTabListener implements TabLayout.OnTabSelectedListener {
    public final RecordListActivity activity;

    public RecordTabListener(RecordListActivity activity) {
        this.activity = activity;
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        // Zero-based tab index. The value 1 is the same value SelectModeUpdater compares loadType
        // against when it restores btnSave.
        int position = tab.getPosition();
        RecordListActivity recordListActivity = this.activity;
        ActivityRecordBinding activityRecordBinding = recordListActivity.binding;
        // binding and bottomBinding must both be set before the first tab event, otherwise the
        // listener throws.
        if (activityRecordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout btnSave = activityRecordBinding.btnSave;
        Intrinsics.checkNotNullExpressionValue(btnSave, "btnSave");
        boolean deleteVisible = false;
        // Save and delete only show on the second tab; save is hidden in select mode.
        ViewUtils.setVisibleIf(btnSave, position == 1 && !recordListActivity.selectMode);
        LayoutRecordEditBottomBinding layoutRecordEditBottomBinding = recordListActivity.bottomBinding;
        if (layoutRecordEditBottomBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomBinding");
            throw null;
        }
        QMUIButton btnDeleteFile = layoutRecordEditBottomBinding.deleteFileButton;
        Intrinsics.checkNotNullExpressionValue(btnDeleteFile, "btnDeleteFile");
        // deleteVisible is false, so this reduces to position == 1. Example: switching to position
        // 0 hides both buttons whatever the select mode.
        ViewUtils.setVisibleIf(btnDeleteFile, position == 1 ? true : deleteVisible);
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
