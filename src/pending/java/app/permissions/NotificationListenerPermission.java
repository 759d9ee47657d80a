/*
 * Extends the base check with a real test for the notification-listener permission. It reads the
 * secure setting that lists enabled listener components and looks for one that belongs to this app
 * and whose class loads. Every other permission falls through to MarketUtils.isPermissionGranted.
 */
package app.permissions;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * 通知权限
 */
public abstract class NotificationListenerPermission extends MarketUtils {


    /**
     * 判断是否有通知栏权限
     *
     * @param mContext   上下文
     * @param permission 要检查的权限
     * @return 是否已授权
     */
    @Override
    public boolean isPermissionGranted(Context mContext,String permission) {

        if (StringUtils.isEqual(permission, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
            String pkgName = mContext.getPackageName();
            // The setting holds flattened ComponentName strings, such as "pkg/cls", separated by
            // colons.
            final String notificationListeners = Settings.Secure.getString(mContext.getContentResolver(), "enabled_notification_listeners");
            if (!TextUtils.isEmpty(notificationListeners)) {
                //如果开启的多个权限，他们之间用:隔开的
                final String[] listeners = notificationListeners.split(":");
                for (String name : listeners) {
                    final ComponentName component = ComponentName.unflattenFromString(name);
                    // An unparsable entry gives null and is skipped, as is any entry for another
                    // package.
                    if (component != null && TextUtils.equals(component.getPackageName(), pkgName)) {

                        //设置ComponentName对应的ClassName
                        String className = component.getClassName();
                        try {
                            // Loading the class confirms that the listed listener still exists in
                            // this app. A stale entry prints a stack trace, and the loop moves on
                            // to the next entry.
                            Class.forName(className);
                            return true;
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // Reached when the setting is empty or missing, or when no entry qualifies.
            return false;
        } else
            return super.isPermissionGranted(mContext, permission);
    }

    /**
     * The kind value goes through the one-argument constructor, so it is kept unchanged.
     */
    public NotificationListenerPermission(int kind) {
        super(kind);
    }
}
