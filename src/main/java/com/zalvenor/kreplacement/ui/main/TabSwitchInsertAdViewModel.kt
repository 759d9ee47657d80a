/*
 * Holds the per-tab insert-ad flags for the main screen and starts tabSwitchAdCoroutine, which
 * runs in the view model's scope until the view model is cleared.
 */
package com.zalvenor.kreplacement.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks.tabSwitchAdCoroutine
import kotlinx.coroutines.launch

/**
 * One flag per main tab: while set, switching to that tab shows the insert ad (which clears it).
 * The flags are set again each time the app comes back from the background.
 */
class TabSwitchInsertAdViewModel : ViewModel() {
    /**
     * The array is sized to MainPagerAdapter.tabs, and every flag starts true.
     */
    val insertAdFlags = BooleanArray(MainPagerAdapter.tabs.size) { true }

    /**
     * Set by the no-permission step of ChangeFragment / TransferFragment (receive and send buttons
     * like the home tab's): the permission request leaves and re-enters the app, so the home tab's
     * insert ad counts as shown, as HomeActionRunner does.
     */
    var adHandled: Boolean
        get() = !insertAdFlags[0]
        set(value) {
            // Only tab 0, the home tab, is tied to this property: true clears its flag and false
            // sets it again.
            insertAdFlags[0] = !value
        }

    /**
     * Another name for adHandled; reads and writes go straight through to it.
     */
    var handled: Boolean by ::adHandled

    init {
        viewModelScope.launch { tabSwitchAdCoroutine(this@TabSwitchInsertAdViewModel) }
    }
}
