/*
 * Two coroutine bodies for the installed-apps page. Each collects one flow of the fragment's view
 * models with collectLatest, so a new value cancels the collector still handling the previous one.
 * The collectors are cast to plain suspend (Any?) -> Unit functions so they can be passed whatever
 * the flows' element types are.
 */
package app.transfer2

import com.zalvenor.kreplacement.ui.transfer.TransferAppFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

/** TransferAppCollector's first child: each list of installed apps (TransferViewModel.combinedState) goes to AppListCollector. */
class AppListLoader(private val fragment: TransferAppFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.transferViewModel.combinedState.collectLatest(AppListCollector(fragment, null) as suspend (Any?) -> Unit)
    }
}

/** TransferAppCollector's second child: each choice of apps (EditModeViewModel.apkSelection) goes to SelectionCollector. */
class AppStatusLoader(private val fragment: TransferAppFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.editModeViewModel.value.apkSelection.collectLatest(SelectionCollector(fragment, null) as suspend (Any?) -> Unit)
    }
}
