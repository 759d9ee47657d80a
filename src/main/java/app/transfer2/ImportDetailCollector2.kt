/*
 * Shows the view model's finalPath text on the import detail screen. It collects while the
 * activity is at least CREATED and restarts each time it reaches that state again.
 */
package app.transfer2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalvenor.kreplacement.ui.transfer.ImportDetailActivity

public class ImportDetailCollector2(val activity: ImportDetailActivity) {
    public suspend operator fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            val model = activity.model
            val stateFlow = model.finalPath
            val handler = { text: String ->
                if (text.isNotEmpty()) {
                    activity.binding.tvFinalPath.setText(text)
                }
                Unit
            }

            stateFlow.collect { handler(it) }
        }
    }
}
