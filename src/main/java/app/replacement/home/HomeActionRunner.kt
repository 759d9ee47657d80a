/*
 * invoke only clears insertAdFlags[0] on the view model it gets from
 * YReplacementHomeFragment.getViewModel; it touches no other flag and requests nothing.
 */
package app.replacement.home

import com.zalvenor.kreplacement.ui.YReplacementHomeFragment

/**
 * A home button's no-permission step, run before the permission request: the request leaves and
 * re-enters the app, so the home tab's insert ad counts as shown.
 */
class HomeActionRunner(private val fragment: YReplacementHomeFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        YReplacementHomeFragment.getViewModel(fragment).insertAdFlags[0] = false
    }
}
