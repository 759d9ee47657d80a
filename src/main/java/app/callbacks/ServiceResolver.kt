/*
 * Resolves a dependency from Koin by type through the owner's get, with mode picking the type.
 * Modes 0 and 2 share TransferService, and values outside 0 to 5 fall back to ConfigSource. Koin's
 * get throws when no definition for the type is registered.
 */
package app.callbacks

import android.content.ComponentCallbacks
import app.dialog.DialogManager
import org.koin.android.ext.android.get
import app.transfer.TransferManager
import app.wifidirect.TransferService
import appconfig.ConfigSource

class ServiceResolver(val owner: ComponentCallbacks, val mode: Int) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            // No qualifier and no parameters: the lookup is by type only.
            0 -> owner.get<TransferService>()
            1 -> owner.get<ConfigSource>()
            2 -> owner.get<TransferService>()
            3 -> owner.get<ConfigSource>()
            4 -> owner.get<DialogManager>()
            5 -> owner.get<TransferManager>()
            else -> owner.get<ConfigSource>()
        }
    }
}
