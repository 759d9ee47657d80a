/*
 * Holds one fixed array of Android permission name strings, each with a comment above it giving
 * its meaning. The class is abstract and has no other members, so callers read
 * PermissionList.permissions directly without making an instance.
 */
package app.permissions;

/**
 * 权限列表
 */
public abstract class PermissionList {

    /**
     * The final keyword fixes only the array reference; its elements stay writable, so a change to
     * any entry is seen by every reader. Entries keep the order in which they are written here.
     */
    public static final String[] permissions = {
            /**
             * 允许管理外部存储
             */
            "android.permission.MANAGE_EXTERNAL_STORAGE",

            /**
             * 允许安装请求
             */
            "android.permission.REQUEST_INSTALL_PACKAGES",

            /**
             * 允许显示系统窗口
             */
            "android.permission.SYSTEM_ALERT_WINDOW",

            /**
             * 允许写入修改，系统设置权限
             */
            "android.permission.WRITE_SETTINGS",

            /**
             * 允许获取通知栏权限
             */
            "android.permission.NOTIFICATION_SERVICE",

            /**
             * 允许获取应用使用情况
             */
            "android.permission.PACKAGE_USAGE_STATS",

            /**
             * 允许设置精确的定时闹钟
             */
            "android.permission.SCHEDULE_EXACT_ALARM",

            /**
             * 允许绑定通知监听服务
             */
            "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE",

            /**
             * 允许访问通知策略
             */
            "android.permission.ACCESS_NOTIFICATION_POLICY",

            /**
             * 允许忽略系统电池优化
             */
            "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS",

            /**
             * 允许Vpn服务权限
             */
            "android.permission.BIND_VPN_SERVICE",

            /**
             * 允许画中画
             */
            "android.permission.PICTURE_IN_PICTURE"
    };

}
