/*
 * Reacts only to tab selection, reading the selected tab's insert-ad flag by position from the
 * main screen's view model.
 */
package callbacks

import ads.AdHelper
import app.callbacks.ClearInsertAdFlag
import com.google.android.material.tabs.TabLayout
import com.zalvenor.kreplacement.ui.main.MainActivity
import com.zalvenor.kreplacement.ui.main.TabSwitchInsertAdViewModel

/**
 * Main tab switches: a tab whose insert-ad flag is set shows the insert ad, which clears the flag.
 */
class TabSelectedCallback(val host: MainActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val position = tab.position
        // The flags are indexed by tab position, so the array must have an entry for every tab.
        if ((host.navigator.value as TabSwitchInsertAdViewModel).insertAdFlags[position]) {
            AdHelper.showAd(14, host, ClearInsertAdFlag(host, position), null)
        }
    }

    /**
     * Leaving or reselecting a tab does nothing.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
