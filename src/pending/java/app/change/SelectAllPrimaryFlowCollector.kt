package app.change

import com.zalvenor.kreplacement.ui.change.SelectAllFragment

internal suspend fun SelectAllPrimaryFlowCollector(fragment: SelectAllFragment) {
    // Suspends while it collects the list flow, until the coroutine is cancelled.
    y7.g1_2.l(SelectAllFragment.viewModelOf(fragment).listFlow, SelectAllListCollector(fragment))
}
