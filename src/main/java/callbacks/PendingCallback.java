/*
 * A single callback with no arguments, marking the moment storage access becomes available.
 */
package callbacks;

/**
 * A screen waiting for all-files access: BaseFragment keeps it and calls it once the access is
 * granted (FragmentAction mode 2).
 */
public interface PendingCallback {
    void onStoragePermissionGranted();
}
