package app.change

import com.zalvenor.kreplacement.ui.change.SelectAllFragment

internal suspend fun SelectAllStateFlowCollector(fragment: SelectAllFragment) {
    // Collects the view model's state and hands each value to the state handler.
    y7.g1_2.l(
        y7.b1_2(SelectAllFragment.viewModelOf(fragment).state),
        SelectAllStateHandler(2)
    )
}
