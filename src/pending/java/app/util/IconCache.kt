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

const val SUFFIX_ICON = ".infoIco"
const val MIN_EDGE_MARGIN = 40

/**
 * Sums element hashes, with null counting as 0, so the result does not depend on order and matches
 * the Set.hashCode rule. Overflow wraps.
 */
fun <T> setHashCode(paramSet: Set<T>): Int {
    var i = 0
    for (obj in paramSet) {
        // bitwise double negation leaves the sum unchanged
        i = (i + (obj?.hashCode() ?: 0)).inv().inv()
    }
    return i
}

/**
 * @param paramSet1 first set
 * @param paramSet2 second set
 */
fun pairSets(paramSet1: v2.w0_2?, paramSet2: Set<*>?): v2.q1 {
    if (paramSet1 == null) {
        throw NullPointerException("set1")
    }
    if (paramSet2 == null) {
        throw NullPointerException("set2")
    }
    return v2.q1(paramSet1, paramSet2)
}

/**
 * Return ADB debugging mode
 *
 * @param context `Context`
 * @return `true`: yes<br></br>`false`: no
 */
fun isAdbEnabled(context : Context): Boolean {
    val contentResolver : ContentResolver = context.contentResolver
    // A missing setting counts as disabled.
    val enabledSetting : Int = Settings.Secure.getInt(
        contentResolver,
        Settings.Global.ADB_ENABLED, 0
    )
    return enabledSetting > 0
}

/**
 * Determine whether the main Looper is available, looked up by reflection.
 * @return `true`: yes<br></br>`false`: no
 */
fun isMainLooperAvailable(): Boolean {
    var isAvailable = false
    //获取Looper类中的getMainLooper()方法
    try {
        // 通过反射调用
        val clazz = Class.forName("android.os.Looper")
        // getMainLooper is static, so it is invoked with a null receiver. Any reflection failure
        // yields false.
        val method: Method = clazz.getDeclaredMethod("getMainLooper")
        val mainLooper: Any? = method.invoke(null)

        if (mainLooper != null) isAvailable = true

    } catch (e: ClassNotFoundException) {
    } catch (e: NoSuchMethodException) {
    } catch (e: IllegalAccessException) {
    } catch (e: InvocationTargetException) {
    }
    return isAvailable
}

/**
 * Judging whether the device has root permissions
 */
fun isDeviceRooted(): Boolean {
    val bts = Build.TAGS
    // Checks run cheapest first: build tags, then known su paths, then spawning a process.
    if (bts != null && bts.contains("test-keys")) {
        return true
    }

    val kSuSearchPaths = arrayOf(
        "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
        "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
        "/data/local/su"
    )
    for (path in kSuSearchPaths) {
        if (File(path).exists()) {
            return true
        }
    }

    var exec: Process? = null
    val found: Boolean
    try {
        exec = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
        val inReader = BufferedReader(
            InputStreamReader(exec.inputStream))
        // Only the first output line is read. Any line means "which" located su.
        found = inReader.readLine() != null
    } catch (t: Throwable) {
        // The process is destroyed on both the failure and success paths.
        exec?.destroy()
        return false
    }
    exec?.destroy()
    return found
}

/**
 * Determine whether the event is at the edge of the screen
 *
 * @param event Touch events
 */
fun isEdgeTouch(context: Context, event: MotionEvent): Boolean {
    val sWidth = context.resources.displayMetrics
    // dp to px
    val EdgeBuffer = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MIN_EDGE_MARGIN.toFloat(),sWidth).toInt()

    // MIN_EDGE_MARGIN is in dp: at density 2.0 the margin is 80 px. The right and bottom limits
    // are widened by the navigation bar height.
    return (event.rawX < EdgeBuffer
            || event.rawX > context.resources.displayMetrics.widthPixels + getNavigationBarHeight(context) - EdgeBuffer
            || event.rawY < EdgeBuffer
            || event.rawY > context.resources.displayMetrics.heightPixels + getNavigationBarHeight(context) - EdgeBuffer
            )
}

fun Uri?.isMediaUri(): Boolean {
    return this != null && ContentResolver.SCHEME_CONTENT == this.scheme && MediaStore.AUTHORITY == this.authority
}

