/*
 * Each method builds a BucketListQuery or FileListQuery from a category selection and sort terms,
 * runs it on the context's content resolver and casts the parsed result to a list. A null result,
 * meaning no cursor, becomes an empty list.
 */
package app.files

import android.content.Context
import app.data.FileEntry
import app.media.FileCategoryType
import app.media.FileSortType
import app.media.SortBy
import app.media.SortOrder
import app.media.query.BucketListQuery
import app.media.query.FileListQuery
import com.ralterix.android.filemanager.model.FileItem

/** FileRepository over the MediaStore queries of app.media.query. */
class FileRepositoryImpl(private val context: Context) : FileRepository {

    /**
     * The cast is unchecked, so element types are not verified; a result that is not a List throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun queryFolders(type: FileCategoryType): List<FileEntry> =
        (BucketListQuery(context, type.selection()).query(context.contentResolver) as List<FileEntry>?) ?: emptyList()

    /** Newest first; folder is a bucket name (null for the whole category). */
    @Suppress("UNCHECKED_CAST")
    override fun queryFiles(type: FileCategoryType, folder: String?): List<FileItem> =
        (FileListQuery(arrayOf(FileSortType(SortBy.LastModified, SortOrder.DESC)), type.selection(folder))
            .query(context.contentResolver) as List<FileItem>?) ?: emptyList()

    /**
     * Unlike queryFiles, the caller passes the raw selection and the single sort term.
     */
    @Suppress("UNCHECKED_CAST")
    override fun listFiles(query: String, sort: FileSortType): List<FileItem> =
        (FileListQuery(arrayOf(sort), query).query(context.contentResolver) as List<FileItem>?) ?: emptyList()
}
