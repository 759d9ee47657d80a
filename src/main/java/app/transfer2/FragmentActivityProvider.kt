package app.transfer2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

// Supplies the fragment's host activity; every kind returns the same activity
class FragmentActivityProvider(
    private val fragment: Fragment,
    private val kind: Int,
) : () -> FragmentActivity {

    /**
     * The kind is ignored here; requireActivity throws if the fragment is not attached.
     */
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
