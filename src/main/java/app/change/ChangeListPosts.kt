/*
 * Small helpers that post load results into ChangeViewModel's state, plus a callback that adds the
 * loaded contacts to a category list.
 */
package app.change

import app.filecache.FileTypeItem
import com.ralterix.android.filemanager.model.FileItem
import com.zalvenor.kreplacement.ui.change.ChangeViewModel
import contacts.ContactItem
import contacts.ContactListItem

/** Start of a category load: the app list of an earlier load is dropped. */
internal fun LoadAppsCoroutine(viewModel: ChangeViewModel) {
    // Posts an empty list, not null, so observers keep receiving a list.
    viewModel.appList.value = emptyList()
}

/** Hands the A-Z grouped app list (GroupItem headers and ContentItem rows) to the app picker. */
internal fun PostAppListCoroutine(viewModel: ChangeViewModel, list: List<Any>) {
    viewModel.appList.value = list
}

/** Hands the files found for a media tab (1 images) to the view model. */
internal fun PostImageListCoroutine(viewModel: ChangeViewModel, tab: Int, list: List<FileItem>) {
    // mediaList(tab) selects the holder for that tab, and the new list replaces whatever it held
    // instead of merging with it.
    viewModel.mediaList(tab).value = list
}

/**
 * The contacts loader's callback: appends the contacts category (its id given) to the category list
 * being built, with the contacts (not the letter headers) as its list.
 */
class VideoPreviewExpandServiceSupplier(private val groups: MutableList<FileTypeItem>, private val id: Int) :
    (List<ContactListItem>) -> Unit {
    override fun invoke(items: List<ContactListItem>) {
        // filterIsInstance drops every row that is not a ContactItem, so the count covers people
        // only: [header A, Ann, Al] gives 2.
        val contacts = items.filterIsInstance<ContactItem>().map { it.contact }
        // The category is appended at the end of groups, after any categories added earlier.
        groups.add(FileTypeItem(id, "通讯录", null, null, contacts, contacts.size, 0L))
    }
}
