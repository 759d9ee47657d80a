/*
 * Re-enables the scanner after one second, unless cancelled during the wait.
 */
package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.ScanActivity
import kotlinx.coroutines.delay

suspend fun ScanActivityDelay(activity: ScanActivity)
{
    delay(1000L)
    activity.scanner.enabled = true
}
