package app.change

import com.zalvenor.kreplacement.ui.change.SelectAllFragment

internal suspend fun SelectAllTertiaryFlowCollector(fragment: SelectAllFragment) {
    val selectedIds = SelectAllFragment.viewModelOf(fragment).selectedIds
    // Recounts the selection each time the selected IDs change.
    y7.g1_2.l(selectedIds, SelectAllCountJob(fragment))
}
