/*
 * Runs two coroutine bodies one after the other: LocationImageLoadCoroutine on Dispatchers.IO,
 * then ImageListRefresher on Dispatchers.Main once the first has returned.
 */
package app.clear

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.zalvenor.kreplacement.ui.clear.LocationImageListActivity

class LocationImageListLoader(private val mActivity: LocationImageListActivity) {
    /**
     * Suspends until both steps finish; if the first step throws, the second never runs.
     */
    suspend fun load() {
        // Images load on IO before the refresher updates the UI on Main.
        withContext(Dispatchers.IO, LocationImageLoadCoroutine(mActivity, null) as suspend CoroutineScope.() -> Any?)
        withContext(Dispatchers.Main, ImageListRefresher(mActivity, null) as suspend CoroutineScope.() -> Any?)
    }
}
