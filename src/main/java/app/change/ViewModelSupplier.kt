/*
 * Resolves an activity's view model by a fixed index through Koin. Index 0 gives ChangeViewModel,
 * 2 gives EditModeViewModel, 3 gives TabSwitchInsertAdViewModel and 4 gives RecordViewModel.
 * Indexes 1, 5, 6, 7 and any other value give TransferViewModel. Every branch goes through
 * appViewModel, which resolves against the activity's own ViewModelStore.
 */
package app.change

import androidx.activity.ComponentActivity
import com.zalvenor.kreplacement.ui.change.ChangeViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel
import kotlin.reflect.KClass

internal class ViewModelSupplier(
    private val activity: ComponentActivity,
    private val index: Int,
) : ActionCallback<androidx.lifecycle.ViewModel> {
    /**
     * Negative indexes also reach the else branch and get TransferViewModel. Because the store
     * belongs to the activity, repeated calls for the same class should return the stored instance
     * rather than a new one.
     */
    override fun invoke(): androidx.lifecycle.ViewModel = when (index) {
        0 -> activity.appViewModel(ChangeViewModel::class)
        1 -> activity.appViewModel(com.zalvenor.kreplacement.ui.transfer.TransferViewModel::class)
        2 -> activity.appViewModel(com.zalvenor.kreplacement.ui.files.EditModeViewModel::class)
        3 -> activity.appViewModel(com.zalvenor.kreplacement.ui.main.TabSwitchInsertAdViewModel::class)
        4 -> activity.appViewModel(com.zalvenor.kreplacement.ui.record.RecordViewModel::class)
        5 -> activity.appViewModel(com.zalvenor.kreplacement.ui.transfer.TransferViewModel::class)
        6 -> activity.appViewModel(com.zalvenor.kreplacement.ui.transfer.TransferViewModel::class)
        7 -> activity.appViewModel(com.zalvenor.kreplacement.ui.transfer.TransferViewModel::class)
        else -> activity.appViewModel(com.zalvenor.kreplacement.ui.transfer.TransferViewModel::class)
    }
}

/** The activity's view model of [clazz], from the app's Koin view-model definitions (Koin's getViewModel). */
@OptIn(KoinInternalApi::class)
internal fun <T : androidx.lifecycle.ViewModel> ComponentActivity.appViewModel(clazz: KClass<T>): T =
    resolveViewModel(clazz, viewModelStore, extras = defaultViewModelCreationExtras, scope = getKoinScope())
