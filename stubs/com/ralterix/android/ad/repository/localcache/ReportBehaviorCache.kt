// Stand-in for the maker's ad module: the report rules the ad server sent (ReportBehaviorBean),
// kept in the app's SharedPreferences like AdLocalCache. A cpm value <= 0 switches its count off.
package com.ralterix.android.ad.repository.localcache

import android.content.Context
import android.content.SharedPreferences
import com.ralterix.android.ad.repository.model.ReportBehaviorBean
import org.koin.core.context.GlobalContext

object ReportBehaviorCache {
    private fun prefs(): SharedPreferences =
        GlobalContext.get().get<Context>().getSharedPreferences("ad_report_behavior", Context.MODE_PRIVATE)

    fun save(bean: ReportBehaviorBean) {
        prefs().edit()
            .putInt("active_ad_value_count", bean.activeAdValueCount)
            .putInt("splash", bean.splashCpmValue)
            .putInt("video", bean.videoCpmValue)
            .putInt("insert", bean.insertCpmValue)
            .putInt("feed", bean.feedCpmValue)
            .apply()
    }

    fun getSplashCpmValue(): Int = prefs().getInt("splash", 0)
    fun getVideoCpmValue(): Int = prefs().getInt("video", 0)
    fun getInsertCpmValue(): Int = prefs().getInt("insert", 0)
    fun getFeedCpmValue(): Int = prefs().getInt("feed", 0)

    /** Activation is reported once, when enough ads above their cpm value have loaded. */
    fun canReportActive(): Boolean {
        val needed = prefs().getInt("active_ad_value_count", 0)
        return !AdLocalCache.activeReported && needed > 0 && AdLocalCache.currentAdValueCount >= needed
    }
}
