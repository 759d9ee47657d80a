/*
 * Collects combinedState from the fragment's secondaryViewModel into ChangeAppListCollector with
 * collectLatest, cancelling the work for an older state when a newer one arrives. The secondary
 * constructor ignores its continuation.
 */
package app.change

import com.zalvenor.kreplacement.ui.change.ChangeAppFragment
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class TransferStateCollector(
    private val fragment: ChangeAppFragment
) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: ChangeAppFragment, continuation: kotlin.coroutines.Continuation<*>?) : this(fragment)


    override suspend fun invoke(scope: CoroutineScope) {
        val vm = fragment.secondaryViewModel
        vm.combinedState.collectLatest(ChangeAppListCollector(fragment))
    }
}
