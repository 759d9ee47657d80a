/*
 * Shows or hides the code container from the boolean codeVisible flow of the fragment's qrSizeLazy
 * holder, and invoke hands off to observe.
 */
package app.transfer2

import android.view.View
import com.zalvenor.kreplacement.ui.transfer.TransferCodeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class TransferCodeObserver(val fragment: TransferCodeFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * The second argument is ignored, so both constructors build the same observer.
     */
    constructor(fragment: TransferCodeFragment, completion: Any?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = observe()

    public suspend fun observe() {
        val sizeFlow = fragment.qrSizeLazy.value.codeVisible
        // The code uses GONE rather than INVISIBLE, so the hidden container takes no layout space.
        val finisher = { show: Boolean ->
            if (show) {
                // Show code container
                fragment.binding.layoutCodeContainer.setVisibility(View.VISIBLE)
            } else {
                // Hide code container
                fragment.binding.layoutCodeContainer.setVisibility(View.GONE)
            }
            Unit
        }

        sizeFlow.collectLatest { finisher(it) }
    }
}
