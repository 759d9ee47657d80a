package app.replacement.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class HostActivityProvider(private val fragment: Fragment, private val selector: Int) {
    // Some selectors yield the fragment itself, all others its host activity.
    operator fun invoke(): Any {
        return when (selector) {
            3, 4, 6, 7, 10 -> fragment
            else -> requireHostActivity()
        }
    }

    private fun requireHostActivity(): FragmentActivity {
        // Throws if the fragment is not attached to an activity.
        return fragment.requireActivity()
    }
}
