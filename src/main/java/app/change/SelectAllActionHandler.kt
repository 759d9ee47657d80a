/*
 * Handles two actions on the select-all screen. Mode 0 finishes the hosting activity, and any
 * other mode starts SelectAllCollector on the main thread in the fragment's lifecycle scope.
 */
package app.change

import androidx.lifecycle.lifecycleScope
import com.zalvenor.kreplacement.ui.change.SelectAllFragment
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SelectAllActionHandler(
    private val fragment: SelectAllFragment,
    private val mode: Int
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                // Finishing the activity also removes this fragment along with it.
                fragment.requireActivity().finish()
            }

            else -> {
                // This coroutine is cancelled when the fragment's lifecycle is destroyed.
                fragment.lifecycleScope.launch(
                    Dispatchers.Main,
                    block = SelectAllCollector(fragment, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }
}
