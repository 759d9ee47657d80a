/*
 * Answers on every read, with nothing cached, whether the active network offers internet
 * capability. The Context comes from Koin's global container each time.
 */
package app.feed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.koin.core.context.GlobalContext

/** The device's network state, read when asked. */
object ThumbnailSource {
    @JvmField
    val networkAvailable = NetworkState()

    class NetworkState {
        /** True when the active network reaches the internet. */
        val value: Boolean
            get() {
                val manager = GlobalContext.get().get<Context>()
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // When capabilities are missing, as they are with no active network, the answer is
                // false.
                val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
                return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
    }
}
