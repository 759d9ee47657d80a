/*
 * Holds the media picker's choice as one state flow under four names, plus a plain allSelected
 * flag and a sort-order flow. tabs queries a folder's files on IO and wraps each file as a child
 * ExpendItem. FolderSource maps a mode number to a file category and lists folders with their
 * counts.
 */
package com.zalvenor.kreplacement.ui.change

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.change.BuildFileItemSet
import app.data.ExpendItem
import app.files.FileRepository
import app.media.FileCategoryType
import app.media.FileSortType
import app.media.SortBy
import app.media.SortOrder
import com.ralterix.android.filemanager.model.FileItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The media picker's state (ChangeMediaFragment, activity-scoped): the chosen rows, parents (one per
 * folder) and children (one per file), the sort order that reloads the folders, and whether all
 * files of the picker are chosen. The summary's choice lives in ChangeViewModel.
 */
class ExpendViewModel : ViewModel(), KoinComponent {
    @JvmField
    val selectedFlow = MutableStateFlow<Set<ExpendItem>>(emptySet())
    /**
     * These are aliases of selectedFlow, not copies, so a write under any name is seen under all.
     */
    @JvmField
    val selectedItems = selectedFlow
    @JvmField
    val selectionFlow = selectedFlow
    @JvmField
    val selection = selectedFlow

    /**
     * A plain var, not a flow, so a change to it emits nothing.
     */
    @JvmField
    var allSelected = false

    /**
     * Starts as last-modified, newest first.
     */
    @JvmField
    val sortType = MutableStateFlow(FileSortType(SortBy.LastModified, SortOrder.DESC))

    /**
     * get() resolves the FileRepository from Koin once, when the view model is built.
     */
    @JvmField
    val repository = FolderSource(get())

    /** The files of one folder as child rows: mode 1 images, 2 videos, 3 audio, 4 documents. */
    suspend fun tabs(mode: Int, group: String): List<ExpendItem> = withContext(Dispatchers.IO) {
        // Ids come from each file's position in this folder's result; for example, three files
        // give child0, child1 and child2.
        repository.files.queryFiles(FolderSource.typeOf(mode), group).mapIndexed { index, file ->
            ExpendItem("child$index", file.path, 1, file, false, null, 64)
        }
    }

    /** Starts the picker's choice from the files already chosen in the summary. */
    fun buildFileItemSet(files: List<FileItem>) {
        // Runs on viewModelScope, so it is cancelled along with the view model.
        viewModelScope.launch(block = BuildFileItemSet(this, files, null) as suspend CoroutineScope.() -> Unit)
    }

    /** The folders of a category, each with its name and file count. */
    class FolderSource(@JvmField val files: FileRepository) {
        class Group(@JvmField val name: String, @JvmField val count: Int)

        fun queryGroups(type: FileCategoryType): List<Group> =
            files.queryFolders(type).map { Group(it.dirName, it.fileCount) }

        companion object {
            /**
             * Unlike ChangeViewModel.loadFiles, any mode other than 2, 3 or 4 maps to images here,
             * including 0.
             */
            @JvmStatic
            fun typeOf(mode: Int): FileCategoryType = when (mode) {
                2 -> FileCategoryType.VIDEO
                3 -> FileCategoryType.AUDIO
                4 -> FileCategoryType.DOCUMENT
                else -> FileCategoryType.IMAGE
            }
        }
    }
}
