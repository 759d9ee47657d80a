// Library copies split out of IconCache.kt (Lottie parsers, kotlinx/Koin/Guava/Coil internals, apk
// signing-block reader). They call obfuscated library internals and no app code uses them; the
// served libraries hold the real ones. Kept here, outside the build.
package app.util

import android.app.Activity
import android.content.ComponentCallbacks
import android.content.ContentResolver
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner
import com.zalvenor.kreplacement.entity.FileBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.androidx.scope.`ComponentActivityExtKt$registerScopeForLifecycle$1`
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.RandomAccessFile
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

/**
 * @param paramSet1 first set
 * @param paramSet2 second set
 */
fun pairSets(paramSet1: v2.w0_2?, paramSet2: Set<*>?): v2.q1 {
    // The checks run in argument order, so when both arguments are null the exception names set1;
    // v2.q1 is built only when both are present.
    if (paramSet1 == null) {
        throw NullPointerException("set1")
    }
    if (paramSet2 == null) {
        throw NullPointerException("set2")
    }
    return v2.q1(paramSet1, paramSet2)
}

/**
 * Each of the four factories below passes source and open to i0.s_2.a and wraps the result with a
 * fixed trailing int from 0 to 3. This one passes 1.0f, i0.f.a and false.
 */
@Throws(IOException::class)
fun createImageDecoder(source: j0.c, open: y.j_2): e0.a_2 =
    e0.a_2(i0.s_2.a(source, open, 1.0f, i0.f.a, false), 0)

/**
 * isThumb picks the third argument: k0.i_2.c() when true, 1.0f when false. Unlike the other three,
 * this factory wraps the result in e0.b, with int 1.
 */
@Throws(IOException::class)
fun createScaledImageDecoder(source: j0.b, open: y.j_2, isThumb: Boolean): e0.b =
    e0.b(i0.s_2.a(source, open, if (isThumb) k0.i_2.c() else 1.0f, i0.k_2.a, false), 1)

/**
 * Same arguments as createImageDecoder except i0.p_2.a in place of i0.f.a, and trailing int 2.
 */
@Throws(IOException::class)
fun createFilteredImageDecoder(source: j0.c, open: y.j_2): e0.a_2 =
    e0.a_2(i0.s_2.a(source, open, 1.0f, i0.p_2.a, false), 2)

/**
 * The only factory that passes true as the last argument, always together with the k0.i_2.c()
 * factor; trailing int 3.
 */
@Throws(IOException::class)
fun createTransformedImageDecoder(source: j0.c, open: y.j_2): e0.a_2 =
    e0.a_2(i0.s_2.a(source, open, k0.i_2.c(), i0.x_2.a, true), 3)

/**
 * The range is half-open: on a five-element array, fillWithNull(1, 3) clears indices 1 and 2 only.
 * A start at or past the end clears nothing, and an index beyond the array throws
 * ArrayIndexOutOfBoundsException.
 */
fun <T> Array<T?>.fillWithNull(startIndex: Int, endIndex: Int) {
    // endIndex is exclusive.
    for (index in startIndex until endIndex) {
        this[index] = null
    }
}
/**
 * The thread context is switched before block starts and restored in finally, whether block
 * completes, suspends at once or throws.
 */
suspend fun <T, V> CoroutineContext.runInContext(value: V, countOrElement: Any?, block: suspend V.() -> T): T =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        // Switch to the thread context state of this context
        val oldContext = a8.a_2.e(this, countOrElement)
        try {
            // block starts on the current thread with no dispatch. If it suspends,
            // COROUTINE_SUSPENDED is returned unchanged so this caller suspends too; otherwise
            // block's value is returned at once.
            block.startCoroutineUninterceptedOrReturn(value, z7.g0_2(continuation, this))
        } finally {
            // Restore old context
            a8.a_2.b(this, oldContext)
        }
    }

/**
 * Creates a [v7.r_2] with no parent.
 */
fun createJob(): v7.r_2 {
    val job = v7.r_2(true)
    job.I(null)
    return job
}

