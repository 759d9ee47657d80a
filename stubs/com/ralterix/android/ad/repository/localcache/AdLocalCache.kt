// Stand-in for the maker's ad module: its local cache of flags. It keeps them in the app's
// SharedPreferences (the Context comes from Koin, which the Application starts).
package com.ralterix.android.ad.repository.localcache

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.context.GlobalContext

object AdLocalCache {
    private fun prefs(): SharedPreferences =
        GlobalContext.get().get<Context>().getSharedPreferences("ad_local_cache", Context.MODE_PRIVATE)

    fun isPrivacyAgree(): Boolean = prefs().getBoolean("privacy_agree", false)

    fun setPrivacyAgree(agree: Boolean) {
        prefs().edit().putBoolean("privacy_agree", agree).apply()
    }

    fun getVipDialogShowed(): Boolean = prefs().getBoolean("vip_dialog_showed", false)

    fun setVipDialogShowed(showed: Boolean) {
        prefs().edit().putBoolean("vip_dialog_showed", showed).apply()
    }

    var currentTotalAdCount: Int
        get() = prefs().getInt("current_total_ad_count", 0)
        set(value) = prefs().edit().putInt("current_total_ad_count", value).apply()

    var currentAdValueCount: Int
        get() = prefs().getInt("current_ad_value_count", 0)
        set(value) = prefs().edit().putInt("current_ad_value_count", value).apply()

    @get:JvmName("getSysInfoReported\$core_release")
    @set:JvmName("setSysInfoReported\$core_release")
    var sysInfoReported: Boolean
        get() = prefs().getBoolean("sys_info_reported", false)
        set(value) = prefs().edit().putBoolean("sys_info_reported", value).apply()

    var accessCpmReported: Boolean
        get() = prefs().getBoolean("access_cpm_reported", false)
        set(value) = prefs().edit().putBoolean("access_cpm_reported", value).apply()

    var activeReported: Boolean
        get() = prefs().getBoolean("active_reported", false)
        set(value) = prefs().edit().putBoolean("active_reported", value).apply()

    var reActiveReported: Boolean
        get() = prefs().getBoolean("re_active_reported", false)
        set(value) = prefs().edit().putBoolean("re_active_reported", value).apply()

    var reActiveReportTime: Long
        get() = prefs().getLong("re_active_report_time", 0L)
        set(value) = prefs().edit().putLong("re_active_report_time", value).apply()
}
