/*
 * Resolves a view model for a fragment from the store of the activity that
 * FragmentActivityProvider supplies, choosing the class by kind. Each invoke reads the owner, its
 * store and its creation extras, then passes them with the value of y7.g1_2.x(fragment) to
 * c9.a_2.a.
 */
package app.transfer2

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.zalvenor.kreplacement.ui.main.TabSwitchInsertAdViewModel
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel

class TransferViewModelProvider(
    private val fragment: Fragment,
    private val ownerProvider: FragmentActivityProvider,
    private val kind: Int,
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        val owner: ViewModelStoreOwner = ownerProvider()
        val storeOwner = owner.viewModelStore
        // The activity's default extras are used when the owner is a ComponentActivity; otherwise
        // the fragment's own extras are used.
        val activityExtras: CreationExtras? = (owner as? ComponentActivity)?.defaultViewModelCreationExtras
        val defaultExtras = activityExtras ?: fragment.defaultViewModelCreationExtras
        val scope = y7.g1_2.x(fragment)
        // Kinds 0 and 1 select TransferViewModel. Any other kind, e.g. 2, selects
        // TabSwitchInsertAdViewModel.
        return when (kind) {
            KIND_TRANSFER, KIND_TRANSFER_MAIN ->
                c9.a_2.a(
                    TransferViewModel::class,
                    storeOwner,
                    defaultExtras,
                    scope,
                )
            else ->
                c9.a_2.a(
                    TabSwitchInsertAdViewModel::class,
                    storeOwner,
                    defaultExtras,
                    scope,
                )
        }
    }

    companion object {
        const val KIND_TRANSFER = 0
        const val KIND_TRANSFER_MAIN = 1
    }
}