/**
 * If the handler throws a different exception, the original cause is attached as suppressed so it
 * is not lost. Adding an exception to itself is skipped.
 */
suspend fun y7.z1_2.invokeSuspendBlock(q: suspend y7.z1_2.(Throwable?) -> Unit, cause: Throwable?) {
    try {
        q(cause)
    } catch (e: Throwable) {
        // The identity check matters because Throwable.addSuppressed throws
        // IllegalArgumentException when handed the exception itself. With a null cause nothing is
        // attached, and e is rethrown unchanged.
        if (cause != null && cause !== e) e.addSuppressed(cause)
        throw e
    }
}
suspend fun x7.u_2.awaitClose2(block: () -> Unit) {
    // Must run in the producer's own coroutine. It suspends until the channel closes, and block
    // runs in finally, so cancellation runs it too.
    check(kotlin.coroutines.coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }
    // The check above compares jobs by identity, so a call from any other coroutine, a child
    // included, fails with IllegalStateException before anything is registered.
    try {
        // The continuation is resumed only from the close handler, so the wait ends either when
        // the channel closes or when the coroutine is cancelled; block runs once in either case.
        suspendCancellableCoroutine<Unit> { continuation ->
            (this as x7.t_2).invokeOnClose { continuation.resume(Unit) }
        }
    } finally {
        block()
    }
}
fun outOfBoundsMessage(size: Int, maxIndex: Int, key: String): String {
    // A negative value yields the "must not be negative" message. A negative maxIndex throws
    // instead of producing a message.
    if (size < 0) return com.bumptech.glide.c.s("%s (%s) must not be negative", key, size)
    // The size check comes first: size -1 with maxIndex -3 yields the negative message instead of
    // throwing.
    if (maxIndex < 0) throw IllegalArgumentException("negative size: $maxIndex")
    // Reached only with size and maxIndex both non-negative; the callers here pass the offending
    // value as size and the bound as maxIndex.
    return com.bumptech.glide.c.s("%s (%s) must not be greater than size (%s)", key, size, maxIndex)
}
/*check if index is out of bounds*/
fun checkElementIndex(index: Int, size: Int) {
    // Valid element indices run from 0 to size - 1: size 3 accepts 0, 1 and 2 and rejects 3.
    if (index < 0 || index >= size) {
        throw when {
            // A negative index is reported before size is examined, even when size is negative as
            // well.
            index < 0 -> IndexOutOfBoundsException(
                com.bumptech.glide.c.s(
                    "%s (%s) must not be negative",
                    "index",
                    index
                )
            )
            // Reached for any non-negative index once size is negative, since index >= size then
            // always holds. This branch throws IllegalArgumentException itself rather than
            // yielding an exception for the outer throw.
            size < 0 -> throw IllegalArgumentException("negative size: $size")
            else -> IndexOutOfBoundsException(
                com.bumptech.glide.c.s(
                    "%s (%s) must be less than size (%s)",
                    "index",
                    index,
                    size
                )
            )
        }
    }
}
fun checkPositionIndex(index: Int, size: Int) {
    // A position may equal size, as an insertion point, unlike an element index.
    if (index < 0 || index > size) {
        // With size 3, index 4 reaches outOfBoundsMessage as size 4 and maxIndex 3 and gets the
        // greater-than message. A negative size with a non-negative index makes that call throw
        // IllegalArgumentException instead.
        throw IndexOutOfBoundsException(outOfBoundsMessage(index, size, "index"))
    }
}
fun checkStartEndIndex(start: Int, end: Int, size: Int) {
    when {
        // start == end is allowed and means an empty range. The message names the first bound that
        // fails.
        start < 0 || end < start || end > size -> throw IndexOutOfBoundsException(
            if (start < 0 || start > size) {
                // With size 10, start 12 and end 15 both fail, but the start message wins; start 3
                // with end 2 passes both bound checks and gets the end-before-start message.
                outOfBoundsMessage(start, size, "start index")
            } else if (end < 0 || end > size) {
                outOfBoundsMessage(end, size, "end index")
            } else {
                com.bumptech.glide.c.s(
                    "end index (%s) must not be less than start index (%s)",
                    end,
                    start
                )
            }
        )
    }
}
/**
 * Render the drawable to a bitmap.
 * @param config Bitmap config
 * @param sizeResolver The requested size.
 * @param scale The scale to use.
 * @param allowRecycledDrawables If `true`, the current bitmap held by a [BitmapDrawable] is returned
 *  whenever its config matches [config], regardless of its size. If `false`, it is only returned
 *  when its size also matches [sizeResolver] and [scale].
 */
