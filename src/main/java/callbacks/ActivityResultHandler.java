/*
 * Callback for an activity-result launcher that re-runs the storage check for its fragment on
 * every return. The result's code and data are never read, so the check alone decides what happens
 * next.
 */
package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.callbacks.FragmentAction;
import com.zalvenor.kreplacement.ui.main.BaseFragment;

/**
 * Return from the all-files-access settings screen. Mode 0 (permissionLauncher) checks again
 * through requestStoragePermission, which starts the transfer service once access is held; mode 1
 * (manageStorageLauncher) checks again through FragmentAction mode 2, which tells the waiting
 * screen.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {

    public final BaseFragment fragment;

    public final int mode;

    public ActivityResultHandler(BaseFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Any mode other than 0 takes the FragmentAction path, not only 1.
        if (mode == 0) {
            BaseFragment.requestStoragePermission(fragment);
        } else {
            new FragmentAction(fragment, 2).invoke();
        }
    }
}
