/*
 * Loads a thumbnail for a FileItem as an image-loading fetch result. Video and image items get a
 * system-made bitmap: through ThumbnailLoader from API 29, and otherwise through a MediaStore
 * query for the row id. APK items get the icon of the archive at item.path. Any bitmap found is
 * returned as an in-memory drawable. When no bitmap comes back, or the item is another type, the
 * uri's raw bytes are streamed instead: contact display photos through an asset file descriptor,
 * audio album art through MusicThumbnailLoader, and everything else through openInputStream,
 * wrapped as a disk-sourced result for decoding.
 */
package app.thumbnail

import android.content.ContentResolver
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.MediaStore
import android.util.Size
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.drawable.toDrawable
import app.loader.ThumbnailLoader
import coil.size.Dimension.Pixels
import coil.fetch.DrawableResult
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import coil.request.Options
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.decode.ContentMetadata
import com.ralterix.android.filemanager.model.FileItem
import okio.buffer
import okio.source

/**
 * 根据 [FileItem] 加载缩略图：
 * - 视频/图片：优先使用系统缩略图
 * - APK：使用安装包图标（path 为安装包路径）
 * - 其余情况或取不到缩略图时：读取 uri 的原始内容
 */
class FileItemFetcher(private val item: FileItem, private val options: Options) : Fetcher {
    /**
     * Failures on the bitmap path turn into null and fall through to streaming, but failures to
     * open a stream are thrown through error(), so they reach the caller.
     */
    override suspend fun fetch(): FetchResult {
        // 取到的 bitmap 直接作为内存结果返回；取不到（或出错）时回退为读取 uri 的数据流。
        val context = options.context
        val uri = item.uri
        // Only these three kinds try a ready-made bitmap; every other item goes straight to
        // reading raw bytes.
        val thumbnail = if (item.isVideo() || item.isImage() || item.isApk()) {
            when {
                !item.isApk() -> {
                    val contentResolver = context.contentResolver
                    // The requested size is fixed at 360 by 360 whatever options.size says; only
                    // the album-art branch below uses the requested size.
                    val thumbnailTarget = Size(360,360)
                    var cursor: Cursor? = null
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            ThumbnailLoader.loadThumbnail(contentResolver, uri, thumbnailTarget)
                        } else {
                            // The query expects the item's uri to point at a MediaStore row; a
                            // null or empty cursor leaves tempBitmap null, so the raw-byte
                            // fallback is used.
                            cursor = contentResolver.query(item.uri, null, null, null, null)
                            var tempBitmap: Bitmap? = null
                            if (cursor != null && cursor.moveToFirst()) {
                                // getColumnIndexOrThrow throws when the row has no _ID column, and
                                // the catch below turns that into a null thumbnail.
                                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
                                val id = cursor.getLong(idColumn)
                                tempBitmap = if (item.isVideo()) {
                                    MediaStore.Video.Thumbnails.getThumbnail(
                                        contentResolver,
                                        id,
                                        MediaStore.Video.Thumbnails.MINI_KIND,
                                        null
                                    )
                                } else if (item.isImage()) {
                                    MediaStore.Images.Thumbnails.getThumbnail(
                                        contentResolver,
                                        id,
                                        MediaStore.Video.Thumbnails.MINI_KIND,
                                        null
                                    )
                                } else {
                                    null
                                }
                            }
                            tempBitmap
                        }
                    } catch (e: Exception) {
                        null
                    } finally {
                        // finally runs after both success and exceptions, so a cursor opened
                        // before a throw is still closed; on API 29 and above cursor stays null.
                        cursor?.close() // 安全释放
                    }
                }
                item.isApk() -> {
                    val path = item.path
                    val pm = context.packageManager
                    // A null result for an unreadable archive chains through the safe calls to a
                    // null thumbnail. Both source directories are set to the archive path so that
                    // loadIcon can read the icon from the file itself.
                    val info = pm.getPackageArchiveInfo(path, 0)
                    info?.applicationInfo?.sourceDir = path
                    info?.applicationInfo?.publicSourceDir = path
                    info?.applicationInfo?.loadIcon(pm)?.toBitmap()
                }
                else -> null
            }
        } else null
        // The bitmap is used as returned, so the result is marked as not sampled and as coming
        // from memory.
        return if (thumbnail != null) {
            DrawableResult(
                drawable = thumbnail.toDrawable(context.resources),
                isSampled = false,
                dataSource = DataSource.MEMORY,
            )
        } else {
            val context = options.context
            val contentResolver = context.contentResolver
            // Contact display photos are opened through an asset file descriptor rather than
            // openInputStream.
            val stream = if (uri.authority == ContactsContract.AUTHORITY &&
                uri.lastPathSegment == ContactsContract.Contacts.Photo.DISPLAY_PHOTO
            ) {
                contentResolver.openAssetFileDescriptor(uri, "r")?.createInputStream()
                    ?: error("Unable to find a contact photo associated with '$item'.")
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                uri.authority == MediaStore.AUTHORITY &&
                uri.pathSegments.run { size >= 3 && this[size - 3] == "audio" && this[size - 2] == "albums" }
            ) {
                // Album art is requested at the target size when both dimensions are known.
                val mediaSize = options.size
                // Both dimensions must be concrete pixels. For example, 200 by 300 px gives
                // Point(200, 300) under EXTRA_SIZE; any other size passes null.
                val pixelSize = if (mediaSize.width is Pixels && mediaSize.height is Pixels) {
                    Bundle(1).apply {
                        putParcelable(
                            ContentResolver.EXTRA_SIZE,
                            Point(
                                (mediaSize.width as Pixels).px,
                                (mediaSize.height as Pixels).px,
                            ),
                        )
                    }
                } else {
                    null
                }
                MusicThumbnailLoader.load(contentResolver, uri, pixelSize)?.createInputStream()
                    ?: error("Unable to find a music thumbnail associated with '$item'.")
            } else {
                contentResolver.openInputStream(uri)
                    ?: error("Unable to open '$item'.")
            }
            // The stream becomes an okio buffered source, and ImageSource receives the cache
            // directory and the uri as metadata for decoding.
            val source = stream.source().buffer()
            SourceResult(
                source = ImageSource(source, context.cacheDir, ContentMetadata(uri)),
                mimeType = contentResolver.getType(uri),
                dataSource = DataSource.DISK,
            )
        }
    }
}
