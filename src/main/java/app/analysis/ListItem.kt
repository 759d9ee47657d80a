/*
 * ListItem is an empty marker, so rows are told apart only by their class, TitleItem or
 * FileItemData. In FileItemData, file is set from fileItem and holds the same reference.
 */
package app.analysis

import com.ralterix.android.filemanager.model.FileItem

/**
 * One row of the file lists: a group title ([TitleItem]) or one file ([FileItemData]).
 */
interface ListItem

/** A group title row; the title names the group (a date or a folder). */
data class TitleItem(@JvmField val title: String) : ListItem

/** A file row. [file] is the same file as [fileItem] (both names are read). */
data class FileItemData(@JvmField val fileItem: FileItem) : ListItem {
    @JvmField
    val file: FileItem = fileItem
}
