/*
 * FileRepositoryImpl implements this contract, and the getStats and getCategory extensions in
 * FileStats build on it.
 */
package app.files

import app.data.FileEntry
import app.media.FileCategoryType
import app.media.FileSortType
import com.ralterix.android.filemanager.model.FileItem

/**
 * The phone's files by category, read from the media store (the file-manager model's repository):
 * the folders (buckets) of a category and the files of a category, optionally of one folder.
 */
interface FileRepository {
    fun queryFolders(type: FileCategoryType): List<FileEntry>

    /**
     * A null folder means the whole category; otherwise the folder is a bucket name.
     */
    fun queryFiles(type: FileCategoryType, folder: String?): List<FileItem>

    /** The files of a media-store selection in the given order. */
    fun listFiles(query: String, sort: FileSortType): List<FileItem>
}
