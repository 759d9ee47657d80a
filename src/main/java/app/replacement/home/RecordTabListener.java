/*
 * Keeps the record fragment's save and delete-file buttons in step with the selected tab. On each
 * selection it reads the tab position and the fragment's isEditMode flag, which
 * EditModeUiCoroutine writes. It then sets each button's visibility through ViewUtils. Reselect
 * and unselect events are ignored, so reselecting the current tab does not refresh the buttons.
 */
package app.replacement.home;

import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeConstraintLayout;
import com.zalvenor.kreplacement.databinding.FragmentYreplacementRecordBinding;
import com.zalvenor.kreplacement.databinding.LayoutRecordEditBottomBinding;
import com.zalvenor.kreplacement.ui.YReplacementRecordFragment;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.layout.QMUIButton;

import kotlin.jvm.internal.Intrinsics;

import app.filecache.ViewUtils;

public final class RecordTabListener implements TabLayout.OnTabSelectedListener {
    public final YReplacementRecordFragment fragment;

    public RecordTabListener(YReplacementRecordFragment yReplacementRecordFragment) {
        this.fragment = yReplacementRecordFragment;
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        // Kotlin's parameter check throws if the tab layout passes a null tab.
        Intrinsics.checkNotNullParameter(tab, "tab");
        int position = tab.getPosition();
        int i = YReplacementRecordFragment.DEFAULT_TAB_INDEX;
        YReplacementRecordFragment yReplacementRecordFragment = this.fragment;
        ViewBinding viewBinding = yReplacementRecordFragment.binding;
        // Throws NullPointerException if the main binding is null when a tab event arrives.
        Intrinsics.checkNotNull(viewBinding);
        ShapeConstraintLayout btnSave = ((FragmentYreplacementRecordBinding) viewBinding).btnSave;
        Intrinsics.checkNotNullExpressionValue(btnSave, "btnSave");
        // Save needs tab 1 outside edit mode. Position 1 while editing hides it, and position 0
        // always hides it.
        ViewUtils.setVisibleIf(btnSave, position == 1 && !yReplacementRecordFragment.isEditMode);
        LayoutRecordEditBottomBinding layoutRecordEditBottomBinding = yReplacementRecordFragment.bottomBinding;
        if (layoutRecordEditBottomBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomBinding");
            // bottomBinding must be initialised before any tab event fires; otherwise Kotlin's
            // uninitialized-property exception is thrown.
            throw null;
        }
        QMUIButton btnDeleteFile = layoutRecordEditBottomBinding.deleteFileButton;
        Intrinsics.checkNotNullExpressionValue(btnDeleteFile, "btnDeleteFile");
        // Delete-file depends only on the position, so on tab 1 it stays visible in both modes.
        ViewUtils.setVisibleIf(btnDeleteFile, position == 1);
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
