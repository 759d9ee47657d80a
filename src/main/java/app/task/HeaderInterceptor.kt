/*
 * A Coil Decoder.Factory. For sources whose mime type starts with video/, it opens the source's
 * file in MediaMetadataRetriever and wraps the frame at time 0 as a non-sampled drawable. A null
 * or non-video mime type returns null, so Coil tries other decoders.
 */
package app.task

import android.media.MediaMetadataRetriever
import androidx.core.graphics.drawable.toDrawable
import coil.ImageLoader
import coil.decode.DecodeResult
import coil.decode.Decoder
import coil.fetch.SourceResult
import coil.request.Options

/** The image loader's decoder for video files: the frame at the start of the video. */
class HeaderInterceptor : Decoder.Factory {
    override fun create(result: SourceResult, options: Options, imageLoader: ImageLoader): Decoder? {
        if (result.mimeType?.startsWith("video/") != true) return null
        return Decoder {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(result.source.file().toFile().path)
                // A missing frame throws IllegalStateException through error, which fails this
                // decode.
                val frame = retriever.getFrameAtTime(0) ?: error("No frame in the video.")
                DecodeResult(frame.toDrawable(options.context.resources), false)
            } finally {
                // Releasing in finally frees the retriever even when setDataSource or frame
                // extraction throws.
                retriever.release()
            }
        }
    }
}