fun Drawable.drawableToBitmap(
    config: Bitmap.Config?,
    sizeResolver: q.h_2,
    scale: q.g_2,
    allowRecycledDrawables: Boolean
): Bitmap {
    // Only a BitmapDrawable can skip rendering; any other drawable always gets a new bitmap below.
    if (this is BitmapDrawable) {
        val bitmap = bitmap
        // A null config, or one for which o.j_2.L returns true, is treated as ARGB_8888.
        if (bitmap.config == (if (config != null && !o.j_2.L(config)) config else Bitmap.Config.ARGB_8888)) {
            // The current bitmap already has the desired config; return it if the size fits too.
            if (allowRecycledDrawables) return bitmap
            // When sizeResolver equals q.h_2.c, the bitmap's own width and height are passed as
            // the target; otherwise values from u.f.f on the resolver's fields and the scale are
            // passed.
            val original = q.h_2.c
            val size = com.bumptech.glide.c.g(
                bitmap.width,
                bitmap.height,
                if (sizeResolver == original) bitmap.width else u.f.f(sizeResolver.a, scale),
                if (sizeResolver == original) bitmap.height else u.f.f(sizeResolver.b_3, scale),
                scale
            )
            // A multiplier of exactly 1.0 means the existing bitmap already has the requested
            // size.
            if (size == 1.0) return bitmap
        }
    }

    // Render a new bitmap with the requested config and/or size.
    val safeDrawable = mutate()
    // A BitmapDrawable whose bitmap is null falls back to intrinsicWidth through the elvis, and
    // the height below does the same.
    var srcWidth = (safeDrawable as? BitmapDrawable)?.bitmap?.width ?: safeDrawable.intrinsicWidth
    // Drawables with no intrinsic size, which report -1, are rendered at 512 px on that side.
    if (srcWidth <= 0) srcWidth = 512
    var srcHeight = (safeDrawable as? BitmapDrawable)?.bitmap?.height ?: safeDrawable.intrinsicHeight
    if (srcHeight <= 0) srcHeight = 512
    // The target is chosen the same way as in the reuse check above, now against the source size
    // read from the mutated drawable.
    val original = q.h_2.c
    val multiplier = com.bumptech.glide.c.g(
        srcWidth,
        srcHeight,
        if (sizeResolver == original) srcWidth else u.f.f(sizeResolver.a, scale),
        if (sizeResolver == original) srcHeight else u.f.f(sizeResolver.b_3, scale),
        scale
    )
    // For example, a 100x50 source with multiplier 2.0 gives a 200x100 bitmap.
    val width = roundDoubleToInt(srcWidth * multiplier)
    val height = roundDoubleToInt(multiplier * srcHeight)
    // The config follows the same rule as the reuse check: null, or a config that o.j_2.L accepts,
    // becomes ARGB_8888.
    val bitmap = Bitmap.createBitmap(
        width,
        height,
        if (config == null || o.j_2.L(config)) Bitmap.Config.ARGB_8888 else config
    )
    // Drawing requires bounds equal to the bitmap size, so the caller's bounds are saved here and
    // restored after drawing.
    val bounds = safeDrawable.bounds
    // bounds may be the drawable's own Rect, which setBounds changes in place, so the four values
    // are copied out first.
    val left = bounds.left
    val top = bounds.top
    val right = bounds.right
    val bottom = bounds.bottom
    safeDrawable.setBounds(0, 0, width, height)
    safeDrawable.draw(Canvas(bitmap))
    safeDrawable.setBounds(left, top, right, bottom)
    return bitmap
}
/**
 * Wraps the exception in z6.g_2 and returns it; nothing is thrown here.
 */
