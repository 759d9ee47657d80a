package app.transfer2

import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.zalvenor.kreplacement.ui.transfer.TransferImageFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

/**
 * Pairs the view model's selection flow with a SelectionGroupSyncer bound to this fragment.
 */
suspend fun TransferImageCollector2(fragment: TransferImageFragment)
{
    fragment.getViewModel().selectionFlow.collectLatest(
        SelectionGroupSyncer(fragment)
    )
}

/** TransferImageLoadJob's handle on TransferImageCollector2. */
class TransferImageCollector2(private val fragment: TransferImageFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = TransferImageCollector2(fragment)
}

/** The chosen group titles (selectedPaths), as the image picker's group mirror reads them. */
val EditModeViewModel.selectionFlow: StateFlow<Set<String>>
    get() = selectedPaths

/** Mirrors the chosen group titles and the chosen images into the picker's adapter (SelectionGroupSyncer). */
fun SelectionGroupSyncer(fragment: TransferImageFragment): suspend (Set<String>) -> Unit =
    { SelectionGroupSyncer(fragment, null).invoke(it, null) }
