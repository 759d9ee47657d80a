package app.replacement.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.zalvenor.kreplacement.ui.main.TabSwitchInsertAdViewModel

/**
 * The lazy view model of a main-tab fragment: the tab-switch insert-ad view model, kept by the
 * owner HostActivityProvider picks (the host activity, shared by the tabs).
 */
class LazyFactory(
    private val fragment: Fragment,
    private val ownerProvider: HostActivityProvider,
    private val kind: Int
) : () -> ViewModel {
    override fun invoke(): ViewModel =
        ViewModelProvider(ownerProvider() as ViewModelStoreOwner)[TabSwitchInsertAdViewModel::class.java]
}