fun failure(exception: Throwable): z6.g_2 =
    z6.g_2(exception)
fun ComponentCallbacks.bindKoinScope(lifecycleOwner: LifecycleOwner): p9.a_2 {
    // The scope id is this object's describeObject string, and n9.c is built from this object's
    // runtime Kotlin class.
    val scope = y7.g1_2.w(this).c(describeObject(), n9.c(this::class), this)
    val lifecycleHolder = b9.b(lifecycleOwner)
    // The holder is added to the scope's g collection before the lifecycle observer is registered.
    scope.g.add(lifecycleHolder)
    // The returned scope is tied to lifecycleOwner through the observer registered here.
    lifecycleOwner.lifecycle.addObserver(`ComponentActivityExtKt$registerScopeForLifecycle$1`(scope))
    return scope
}

/**
 * Joins q9.a_2.a of the runtime class, "@" and the decimal hashCode, for example "...@255" for
 * hash 255, so equal hash codes on one class give equal strings.
 */
fun Any.describeObject(): String = q9.a_2.a(this::class) + "@" + this.hashCode()
/**
 * Read the APK Signing Block. The APK Signing Block is located immediately before the ZIP Central
 * Directory.
 *
 * @param apk APK file
 * @param centralDirOffset offset of the ZIP Central Directory.
 *
 * @throws y6.a_2 if the APK Signing Block cannot be found.
 */
@Throws(IOException::class, y6.a_2::class)
fun readApkSigningBlock(apk: RandomAccessFile, centralDirOffset: Long): x6.b {
    // The smallest possible block is 32 bytes: the 8-byte size field at its start plus the 24-byte
    // footer.
    if (centralDirOffset < 32) {
        throw y6.a_2("APK too small for APK Signing Block. ZIP Central Directory offset: $centralDirOffset")
    }
    // Read the footer of the APK Signing Block: size followed by the 16-byte magic.
    val cdSizeBuf = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN)
    // The footer is the last 24 bytes before the Central Directory: an 8-byte block size at offset
    // 0, then the 16-byte magic at offsets 8 and 16.
    apk.seek(centralDirOffset - cdSizeBuf.capacity())
    // readFully either fills all 24 bytes or throws EOFException, so a short file never leaves
    // zeros to be read as a footer.
    apk.readFully(cdSizeBuf.array(), cdSizeBuf.arrayOffset(), cdSizeBuf.capacity())
    // The two halves of the magic are compared as little-endian longs; either mismatch throws
    // before the size field is trusted.
    if (cdSizeBuf.getLong(8) != 2334950737559900225L || cdSizeBuf.getLong(16) != 3617552046287187010L) {
        throw y6.a_2("No APK Signing Block before ZIP Central Directory")
    }
    val apkSigBlockSizeInFooter = cdSizeBuf.getLong(0)
    // The size field does not count its own 8 leading bytes. It must be at least the footer
    // length, and adding those 8 bytes back must still fit in an Int.
    if (apkSigBlockSizeInFooter < cdSizeBuf.capacity() || apkSigBlockSizeInFooter > Int.MAX_VALUE - 8) {
        throw y6.a_2("APK Signing Block size out of range: $apkSigBlockSizeInFooter")
    }

    // For example, a footer size of 4088 gives totalSize 4096, so the block starts 4096 bytes
    // before the Central Directory.
    val totalSize = (apkSigBlockSizeInFooter + 8).toInt()
    // A block size larger than the offset makes this negative: offset 1000 with totalSize 4096
    // gives -3096, which the next check rejects.
    val apkSigBlockOffset = centralDirOffset - totalSize
    if (apkSigBlockOffset < 0) {
        throw y6.a_2("APK Signing Block offset out of range: $apkSigBlockOffset")
    }

    // One little-endian buffer holds the whole block, from the leading size field through the
    // footer.
    val apkSigBlock = ByteBuffer.allocate(totalSize)
    apkSigBlock.order(ByteOrder.LITTLE_ENDIAN)
    apk.seek(apkSigBlockOffset)
    apk.readFully(apkSigBlock.array(), apkSigBlock.arrayOffset(), apkSigBlock.capacity())
    val apkSigBlockSizeInHeader = apkSigBlock.getLong(0)
    // The size is stored twice, at the start and in the footer. A mismatch means the offset did
    // not land on a real block.
    if (apkSigBlockSizeInHeader != apkSigBlockSizeInFooter) {
        throw y6.a_2(
            "APK Signing Block sizes in header and footer do not match: $apkSigBlockSizeInHeader vs $apkSigBlockSizeInFooter"
        )
    }
    // The buffer's position is still 0, because every read used an absolute getLong and readFully
    // wrote through the backing array.
    return x6.b(apkSigBlock, apkSigBlockOffset)
}
/**
 * Reads the ZIP Central Directory offset from the End of Central Directory record in [cd]
 * and checks that the Central Directory ends right where the record starts.
 */