fun getCachedIconHash(dataTime :Long, cacheDir:String, name:String?) : String {
    var iconFileName = ""

    try {
        val m = MessageDigest.getInstance("MD5")
        // The hash covers directory, name and timestamp, so a changed file time gives a new icon
        // name. A null name is concatenated as "null".
        val bytes = (cacheDir + name + dataTime).toByteArray(Charsets.UTF_8)
        m.update(bytes, 0, bytes.size)
        // BigInteger(1, …) treats the digest as positive. toString(16) drops leading zeros, so the
        // name can be shorter than 32 hex digits.
        val p = BigInteger(1, m.digest()).toString(16)
        val icon: File = File("$cacheDir$p${SUFFIX_ICON}")
        // An empty result means no cached icon exists for this key, and callers test for that with
        // isEmpty.
        if(icon.exists()) {
            iconFileName = p
            return iconFileName
        }

    } catch (e: Exception) {
        e.printStackTrace()
    }

    return iconFileName
}

@Throws(IOException::class)
fun createImageDecoder(source: j0.c, open: y.j_2): e0.a_2 =
    e0.a_2(i0.s_2.a(source, open, 1.0f, i0.f.a, false), 0)

@Throws(IOException::class)
fun createScaledImageDecoder(source: j0.b, open: y.j_2, isThumb: Boolean): e0.b =
    e0.b(i0.s_2.a(source, open, if (isThumb) k0.i_2.c() else 1.0f, i0.k_2.a, false), 1)

@Throws(IOException::class)
fun createFilteredImageDecoder(source: j0.c, open: y.j_2): e0.a_2 =
    e0.a_2(i0.s_2.a(source, open, 1.0f, i0.p_2.a, false), 2)

@Throws(IOException::class)
fun createTransformedImageDecoder(source: j0.c, open: y.j_2): e0.a_2 =
    e0.a_2(i0.s_2.a(source, open, k0.i_2.c(), i0.x_2.a, true), 3)

fun <T> Array<T?>.fillWithNull(startIndex: Int, endIndex: Int) {
    // endIndex is exclusive.
    for (index in startIndex until endIndex) {
        this[index] = null
    }
}
/**
 * toInt truncates toward zero, so adding ±0.5 rounds halves away from zero: 2.5 becomes 3 and -2.5
 * becomes -3.
 */
fun roundHalfAway(x: Float): Int = (x + if (x < 0f) -0.5f else 0.5f).toInt()
fun roundDoubleToInt(value: Double): Int = when {
    value.isNaN() -> throw IllegalArgumentException("Cannot round NaN value.")
    // Values are clamped before Math.round, whose Long result would otherwise wrap when narrowed.
    // NaN has no Int value, so it is rejected.
    value > Int.MAX_VALUE -> Int.MAX_VALUE
    value < Int.MIN_VALUE -> Int.MIN_VALUE
    else -> Math.round(value).toInt()
}
/**
 * Math.round(Float) already returns an Int and saturates at the Int limits.
 */
fun roundFloatToInt(value: Float): Int = when {
    value.isNaN() -> throw IllegalArgumentException("Cannot round NaN value.")
    else -> Math.round(value)
}

fun getActivity(context: Context?): Activity? {
    if (context == null) {
        return null
    } else if (context is ContextWrapper) {
        return if (context is Activity) {
            context
        } else {
            getActivity(context.baseContext)
        }
    }
    return null
}

/**
 * Format duration as MM:SS or H:MM:SS
 * @param durationMs Duration in milliseconds
 */
