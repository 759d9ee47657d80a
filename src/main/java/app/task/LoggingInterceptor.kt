/*
 * Gives Coil a decoder for APK sources: the package manager reads the archive's package info, and
 * its application icon becomes the image. Any other mime type gets no decoder from this factory.
 */
package app.task

import coil.ImageLoader
import coil.decode.DecodeResult
import coil.decode.Decoder
import coil.fetch.SourceResult
import coil.request.Options

/** The image loader's decoder for APK files: the app icon inside the package. */
class LoggingInterceptor : Decoder.Factory {
    override fun create(result: SourceResult, options: Options, imageLoader: ImageLoader): Decoder? {
        if (result.mimeType != "application/vnd.android.package-archive") return null
        return Decoder {
            val path = result.source.file().toFile().path
            val pm = options.context.packageManager
            val info = pm.getPackageArchiveInfo(path, 0)?.applicationInfo ?: error("Not an APK: $path")
            // Both source paths must point at the archive, or loadIcon cannot reach the
            // uninstalled file's resources.
            info.sourceDir = path
            info.publicSourceDir = path
            DecodeResult(info.loadIcon(pm), false)
        }
    }
}
