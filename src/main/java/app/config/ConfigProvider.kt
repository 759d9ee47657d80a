/*
 * Reads channel settings from the app's own manifest meta-data and string resources for users of
 * ConfigSource.
 */
package app.config

import android.content.Context
import android.content.pm.PackageManager
import appconfig.ConfigSource
import com.whymkj.swapout.R

/**
 * Channel settings: the channel comes from the manifest's CHANNEL meta-data, the suffix that the
 * protocol page addresses end in from a string resource.
 */
class ConfigProvider(val context: Context) : ConfigSource {

    /**
     * Read once and then cached. If the metaData bundle or the CHANNEL key is missing, the default
     * channel string is used instead.
     */
    val channel: String by lazy {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        info.metaData?.get("CHANNEL")?.toString() ?: context.getString(R.string.config_default_channel)
    }

    /**
     * realChannel and code both return the cached channel. urlSuffix and path read the resource
     * again on every access.
     */
    val realChannel: String get() = channel

    /** The channel code, e.g. "004". */
    val code: String get() = channel

    val urlSuffix: String get() = context.getString(R.string.config_url_suffix)

    val path: String get() = urlSuffix
}
