/*
 * Handles clicks on the main location list screen, with the constructor's mode choosing the
 * action. Mode 0 hides the tip layout. Any other mode checks the activity's item list: a non-empty
 * list passes a DialogCallback to AdHelper.show, and an empty one shows a toast.
 */
package app.clear;

import android.view.View;

import com.zalvenor.kreplacement.databinding.ActivityMainLocationListBinding;
import com.zalvenor.kreplacement.ui.clear.MainLocationListActivity;

import ads.AdHelper;
import app.task.DialogCallback;
import util.Checks;
import kotlin.jvm.internal.Intrinsics;

public final class ClearClickListener implements View.OnClickListener {
    /**
     * Set once at construction. Only 0 has its own case, so every other value takes the item-list
     * path, not just 1.
     */
    public final int mode;
    public final MainLocationListActivity locationActivity;

    public ClearClickListener(MainLocationListActivity mainLocationListActivity, int mode) {
        this.mode = mode;
        this.locationActivity = mainLocationListActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MainLocationListActivity locationActivity = this.locationActivity;
                Intrinsics.checkNotNullParameter(locationActivity, "this$0");
                ActivityMainLocationListBinding activityMainLocationListBinding = locationActivity.binding;
                if (activityMainLocationListBinding != null) {
                    activityMainLocationListBinding.tipLayout.setVisibility(View.GONE);
                    return;
                } else {
                    // A null binding throws Kotlin's uninitialized-property exception naming
                    // binding; the throw null after it only satisfies the compiler.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                MainLocationListActivity clearingActivity = this.locationActivity;
                Intrinsics.checkNotNullParameter(clearingActivity, "this$0");
                if (clearingActivity.itemList.size() > 0) {
                    // The work after the ad is handed to a DialogCallback in mode 2 rather than
                    // done in this listener.
                    AdHelper.show(10, clearingActivity, new DialogCallback(clearingActivity, 2), null);
                    return;
                } else {
                    // With an empty item list nothing else happens, and the toast text reports
                    // that there is no data to clean.
                    Checks.showToast(clearingActivity, "无数据清理", 0, 1500, null);
                    return;
                }
        }
    }
}
