/*
 * Supporting types for a BitmapFactory decode. ExceptionCatchingSource lets the caller find out
 * about a read error after the read has failed. ExifInputStream gives ExifInterface a stream whose
 * available() stays positive until the end. The remaining types are plain values, aliases and
 * accessors.
 */
package app.task

import android.graphics.Paint
import coil.decode.DecodeResult
import coil.decode.ExifOrientationPolicy
import coil.decode.ImageSource
import coil.decode.ResourceMetadata
import coil.request.Options
import okio.Buffer
import okio.ForwardingSource
import okio.Source
import java.io.InputStream

/*
 * Types of DialogCallback's library kind 0 (Coil's BitmapFactory decode step, merged in by R8).
 * Coil 2.2.2 is served, but these are its private/internal types, so they stand here with only
 * the members kind 0 reads; nothing of the app reaches kind 0 (Coil decodes with its own copy).
 */

/** The decode request: the image source, the decode options and the exif policy. */
class FileRequest(val source: ImageSource, val options: Options, val exifPolicy: ExifOrientationPolicy)

/**
 * Aliases that make the names used by kind 0 resolve to Coil's public DecodeResult and
 * ResourceMetadata.
 */
typealias ImageResult = DecodeResult

typealias DensityAware = ResourceMetadata

/** Keeps the first read error instead of throwing it inside BitmapFactory. */
class ExceptionCatchingSource(delegate: Source) : ForwardingSource(delegate) {
    var exception: Exception? = null

    /**
     * Stores each read error before rethrowing it, so exception holds the latest error, not only
     * the first.
     */
    override fun read(sink: Buffer, byteCount: Long): Long {
        try {
            return super.read(sink, byteCount)
        } catch (e: Exception) {
            exception = e
            throw e
        }
    }
}

/** An input stream for ExifInterface that reports the bytes left as available. */
class ExifInputStream(private val delegate: InputStream) : InputStream() {
    /**
     * Starts at 2^30 (1073741824) and drops by every byte read; a -1 from the delegate sets it to
     * 0.
     */
    private var left = 1 shl 30

    override fun read(): Int {
        val b = delegate.read()
        if (b == -1) left = 0 else left--
        return b
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        val n = delegate.read(b, off, len)
        if (n == -1) left = 0 else left -= n
        return n
    }

    /**
     * This reports the running count, not the delegate's available(), so it stays positive until
     * the end of the stream.
     */
    override fun available() = left

    override fun close() = delegate.close()
}

/** The mime types whose exif orientation is read under the "respect performance" policy. */
object ExifSupport {
    val mimeTypes = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")
}

data class Orientation(val isFlipped: Boolean, val degrees: Int) {
    companion object {
        @JvmField
        val NONE = Orientation(false, 0)
    }
}

object PaintHolder {
    /**
     * DITHER_FLAG and FILTER_BITMAP_FLAG smooth scaled drawing, and this one shared Paint serves
     * every draw.
     */
    val paint = Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)
}

/** Kind 0's name for the decode colour space (BitmapFactory.Options.inPreferredColorSpace, API 26). */
var android.graphics.BitmapFactory.Options.inColorSpace: android.graphics.ColorSpace?
    get() = inPreferredColorSpace
    set(value) { inPreferredColorSpace = value }

/** Kind 0 reads the source's metadata as a call. */
fun ImageSource.metadata(): ImageSource.Metadata? = metadata
