/*
 * Extensions that size storage categories. getStats runs a FileListQuery without sort terms whose
 * parsed result is a FileSize holding a count and bytes. getCategory routes each legend key to
 * getStats, to the installed non-system apps, or to a query for everything else. Both take the
 * Context from Koin, not from the repository.
 */
package app.files

import android.content.Context
import android.content.pm.ApplicationInfo
import app.data.FileSize
import app.media.FileCategoryType
import app.media.query.ClauseWriter
import app.media.query.FileListQuery
import org.koin.core.context.GlobalContext
import java.io.File

/**
 * Count and total size of one category's files; for FOLDER, of the files whose path holds the
 * folder name (e.g. "Weixin", "Tencent").
 */
fun FileRepository.getStats(type: FileCategoryType, folder: String? = null): FileSize {
    val context = GlobalContext.get().get<Context>()
    val selection = if (type == FileCategoryType.FOLDER) {
        // For FOLDER, the selection comes from a ClauseWriter clause on the _data column around
        // "/$folder/". A null folder appears there as the text "/null/".
        type.selection(ClauseWriter("_data", 3).buildLikeClause("/$folder/").toString())
    } else {
        type.selection(folder)
    }
    // When there is no cursor, the result is FileSize(0, 0).
    return FileListQuery(selection).query(context.contentResolver) as FileSize? ?: FileSize(0, 0L)
}

/** Count and size of one legend row: user apps (their APKs), videos, music, images, other files. */
fun FileRepository.getCategory(key: CategoryKey): FileSize = when (key) {
    CategoryKey.APPS -> {
        val context = GlobalContext.get().get<Context>()
        val apps = context.packageManager.getInstalledApplications(0)
            .filter { it.flags and ApplicationInfo.FLAG_SYSTEM == 0 }
        FileSize(apps.size, apps.sumOf { File(it.sourceDir ?: "").length() })
    }
    CategoryKey.VIDEOS -> getStats(FileCategoryType.VIDEO)
    CategoryKey.MUSIC -> getStats(FileCategoryType.AUDIO)
    CategoryKey.IMAGES -> getStats(FileCategoryType.IMAGE)
    CategoryKey.OTHERS -> {
        val context = GlobalContext.get().get<Context>()
        // Other files are the rows that have a mime type and match none of the image, video or
        // audio selections.
        FileListQuery(
            "mime_type is not null and not (${FileCategoryType.imageSelection}) and not (" +
                "${FileCategoryType.videoSelection}) and not (${FileCategoryType.audioSelection})"
        ).query(context.contentResolver) as FileSize? ?: FileSize(0, 0L)
    }
}
