/*
 * A shared callback for Uri arguments that ignores its Uri and does nothing.
 */
package app.filecache

import android.net.Uri

internal object UriNoOpFunction : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
    }
}
