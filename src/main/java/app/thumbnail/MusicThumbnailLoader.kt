/*
 * Asks the resolver for an image-typed stream of the uri. The options bundle passes through
 * unchanged, and no cancellation signal is given.
 */
package app.thumbnail

import android.content.ContentResolver
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Bundle

/** Opens the album art of a MediaStore audio-album uri, at the size the bundle asks for. */
object MusicThumbnailLoader {
    @JvmStatic
    fun load(resolver: ContentResolver, uri: Uri, options: Bundle?): AssetFileDescriptor? =
        resolver.openTypedAssetFile(uri, "image/*", options, null)
}