@Throws(y6.a_2::class)
fun readCentralDirOffset(cd: ByteBuffer, apkSize: Long): Long {
    // getInt follows the buffer's byte order, and ZIP fields are little endian.
    require(cd.order() === ByteOrder.LITTLE_ENDIAN) { "ByteBuffer byte order must be little endian" }
    // The Central Directory offset is at offset 16 of the record, its size at offset 12.
    val centralDirectoryOffset = cd.getInt(cd.position() + 16).toLong() and 0xFFFFFFFFL
    // getInt is signed, so the value was widened and masked with 0xFFFFFFFF above: int -1 becomes
    // 4294967295, which keeps offsets from 2 GiB to 4 GiB positive. An offset equal to apkSize
    // passes here, and the sum check then demands a declared size of 0.
    if (centralDirectoryOffset > apkSize) {
        throw y6.a_2(
            "ZIP Central Directory offset out of range: $centralDirectoryOffset."
                    + " ZIP End of Central Directory offset: $apkSize"
        )
    }
    require(cd.order() === ByteOrder.LITTLE_ENDIAN) { "ByteBuffer byte order must be little endian" }
    // Masked the same way as the offset, so the sum below cannot go negative.
    val centralDirectorySizeDeclaredInZipEocd = cd.getInt(cd.position() + 12).toLong() and 0xFFFFFFFFL
    // The Central Directory must end exactly where the EOCD record begins. For example, an offset
    // of 1000 and a size of 200 require apkSize to be 1200.
    if (centralDirectorySizeDeclaredInZipEocd + centralDirectoryOffset != apkSize) {
        throw y6.a_2("ZIP Central Directory is not immediately followed by End of Central Directory")
    }
    return centralDirectoryOffset
}
fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    // Invoke every registered exception handler
    @Suppress("UNCHECKED_CAST")
    for (handler in a8.f.a as List<CoroutineExceptionHandler>) {
        // Each handler is tried in turn, and a failing one is reported right away without stopping
        // the loop.
        try {
            handler.handleException(context, exception)
        } catch (t: Throwable) {
            // Use thread's handler if custom handler failed to handle exception
            val thread = Thread.currentThread()
            // The original exception is passed through when the handler rethrew it; otherwise it
            // is wrapped with the original suppressed.
            thread.uncaughtExceptionHandler.uncaughtException(
                thread,
                if (exception === t) exception else RuntimeException(
                    "Exception while trying to handle coroutine exception",
                    t
                ).apply { addSuppressed(exception) }
            )
        }
    }
    try {
        // An a8.g_2 built from the context is attached as suppressed before the final report, so
        // it travels with the exception.
        exception.addSuppressed(a8.g_2(context))
    } catch (_: Throwable) {
        // Attaching the context is best effort only
    }
    // After the handler list, the exception is always delivered to the current thread's handler,
    // even when every handler succeeded.
    val thread = Thread.currentThread()
    // With n handlers, the thread's handler is called once when all of them succeed and up to n +
    // 1 times when all fail. Thread.getUncaughtExceptionHandler falls back to the thread group
    // when no handler is set.
    thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
}

