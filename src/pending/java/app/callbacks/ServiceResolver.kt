package app.callbacks

import android.content.ComponentCallbacks
import app.dialog.DialogManager
import app.koin.KoinScopeHelper
import app.transfer.TransferManager
import app.wifidirect.TransferService
import appconfig.ConfigSource

class ServiceResolver(val owner: ComponentCallbacks, val mode: Int) : () -> Any {
    override fun invoke(): Any {
        // Each call resolves from the owner's scope again. Modes 0 and 2 return the same type, and
        // so do 1, 3 and unknown modes.
        return when (mode) {
            // The two null arguments are qualifier and parameters, so the lookup is by type only.
            0 -> KoinScopeHelper.getScope(owner).get(null, TransferService::class, null)
            1 -> KoinScopeHelper.getScope(owner).get(null, ConfigSource::class, null)
            2 -> KoinScopeHelper.getScope(owner).get(null, TransferService::class, null)
            3 -> KoinScopeHelper.getScope(owner).get(null, ConfigSource::class, null)
            4 -> KoinScopeHelper.getScope(owner).get(null, DialogManager::class, null)
            5 -> KoinScopeHelper.getScope(owner).get(null, TransferManager::class, null)
            else -> KoinScopeHelper.getScope(owner).get(null, ConfigSource::class, null)
        }
    }
}
