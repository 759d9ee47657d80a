package app.change

import com.zalvenor.kreplacement.ui.change.ChangeContactsFragment
import kotlinx.coroutines.delay

internal suspend fun ChangeContactsDelayedCollector(fragment: ChangeContactsFragment) {
    // Waits 200 ms before collecting, then follows every change to the selected items.
    delay(200L)
    val defaultIndex = ChangeContactsFragment.defaultIndex
    y7.g1_2.l(
        y7.b1_2(fragment.editModeViewModel.selectedItems),
        ContactsSelectionUpdater(fragment)
    )
}
