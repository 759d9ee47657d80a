package app.change

import com.zalvenor.kreplacement.ui.change.SelectAllFragment

internal suspend fun SelectAllSecondaryFlowCollector(fragment: SelectAllFragment) {
    // Suspends while collecting the size flow, updating the label on each value.
    y7.g1_2.l(
        SelectAllFragment.viewModelOf(fragment).sizeFlow,
        SizeLabelUpdater(fragment)
    )
}
