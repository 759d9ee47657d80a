package app.change

import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.d_2
import com.zalvenor.kreplacement.ui.change.SelectAllFragment
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers

internal class SelectAllActionHandler(
    private val fragment: SelectAllFragment,
    private val mode: Int
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                fragment.requireActivity().finish()
            }

            else -> {
                // Uses the fragment's lifecycle scope, so the job is cancelled when the fragment
                // is destroyed.
                d_2.K(
                    fragment.lifecycleScope,
                    Dispatchers.Main,
                    null,
                    { SelectAllActionJob(fragment) },
                    2
                )
            }
        }
    }
}
