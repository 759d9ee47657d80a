/*
 * Waits about eleven seconds, then stops ScanActivity on the main dispatcher if its view model's
 * activeCount is zero.
 */
package app.transfer2

import androidx.lifecycle.lifecycleScope
import com.zalvenor.kreplacement.ui.transfer.ScanActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 扫描结束
 */
class ScanActivityPoller(private val activity: ScanActivity) {
    
    suspend fun poll() {
        // 等待 11 秒
        for (counter in 0..10) {
            // Each delay is cancellable, so cancelling the caller skips both the check and the
            // stop.
            delay(1000L)
        }
        // 检查数量是否为0
        if (activity.viewModelLazy.value.activeCount.value == 0) {
            // 切换到主线程
            activity.lifecycleScope.launch(Dispatchers.Main) {
                activity.stop()
            }
        }
    }
}
