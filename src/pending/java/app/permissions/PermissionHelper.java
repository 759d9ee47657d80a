/*
 * Chooses the permission checker for the running SDK level once, in a static initializer, and
 * keeps it in a public static field. The checks run from level 34 down to 26, with
 * PermissionDefault for anything lower.
 */
package app.permissions;

import android.os.Build;

/**
 * 按系统版本选择权限检查实现
 */
public abstract class PermissionHelper {

    /**
     * The field is not final, so any code can replace the checker after the class loads.
     */
    public static PermissionDefault instance;

    static {
        // Testing the highest level first gives each device the newest matching subclass. Each
        // checker is built with 0 as its constructor argument.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            instance = new PermissionApi34(0);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            instance = new PermissionApi33(0);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            instance = new PermissionApi31(0);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            instance = new PermissionApi30(0);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            instance = new PermissionApi29(0);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            instance = new PermissionApi28(0);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            instance = new PermissionApi26(0);
        } else {
            instance = new PermissionDefault(0);
        }
    }
}
