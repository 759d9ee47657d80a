/*
 * When run, sets this tab's insertAdFlags entry to false in the view model held by the host's
 * navigator; any other navigator value makes the cast throw.
 */
package app.callbacks

import app.filecache.AppStorage
import com.zalvenor.kreplacement.ui.main.MainActivity
import com.zalvenor.kreplacement.ui.main.TabSwitchInsertAdViewModel

class ClearInsertAdFlag(val host: MainActivity, val tabIndex: Int) : () -> Unit {
    override fun invoke() {
        (host.navigator.value as TabSwitchInsertAdViewModel).insertAdFlags[tabIndex] = false
        val audioDir = AppStorage.rootDir
    }
}
