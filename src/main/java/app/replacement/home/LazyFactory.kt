/*
 * invoke asks ownerProvider for the owner and gets the view model from a ViewModelProvider on it.
 * The owner's store keeps the instances, so repeated calls and sibling fragments share one view
 * model per class.
 */
package app.replacement.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.zalvenor.kreplacement.ui.main.TabSwitchInsertAdViewModel
import com.zalvenor.kreplacement.ui.record.RecordViewModel

/**
 * The lazy view model of a main-tab fragment, kept by the owner HostActivityProvider picks (the host
 * activity, shared by the tabs): RecordViewModel for the records tab (kind 1) and RecordFragment
 * (kind 15), else the tab-switch insert-ad view model.
 */
class LazyFactory(
    private val fragment: Fragment,
    private val ownerProvider: HostActivityProvider,
    private val kind: Int
) : () -> ViewModel {
    /**
     * Any kind other than 1 or 15 falls through to TabSwitchInsertAdViewModel.
     */
    override fun invoke(): ViewModel =
        ViewModelProvider(ownerProvider() as ViewModelStoreOwner)[
            if (kind == 1 || kind == 15) RecordViewModel::class.java else TabSwitchInsertAdViewModel::class.java]
}
