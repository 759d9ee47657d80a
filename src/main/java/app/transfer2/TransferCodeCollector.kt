/*
 * Keeps the device name label in step with the deviceName flow from the fragment's lazy holder.
 * invoke and collect run the same suspending collection.
 */
package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferCodeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

public class TransferCodeCollector(val fragment: TransferCodeFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: TransferCodeFragment, completion: Any?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = collect()

    public suspend fun collect() {
        val stateFlow = fragment.deviceNameLazy.value.deviceName
        val handler = { deviceName: String? ->
            if (deviceName?.isNotEmpty() == true) {
                fragment.binding.tvDeviceName.setText(deviceName)
            }
            Unit
        }

        stateFlow.collectLatest { handler(it) }
    }
}
