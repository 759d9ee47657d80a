/*
 * Thin Kotlin shortcuts onto app helpers, plus the rule for where a received item is saved.
 */
package app.transfer

import app.data.FileTransfer
import app.filecache.AppStorage
import app.util.ColorSchemes
import app.util.IconCache
import java.io.File

/** The md5 of the file at this path. */
fun String.digest(): String = AppStorage.computeMd5(this)

fun Long.formatSize(): String = IconCache.formatSize(this)

fun formatElapsed(durationMs: Long): String = ColorSchemes.formatDuration(durationMs)

/** Where a received item is saved: the folder of its type below Downloads/<app name>. */
fun FileTransfer.targetFile(): File {
    val dir = when (type) {
        0 -> AppStorage.appDir
        1 -> AppStorage.imageDir
        2 -> AppStorage.videoDir
        3 -> AppStorage.musicDir
        4 -> AppStorage.contactDir
        8 -> AppStorage.folderDir
        else -> AppStorage.otherDir
    }
    File(dir).mkdirs()
    val target = File(dir, name)
    // The added separator keeps a sibling folder whose name merely starts with dir's from passing
    // the prefix test. A name that resolves outside dir, like ../a.apk, is cut to its last part,
    // a.apk, while sub/a.jpg stays dir/sub/a.jpg.
    return if (target.canonicalPath.startsWith(File(dir).canonicalPath + File.separator)) target else File(dir, File(name).name)
}
