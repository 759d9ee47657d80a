/*
 * Watches the deviceNameLazy state: true finishes the hosting activity, and false starts the
 * fragment's image loading.
 */
package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferCodeFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * 处理应用事件和更新UI
 */
class TransferCodeCollector2(private val fragment: TransferCodeFragment) {
    suspend fun collectAppState() {
        fragment.deviceNameLazy.value.state.collectLatest { value ->
            if (value) {
                // When the fragment is detached, activity is null and nothing happens.
                fragment.activity?.finish()
            } else {
                fragment.initImageLoadAsync()
            }
        }
    }
}
