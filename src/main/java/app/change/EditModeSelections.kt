/*
 * Extension functions that either replace EditModeViewModel's app and contact selection sets
 * outright, or toggle them between all and none.
 */
package app.change

import app.apk.ApkInfo
import app.apk.ContentItem
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import contacts.Contact
import contacts.ContactItem

/**
 * The pickers' choice kept in the activity's EditModeViewModel: apps in apkSelection, contacts in
 * contactSelection. A picker starts from the summary's choice and hands its choice back on "next".
 */
fun EditModeViewModel.updateSelectionState(apps: List<ApkInfo>) {
    // toSet drops duplicate entries, and the previous choice is replaced, not merged.
    apkSelection.value = apps.toSet()
}

fun EditModeViewModel.updateSelectContacts(contacts: List<Contact>) {
    contactSelection.value = contacts.toSet()
}

/**
 * Select all / none of a picker's list (type 0 apps, 4 contacts): when every row is already chosen
 * the choice is emptied, else every row is chosen.
 */
fun EditModeViewModel.selectAll(type: Int, rows: List<*>) {
    // Any type other than 0 takes the contact branch.
    if (type == 0) {
        val apps = rows.filterIsInstance<ContentItem>().map { it.content }.toSet()
        // An empty set of rows never counts as all chosen. Rows [A, B] over the choice {A, B, C}
        // clear it completely, and over {A} they make the choice exactly {A, B}.
        apkSelection.value = if (apps.isNotEmpty() && apkSelection.value.containsAll(apps)) emptySet() else apps
        refresh()
    } else {
        val contacts = rows.filterIsInstance<ContactItem>().map { it.contact }.toSet()
        // The same toggle as for apps, applied to the ContactItem rows.
        contactSelection.value = if (contacts.isNotEmpty() && contactSelection.value.containsAll(contacts)) emptySet() else contacts
        refresh()
    }
}

fun EditModeViewModel.updateSelection(type: Int, rows: List<*>) = selectAll(type, rows)
