package app.replacement.home

import android.view.View
import app.filecache.hide
import app.filecache.show
import com.zalvenor.kreplacement.databinding.FragmentYreplacementBinding

/**
 * tabId 0 selects the sent tab; any other value selects the receive tab.
 */
class TabToggleHandler(private val tabId: Int, private val binding: FragmentYreplacementBinding) {
    fun onTabClick(view: View) {
        when (tabId) {
            0 -> {
                // Selection flags and content visibility are always set together, so exactly one
                // tab and one pane show.
                binding.tabSent.isSelected = true
                binding.tabReceive.isSelected = false
                val contentSent = binding.contentSent
                contentSent.show()
                binding.contentReceive.hide()
            }

            else -> {
                binding.tabSent.isSelected = false
                binding.tabReceive.isSelected = true
                binding.contentSent.hide()
                binding.contentReceive.show()
            }
        }
    }
}
