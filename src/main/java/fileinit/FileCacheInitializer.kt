/*
 * Starts an asynchronous media scan of one path and returns at once; any result reaches the caller
 * only through onScanned.
 */
package fileinit

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import java.io.File

/**
 * Hands a file or folder of the app's storage to the media scanner, so the system's media index
 * follows what is on disk again; onScanned gets the scanned item's Uri (null when it has none).
 */
fun FileCacheInitializer(context: Context, file: File, onScanned: (Uri) -> Unit) {
    // A null MIME type list leaves the scanner to infer the type from the extension, and onScanned
    // runs only when the completion brings a non-null Uri.
    MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null) { _, uri ->
        if (uri != null) onScanned(uri)
    }
}
