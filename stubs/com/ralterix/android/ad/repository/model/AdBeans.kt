// Stand-in for the maker's ad module: the beans its ad server answers with (fields as the app
// reads them). save() keeps a bean's values in the module's caches.
package com.ralterix.android.ad.repository.model

import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.ad.repository.localcache.AdLoopPlayCache
import com.ralterix.android.ad.repository.localcache.ReportBehaviorCache
import java.io.Serializable

data class AdConfigBean(val businessId: String? = null, val insertCodeId: String? = null) {
    fun save() {
        if (!businessId.isNullOrEmpty()) AdConfigCache.businessId = businessId
    }
}

data class AdLoopPlayBean(val localRewardTimes: Int = 0) {
    fun save() {
        AdLoopPlayCache.localRewardTimes = localRewardTimes
    }
}

data class ReportBehaviorBean(
    val activeAdValueCount: Int = 0,
    val splashCpmValue: Int = 0,
    val videoCpmValue: Int = 0,
    val insertCpmValue: Int = 0,
    val feedCpmValue: Int = 0
) {
    fun save() {
        ReportBehaviorCache.save(this)
    }
}

data class BlackBean(val isBlack: String = "0")

data class InsertBean(val title: String? = null, val imageUrl: String? = null, val linkUrl: String? = null) : Serializable

data class SplashBean(val title: String? = null, val imageUrl: String? = null, val linkUrl: String? = null) : Serializable

data class VideoBean(val title: String? = null, val videoUrl: String? = null, val linkUrl: String? = null) : Serializable

data class FeedBean(
    val title: String? = null,
    val intro: String? = null,
    val buttonText: String? = null,
    val buttonTextColor: String? = null,
    val buttonBgColor: String? = null,
    val adPlatform: String? = null,
    val linkUrl: String? = null
) : Serializable
