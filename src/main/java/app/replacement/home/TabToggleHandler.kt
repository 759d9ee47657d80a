/*
 * Switches the transfer screen between its send and receive tabs, with the tab fixed at
 * construction: id 0 picks send, and every other id picks receive.
 */
package app.replacement.home

import android.view.View
import app.filecache.ViewUtils
import com.zalvenor.kreplacement.databinding.FragmentYreplacementBinding

class TabToggleHandler(private val binding: FragmentYreplacementBinding, private val tabId: Int) : (View) -> Unit {
    override fun invoke(view: View) = onTabClick(view)

    fun onTabClick(view: View) {
        // Each branch sets the two buttons' isSelected to opposite values and shows only the
        // matching content view, so exactly one tab appears selected.
        when (tabId) {
            0 -> {
                binding.btnTransferSend.isSelected = true
                binding.btnTransferReceive.isSelected = false
                val contentSent = binding.contentSent
                ViewUtils.show(contentSent)
                ViewUtils.hide(binding.contentReceive)
            }

            else -> {
                binding.btnTransferSend.isSelected = false
                binding.btnTransferReceive.isSelected = true
                ViewUtils.hide(binding.contentSent)
                ViewUtils.show(binding.contentReceive)
            }
        }
    }
}
