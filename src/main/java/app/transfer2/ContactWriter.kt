/*
 * Turns the fragment's received items of type 4 into Contact objects and hands them to the loader
 * in the fragment's lazy holder for writing. A DialogAction is the success callback and
 * ContactWriteFailed the failure one.
 */
package app.transfer2

import app.callbacks.DialogAction
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment
import contacts.Contact

 public class ContactWriter(val fragment: TransferReceiveFragment) {
    public suspend fun write() {
        val contactFiles = fragment.transferManager.receivedItems.filter { it.type == 4 }
        // With no such items nothing is written and neither callback runs.
        if (contactFiles.isEmpty()) return

        val contacts = mutableListOf<Contact>()
        for (file in contactFiles) {
            val name = file.name
            val phone = file.data
            contacts.add(Contact(0, name, phone))
        }

        val contactLoader = fragment.lazyHolder.value
        val context = fragment.requireContext()

        val onSuccess = DialogAction(1, fragment, contactFiles)

        val onFailure = ContactWriteFailed.INSTANCE

        contactLoader.writeContacts(context, ArrayList(contacts), onSuccess, onFailure)
    }
}
