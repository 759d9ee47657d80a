/*
 * Chooses a job by i: 0 takes a contact list and starts TransferContactsCollector for it on
 * Dispatchers.Main, and any other value ignores its argument and passes the adapter's current list
 * and the fragment's type to selectAll.
 */
package app.transfer2

import androidx.lifecycle.lifecycleScope
import app.change.selectAll
import com.zalvenor.kreplacement.ui.transfer.TransferContactsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TransferContactsLambda(
    private val fragment: TransferContactsFragment,
    private val i: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        if (i == 0) {
            val contactEntityList = value as List<*>
            // getViewLifecycleOwner throws while the fragment has no view.
            val owner = fragment.getViewLifecycleOwner()
            val scope = owner.lifecycleScope

            scope.launch(Dispatchers.Main, block = TransferContactsCollector(fragment, contactEntityList))
        } else {
            val model = fragment.getEditModeViewModel()
            val list = fragment.adapter.currentList
            model.selectAll(fragment.getType(), list)
        }
    }
}
