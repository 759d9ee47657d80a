// Stand-in for the maker's ad module: how many local (house) reward videos the ad server allows
// (AdLoopPlayBean), kept in the app's SharedPreferences like AdLocalCache.
package com.ralterix.android.ad.repository.localcache

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.context.GlobalContext

object AdLoopPlayCache {
    private fun prefs(): SharedPreferences =
        GlobalContext.get().get<Context>().getSharedPreferences("ad_loop_play", Context.MODE_PRIVATE)

    var localRewardTimes: Int
        get() = prefs().getInt("local_reward_times", 0)
        set(value) = prefs().edit().putInt("local_reward_times", value).apply()

    @JvmStatic
    fun canLoadLocalReward(): Boolean = localRewardTimes > 0
}
