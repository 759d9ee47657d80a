/*
 * Waits 800 ms, runs a LocationLoader block on the IO dispatcher, then a LocationListSetup block
 * on the Main dispatcher.
 */
package app.clear

import com.zalvenor.kreplacement.ui.clear.MainLocationListActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun runLocationListJob(activity: MainLocationListActivity) {
    delay(800)
    // withContext suspends until this block returns, so the Main step never starts before loading
    // ends.
    withContext(Dispatchers.IO, LocationLoader(activity, null) as suspend CoroutineScope.() -> Any?)
    withContext(Dispatchers.Main, LocationListSetup(activity, null) as suspend CoroutineScope.() -> Any?)
}
