// Stand-in for the maker's ad module: the config it gets from its ad-config server. Here the
// values come from settings (system properties ad.businessId, ad.privacyStrict).
package com.ralterix.android.ad.repository.localcache

object AdConfigCache {
    var businessId: String = System.getProperty("ad.businessId", "")

    // Whether the launcher's privacy dialog asks for the box to be ticked (strict layout).
    var privacyStrict: Boolean = System.getProperty("ad.privacyStrict", "false").toBoolean()

    // Set from the ad server's black-list answer (device black-listed: no ads).
    @set:JvmName("setBlack\$core_release")
    var black: Boolean = false
}
