/*
 * Holds a context and two callbacks, and start passes them to loadContacts on the object held in
 * the view model's receiveProgress.
 */
package app.transfer2

import android.content.Context
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel

public class TransferStarter(
    val model: TransferViewModel,
    val context: Context,
    val onSuccess: (Any?) -> Unit,
    val onFailure: () -> Unit
) {
    public suspend fun start() {
        val contactLoader = model.receiveProgress.value
        contactLoader.loadContacts(this.context, this.onSuccess, this.onFailure)
    }
}
