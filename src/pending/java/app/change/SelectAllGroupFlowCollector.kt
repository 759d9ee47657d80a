package app.change

import com.zalvenor.kreplacement.ui.change.SelectAllFragment

internal suspend fun SelectAllGroupFlowCollector(fragment: SelectAllFragment) {
    // Follows the group flow for as long as the calling coroutine stays active.
    y7.g1_2.l(SelectAllFragment.viewModelOf(fragment).groupFlow, SelectAllGroupUpdater(fragment))
}
