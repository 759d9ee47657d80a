/*
 * One shared instance, current, writes every line at info level under a fixed tag, not one per
 * caller.
 */
package app.http

import android.util.Log

/** The platform's log for HTTP lines (Android's log, tag OkHttp). */
class HttpPlatform {
    fun log(message: String) {
        Log.i("OkHttp", message)
    }

    companion object {
        @JvmStatic
        val current: HttpPlatform = HttpPlatform()
    }
}