fun formatDuration(durationMs: Int): String {
    // Integer division drops leftover milliseconds. For example, 3725000 ms gives "1:02:05" and
    // 65000 ms gives "01:05".
    val totalSeconds = durationMs / 1000
    val seconds = totalSeconds % 60
    val minutes = (totalSeconds / 60) % 60
    val hours = totalSeconds / 3600

    return if (hours > 0) {
        String.format(java.util.Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format(java.util.Locale.getDefault(), "%02d:%02d", minutes, seconds)
    }
}

/**
 * Sum all elements in an integer array
 */
fun sum(array: IntArray): Int {
    var result = 0
    for (element in array) {
        // Overflow wraps silently.
        result += element
    }
    return result
}

fun Any?.throwOnFailure() {
    if (this is z6.g_2) throw this.a
}

fun formatFileSize(bytes: Long): String {
    return when {
        // Uses 1024-based units and the default locale. For example, 1536 gives "1.5K", 1572864
        // gives "1.5M", and 512 gives "0.5K".
        bytes >= 1024L * 1024 * 1024 -> String.format("%.1fG", bytes / (1024f * 1024f * 1024f))
        bytes >= 1024L * 1024 -> String.format("%.1fM", bytes / (1024f * 1024f))
        else -> String.format("%.1fK", bytes / 1024f)
    }
}
/**
 * Returns a read-only copy of this list.
 */
inline fun <T> java.util.ArrayList<T>.toReadOnlyList(): List<T> {
    // Sizes 0 and 1 avoid copying. Larger lists are copied, so later changes to the source do not
    // show through.
    return when (size) {
        0 -> emptyList()
        1 -> listOf<T>(single())
        else -> Collections.unmodifiableList(ArrayList(this))
    }
}
/**
 * Returns a read-only copy of this map.
 */
fun <K, V> Map<K, V>.toReadOnlyMap(): Map<K, V> {
    return when (size) {
        0 -> emptyMap()
        // The LinkedHashMap copy keeps the source's iteration order.
        1 -> entries.single().let { (key, value) -> Collections.singletonMap(key, value) }
        else -> Collections.unmodifiableMap(LinkedHashMap(this))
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
        if (cause != null && cause !== e) e.addSuppressed(cause)
        throw e
    }
}
suspend fun x7.u_2.awaitClose2(block: () -> Unit) {
    // Must run in the producer's own coroutine. It suspends until the channel closes, and block
    // runs in finally, so cancellation runs it too.
    check(kotlin.coroutines.coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }
    try {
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
    if (maxIndex < 0) throw IllegalArgumentException("negative size: $maxIndex")
    return com.bumptech.glide.c.s("%s (%s) must not be greater than size (%s)", key, size, maxIndex)
}
/*check if index is out of bounds*/
fun checkElementIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw when {
            index < 0 -> IndexOutOfBoundsException(
                com.bumptech.glide.c.s(
                    "%s (%s) must not be negative",
                    "index",
                    index
                )
            )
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
        throw IndexOutOfBoundsException(outOfBoundsMessage(index, size, "index"))
    }
}
fun checkStartEndIndex(start: Int, end: Int, size: Int) {
    when {
        // start == end is allowed and means an empty range. The message names the first bound that
        // fails.
        start < 0 || end < start || end > size -> throw IndexOutOfBoundsException(
            if (start < 0 || start > size) {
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
    if (this is BitmapDrawable) {
        val bitmap = bitmap
        // A null config, or one for which o.j_2.L returns true, is treated as ARGB_8888.
        if (bitmap.config == (if (config != null && !o.j_2.L(config)) config else Bitmap.Config.ARGB_8888)) {
            // The current bitmap already has the desired config; return it if the size fits too.
            if (allowRecycledDrawables) return bitmap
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
    var srcWidth = (safeDrawable as? BitmapDrawable)?.bitmap?.width ?: safeDrawable.intrinsicWidth
    // Drawables with no intrinsic size, which report -1, are rendered at 512 px on that side.
    if (srcWidth <= 0) srcWidth = 512
    var srcHeight = (safeDrawable as? BitmapDrawable)?.bitmap?.height ?: safeDrawable.intrinsicHeight
    if (srcHeight <= 0) srcHeight = 512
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
    val bitmap = Bitmap.createBitmap(
        width,
        height,
        if (config == null || o.j_2.L(config)) Bitmap.Config.ARGB_8888 else config
    )
    // Drawing requires bounds equal to the bitmap size, so the caller's bounds are saved here and
    // restored after drawing.
    val bounds = safeDrawable.bounds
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
 * Any existing file is removed first. Failures are only printed, so callers cannot tell whether
 * the write succeeded.
 */
fun saveToLocal(savePath: String,bitmap: Bitmap) {
    val file = File(savePath)
    if (file.exists()) file.delete()
    try {
        FileOutputStream(file).use { fos ->
            bitmap.compress(Bitmap.CompressFormat.WEBP, 100, fos)
            fos.flush()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
fun failure(exception: Throwable): z6.g_2 =
    z6.g_2(exception)
fun ComponentCallbacks.bindKoinScope(lifecycleOwner: LifecycleOwner): p9.a_2 {
    val scope = y7.g1_2.w(this).c(describeObject(), n9.c(this::class), this)
    val lifecycleHolder = b9.b(lifecycleOwner)
    scope.g.add(lifecycleHolder)
    // The returned scope is tied to lifecycleOwner through the observer registered here.
    lifecycleOwner.lifecycle.addObserver(`ComponentActivityExtKt$registerScopeForLifecycle$1`(scope))
    return scope
}

fun Any.describeObject(): String = q9.a_2.a(this::class) + "@" + this.hashCode()
fun floatDistance(
    x1: Float,
    y1: Float,
    x2: Float,
    y2: Float
): Float {
    val widthDistance = x1 - x2
    val heightDistance = y1 - y2

    // Squares are computed in Double to keep precision before the final Float conversion.
    return kotlin.math.sqrt((widthDistance.toDouble() * widthDistance + heightDistance.toDouble() * heightDistance)).toFloat()
}

fun intDistance(
    x1: Int,
    y1: Int,
    x2: Int,
    y2: Int
): Float {
    val widthDistance = x1 - x2
    val heightDistance = y1 - y2

    // Double math avoids Int overflow: a difference of 50000 squared is 2.5e9, which is above
    // Int.MAX_VALUE.
    return kotlin.math.sqrt((widthDistance.toDouble() * widthDistance + heightDistance.toDouble() * heightDistance)).toFloat()
}
fun Drawable.toBitmap(): Bitmap {
    // Returns the drawable's own bitmap, not a copy, so changes to it show in the drawable.
    if (this is BitmapDrawable) {
        if (bitmap != null) {
            return bitmap
        }
    }

    // A drawable without an intrinsic size is drawn into 1x1. Opaque drawables use RGB_565, which
    // takes 2 bytes per pixel instead of 4.
    val bitmap: Bitmap = if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
        Bitmap.createBitmap(1, 1, if (opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565)
    } else {
        Bitmap.createBitmap(intrinsicWidth, intrinsicHeight,
            if (opacity != PixelFormat.OPAQUE)Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565)
    }

    val canvas = Canvas(bitmap)
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}
fun <T> Set<T>.setEquals(other: Any?): Boolean {
    if (this === other) return true

    if (other is Set<*>) {
        return try {
            // Equal sizes plus containsAll imply equality. Sets that reject null or foreign
            // element types throw, and that is reported as not equal.
            this.size == other.size && this.containsAll(other)
        } catch (ignore: NullPointerException) {
            false
        } catch (ignore: ClassCastException) {
            false
        }
    }

    return false
}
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
    apk.readFully(cdSizeBuf.array(), cdSizeBuf.arrayOffset(), cdSizeBuf.capacity())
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
    val apkSigBlockOffset = centralDirOffset - totalSize
    if (apkSigBlockOffset < 0) {
        throw y6.a_2("APK Signing Block offset out of range: $apkSigBlockOffset")
    }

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
    return x6.b(apkSigBlock, apkSigBlockOffset)
}
fun fillApkInfo(
    activity: Context,
    bean: FileBean
): Boolean {
    val filePath: String
    val packageManager: PackageManager
    val packageArchiveInfo: PackageInfo?
    try {
        // Returns false only when the archive cannot be read or parsed. Icon failures are printed
        // and still return true.
        filePath = bean.filePath
        packageManager = activity.packageManager
        packageArchiveInfo = packageManager.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES)
    } catch (e: Exception) {
        e.printStackTrace()
        return false
    }
    if (packageArchiveInfo == null) return false
    val applicationInfo = packageArchiveInfo.applicationInfo
    // Setting both source paths to the archive lets getApplicationLabel and getApplicationIcon
    // load resources from the uninstalled APK.
    applicationInfo.sourceDir = filePath
    applicationInfo.publicSourceDir = filePath

    bean.apkName = packageManager.getApplicationLabel(applicationInfo).toString()
    bean.apkPackageName = applicationInfo.packageName
    try {
        val fileCreationTime = File(filePath).let {
            it.lastModified()
        }
        bean.fileCreationDate = fileCreationTime
        val cacheDir = activity.cacheDir.absolutePath + File.separator

        var iconFileName = getCachedIconHash(fileCreationTime, cacheDir, bean.apkName)
        // The icon is written only when the label-based path resolves inside cacheDir, so a label
        // containing path segments cannot place the file elsewhere.
        if(TextUtils.isEmpty(iconFileName) && isInsideDir(cacheDir, File(cacheDir + bean.apkName + SUFFIX_ICON))){
            val apkIcon = packageManager.getApplicationIcon(applicationInfo).toBitmap()
            saveToLocal(cacheDir + bean.apkName + SUFFIX_ICON, apkIcon)
            // The icon is saved under the label first, then renamed to its hashed name, which is
            // the only form getCachedIconHash looks up.
            iconFileName = renameCachedIcon(fileCreationTime, cacheDir, bean.apkName)
        }
        bean.appIcoPath = cacheDir + iconFileName + SUFFIX_ICON
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return true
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
    if (centralDirectoryOffset > apkSize) {
        throw y6.a_2(
            "ZIP Central Directory offset out of range: $centralDirectoryOffset."
                    + " ZIP End of Central Directory offset: $apkSize"
        )
    }
    require(cd.order() === ByteOrder.LITTLE_ENDIAN) { "ByteBuffer byte order must be little endian" }
    val centralDirectorySizeDeclaredInZipEocd = cd.getInt(cd.position() + 12).toLong() and 0xFFFFFFFFL
    // The Central Directory must end exactly where the EOCD record begins. For example, an offset
    // of 1000 and a size of 200 require apkSize to be 1200.
    if (centralDirectorySizeDeclaredInZipEocd + centralDirectoryOffset != apkSize) {
        throw y6.a_2("ZIP Central Directory is not immediately followed by End of Central Directory")
    }
    return centralDirectoryOffset
}
private fun isInsideDir(dir: String, file: File): Boolean {
    // canonicalPath resolves ".." and symlinks. The trailing separator stops "/cache2/x" from
    // matching base "/cache".
    val base = File(dir).canonicalPath + File.separator
    return file.canonicalPath.startsWith(base)
}

fun getCurrentTime(): String {
    // HH gives a 24-hour clock.
    val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    return dateFormat.format(Date())
}

/**
 * 把缓存的图标通过md5编码进行重命名
 * @return String     新的图标名称
 */
fun renameCachedIcon(dataTime :Long, cacheDir: String, name: String?) : String {

    var iconFileName : String = ""
    var newIconFileName : String
    var oldFile:File
    try {
        oldFile = File("$cacheDir$name${SUFFIX_ICON}")
        // Returns an empty name when the source file is missing or resolves outside cacheDir.
        if(!isInsideDir(cacheDir, oldFile) || !oldFile.exists()) return iconFileName
        val m = MessageDigest.getInstance( "MD5" )
        // The key is built exactly as in getCachedIconHash so that the renamed file is found by
        // the next lookup.
        val bytes = (cacheDir + name + dataTime).toByteArray(Charsets.UTF_8)
        m.update(bytes, 0, bytes.size)
        newIconFileName = BigInteger(1, m.digest()).toString(16)
    }catch (e: Exception) {
        e.printStackTrace()
        return iconFileName
    }
    try {
        oldFile.renameTo(File("$cacheDir$newIconFileName${SUFFIX_ICON}"))
        return newIconFileName
    } catch (e: Exception) {
        iconFileName = newIconFileName
        e.printStackTrace()
    }
    return iconFileName
}
// 获取虚拟按键的高度
fun getNavigationBarHeight(context: Context): Int {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = windowManager.defaultDisplay
    val outMetrics = Point()
    val realMetrics = Point()
    display.getSize(outMetrics)
    display.getRealSize(realMetrics)
    // Equal app and real display sizes mean no area is reserved for a navigation bar.
    if (realMetrics.x == outMetrics.x && realMetrics.y == outMetrics.y) {
        //说明系统中不存在NavigationBar
        return 0
    }
    val resources = context.resources
    val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return resources.getDimensionPixelSize(id)
}

fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    // Invoke every registered exception handler
    @Suppress("UNCHECKED_CAST")
    for (handler in a8.f.a as List<CoroutineExceptionHandler>) {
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
        exception.addSuppressed(a8.g_2(context))
    } catch (_: Throwable) {
        // Attaching the context is best effort only
    }
    // After the handler list, the exception is always delivered to the current thread's handler,
    // even when every handler succeeded.
    val thread = Thread.currentThread()
    thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
}

/**
 * 判断是否有代理
 * @param context
 * @return boolean
 */
fun isProxyEnabled(context: Context): Boolean {
    var isProxyEnabled =  false
    try{
        val proxyHost: String? = System.getProperty("http.proxyHost")
        val sport = System.getProperty("http.proxyPort")
        // A missing port becomes -1 and reports no proxy. A non-numeric port becomes null, so a
        // set host still reports a proxy.
        val proxyPort: Int? = if (sport != null && sport.length != 0) sport.toIntOrNull() else {-1}
        if (proxyHost != null && proxyHost.length != 0) {
            if (proxyPort != null && proxyPort == -1) return isProxyEnabled
            isProxyEnabled = true
        }
    }
    catch (e:Exception){
        Log.e("Proxy", "get system property failed", e)
    }
    return isProxyEnabled
}
fun hasSimCard( context : Context): Boolean {
    val telephonyManager : TelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    val simState = telephonyManager.simState
    // An unknown SIM state is treated as no SIM.
    return simState != TelephonyManager.SIM_STATE_ABSENT && simState != TelephonyManager.SIM_STATE_UNKNOWN
}
fun isVpnConnected(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Having no active network or no capabilities reports false.
    val network = connectivityManager.activeNetwork ?: return false

    val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)

}
