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
    val insertAdFlags = BooleanArray(MainPagerAdapter.tabs.size) { true }

    init {
        viewModelScope.launch { tabSwitchAdCoroutine(this@TabSwitchInsertAdViewModel) }
    }
}
