/*
 * Reads an APK archive's label, package name and timestamp into a FileBean and caches its icon as
 * a WEBP file in the app cache directory, alongside unrelated device, network, rounding, geometry,
 * formatting and collection helpers. fillApkInfo first asks getCachedIconHash whether a file named
 * by the MD5 hex of cacheDir + label + lastModified already exists. If it does not, the icon is
 * rendered with Drawable.toBitmap, written under the plain label name by saveToLocal, then moved
 * to the hashed name by renameCachedIcon. Both lookups hash the same string, so a renamed file is
 * found again on the next call with the same inputs. IconCache re-exposes several helpers as
 * static members for Java callers.
 */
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
 * Appended to every cached icon file name, both the temporary label-named file and the final
 * hashed one.
 */
const val SUFFIX_ICON = ".infoIco"
const val MIN_EDGE_MARGIN = 40

/**
 * Sums element hash codes with wrapping Int overflow, null counting as 0, so iteration order does
 * not matter; for the set {1, 2} of Ints it returns 3, and for an empty set 0.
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
 * Return ADB debugging mode
 *
 * @param context `Context`
 * @return `true`: yes<br></br>`false`: no
 */
fun isAdbEnabled(context : Context): Boolean {
    val contentResolver : ContentResolver = context.contentResolver
    // Reads the ADB_ENABLED key, a Settings.Global name, through Settings.Secure with default 0,
    // so a missing key reports false.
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
        val method: Method = clazz.getDeclaredMethod("getMainLooper")
        // getMainLooper is static, so invoke gets null as its receiver; any of the caught
        // reflection failures leaves the result false.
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
    // Three checks run in order and the first positive one returns: build tags containing
    // test-keys, then a known su path existing, then `which su` printing a line.
    val bts = Build.TAGS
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
        // Only the first output line is read, and any output at all counts as found; any Throwable
        // while starting or reading yields false.
        found = inReader.readLine() != null
    } catch (t: Throwable) {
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

    // MIN_EDGE_MARGIN is in dp: at density 2.0 the margin is 80 px.
    // The bottom limit is widened by the navigation bar height.
    return (event.rawX < EdgeBuffer
            || event.rawX > context.resources.displayMetrics.widthPixels - EdgeBuffer
            || event.rawY < EdgeBuffer
            || event.rawY > context.resources.displayMetrics.heightPixels + getNavigationBarHeight(context) - EdgeBuffer
            )
}

fun Uri?.isMediaUri(): Boolean {
    // True only for content-scheme URIs whose authority is MediaStore's; a null receiver returns
    // false.
    return this != null && ContentResolver.SCHEME_CONTENT == this.scheme && MediaStore.AUTHORITY == this.authority
}

/**
 * Returns the hex MD5 name only when cacheDir + hash + SUFFIX_ICON exists, otherwise an empty
 * string, also on digest failure. BigInteger.toString(16) drops leading zeros, so names can be
 * shorter than 32 characters, and a null name enters the hash as the text null.
 */
fun getCachedIconHash(dataTime :Long, cacheDir:String, name:String?) : String {
    var iconFileName = ""

    try {
        val m = MessageDigest.getInstance("MD5")
        val bytes = (cacheDir + name + dataTime).toByteArray(Charsets.UTF_8)
        m.update(bytes, 0, bytes.size)
        val p = BigInteger(1, m.digest()).toString(16)
        val icon: File = File("$cacheDir$p${SUFFIX_ICON}")
        if(icon.exists()) {
            iconFileName = p
            return iconFileName
        }

    } catch (e: Exception) {
        e.printStackTrace()
    }

    return iconFileName
}

/**
 * Adds ±0.5 then truncates toward zero, so 2.5 gives 3 and -2.5 gives -3, where Math.round would
 * give -2.
 */
fun roundHalfAway(x: Float): Int = (x + if (x < 0f) -0.5f else 0.5f).toInt()
/**
 * Values beyond the Int range, infinities included, are clamped first, so the Long from Math.round
 * always fits when narrowed; NaN throws instead of rounding.
 */
fun roundDoubleToInt(value: Double): Int = when {
    value.isNaN() -> throw IllegalArgumentException("Cannot round NaN value.")
    value > Int.MAX_VALUE -> Int.MAX_VALUE
    value < Int.MIN_VALUE -> Int.MIN_VALUE
    else -> Math.round(value).toInt()
}
/**
 * Math.round(Float) already saturates at the Int bounds, so only NaN needs rejecting; it would
 * otherwise become 0.
 */
fun roundFloatToInt(value: Float): Int = when {
    value.isNaN() -> throw IllegalArgumentException("Cannot round NaN value.")
    else -> Math.round(value)
}

/**
 * Walks ContextWrapper chains through baseContext until an Activity turns up; a context that is
 * neither an Activity nor a wrapper ends the search with null.
 */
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
    // Integer division drops leftover milliseconds: 3725000 ms gives 1:02:05, and 65000 ms gives
    // 01:05.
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
    // Int addition wraps on overflow; an empty array sums to 0.
    var result = 0
    for (element in array) {
        result += element
    }
    return result
}

fun Any?.throwOnFailure() {
    Result.success(this).exceptionOrNull()?.let { throw it }
}

/**
 * Picks the largest unit the value reaches and divides in Float with one decimal; below 1024 bytes
 * it still uses K, so 512 gives 0.5K and 1572864 gives 1.5M. Without an explicit locale the
 * default locale's decimal separator is used.
 */
fun formatFileSize(bytes: Long): String {
    return when {
        bytes >= 1024L * 1024 * 1024 -> String.format("%.1fG", bytes / (1024f * 1024f * 1024f))
        bytes >= 1024L * 1024 -> String.format("%.1fM", bytes / (1024f * 1024f))
        else -> String.format("%.1fK", bytes / 1024f)
    }
}
/**
 * Returns a read-only copy of this list.
 */
inline fun <T> java.util.ArrayList<T>.toReadOnlyList(): List<T> {
    // Empty and single-element cases map to immutable lists; larger ones are copied into a new
    // ArrayList before wrapping, so later changes to the receiver do not show through.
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
    // The LinkedHashMap copy keeps the receiver's iteration order and detaches the result from
    // later changes to the receiver.
    return when (size) {
        0 -> emptyMap()
        1 -> entries.single().let { (key, value) -> Collections.singletonMap(key, value) }
        else -> Collections.unmodifiableMap(LinkedHashMap(this))
    }
}
fun saveToLocal(savePath: String,bitmap: Bitmap) {
    // Any existing file is deleted first, then the bitmap is written as WEBP at quality 100;
    // errors are printed and not rethrown.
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
fun floatDistance(
    x1: Float,
    y1: Float,
    x2: Float,
    y2: Float
): Float {
    val widthDistance = x1 - x2
    val heightDistance = y1 - y2

    // Differences are widened to Double before squaring; the square root is narrowed back to
    // Float.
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

    // Subtraction happens in Int, then each difference is widened to Double so squaring cannot
    // overflow Int; (0,0) to (3,4) gives 5.0.
    return kotlin.math.sqrt((widthDistance.toDouble() * widthDistance + heightDistance.toDouble() * heightDistance)).toFloat()
}
/**
 * A BitmapDrawable's own bitmap is returned directly; any other drawable is drawn into a new
 * bitmap at its intrinsic size, or 1x1 when it reports none, using RGB_565 only for opaque
 * drawables and ARGB_8888 otherwise.
 */
fun Drawable.toBitmap(): Bitmap {
    if (this is BitmapDrawable) {
        if (bitmap != null) {
            return bitmap
        }
    }

    val bitmap: Bitmap = if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
        Bitmap.createBitmap(1, 1, if (opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565)
    } else {
        Bitmap.createBitmap(intrinsicWidth, intrinsicHeight,
            if (opacity != PixelFormat.OPAQUE)Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565)
    }

    val canvas = Canvas(bitmap)
    // Changes the drawable's bounds as a side effect so it fills the whole canvas.
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}
/**
 * Equal when sizes match and this set contains every element of other; NullPointerException or
 * ClassCastException from containsAll on elements the set rejects count as unequal.
 */
fun <T> Set<T>.setEquals(other: Any?): Boolean {
    if (this === other) return true

    if (other is Set<*>) {
        return try {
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
 * Returns false only when the archive cannot be parsed; from then on it returns true even if icon
 * caching throws, in which case appIcoPath is left unchanged.
 */
fun fillApkInfo(
    activity: Context,
    bean: FileBean
): Boolean {
    val filePath: String
    val packageManager: PackageManager
    val packageArchiveInfo: PackageInfo?
    try {
        filePath = bean.filePath
        packageManager = activity.packageManager
        packageArchiveInfo = packageManager.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES)
    } catch (e: Exception) {
        e.printStackTrace()
        return false
    }
    if (packageArchiveInfo == null) return false
    val applicationInfo = packageArchiveInfo.applicationInfo!!
    // Pointing both source dirs at the archive lets PackageManager load the label and icon from an
    // APK that is not installed.
    applicationInfo.sourceDir = filePath
    applicationInfo.publicSourceDir = filePath

    bean.apkName = packageManager.getApplicationLabel(applicationInfo).toString()
    bean.apkPackageName = applicationInfo.packageName
    try {
        // lastModified serves as the creation date and as hash input, so a modified APK gets a new
        // icon name.
        val fileCreationTime = File(filePath).let {
            it.lastModified()
        }
        bean.fileCreationDate = fileCreationTime
        val cacheDir = activity.cacheDir.absolutePath + File.separator

        var iconFileName = getCachedIconHash(fileCreationTime, cacheDir, bean.apkName)
        // A new icon is rendered only when no hashed file exists and the label-based path stays
        // inside the cache directory after canonicalization.
        if(TextUtils.isEmpty(iconFileName) && isInsideDir(cacheDir, File(cacheDir + bean.apkName + SUFFIX_ICON))){
            val apkIcon = packageManager.getApplicationIcon(applicationInfo).toBitmap()
            saveToLocal(cacheDir + bean.apkName + SUFFIX_ICON, apkIcon)
            iconFileName = renameCachedIcon(fileCreationTime, cacheDir, bean.apkName)
        }
        bean.appIcoPath = cacheDir + iconFileName + SUFFIX_ICON
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return true
}

/**
 * Compares canonical paths, which resolve .. segments and symlinks, and appends a separator so a
 * sibling directory such as cache2 does not match cache.
 */
private fun isInsideDir(dir: String, file: File): Boolean {
    val base = File(dir).canonicalPath + File.separator
    return file.canonicalPath.startsWith(base)
}

fun getCurrentTime(): String {
    // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe; the
    // result is 24-hour HH:mm.
    val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    return dateFormat.format(Date())
}

/**
 * 把缓存的图标通过md5编码进行重命名
 * @return String     新的图标名称
 */
fun renameCachedIcon(dataTime :Long, cacheDir: String, name: String?) : String {

    // Hashes the same cacheDir + name + dataTime string as getCachedIconHash, so the renamed file
    // is the one that lookup finds later; returns empty when the label-named file is missing or
    // lies outside cacheDir.
    var iconFileName : String = ""
    var newIconFileName : String
    var oldFile:File
    try {
        oldFile = File("$cacheDir$name${SUFFIX_ICON}")
        if(!isInsideDir(cacheDir, oldFile) || !oldFile.exists()) return iconFileName
        val m = MessageDigest.getInstance( "MD5" )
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
    // Equal app-usable and real display sizes mean no space is taken by a navigation bar;
    // otherwise the system navigation_bar_height dimension is returned in pixels.
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = windowManager.defaultDisplay
    val outMetrics = Point()
    val realMetrics = Point()
    display.getSize(outMetrics)
    display.getRealSize(realMetrics)
    if (realMetrics.x == outMetrics.x && realMetrics.y == outMetrics.y) {
        //说明系统中不存在NavigationBar
        return 0
    }
    val resources = context.resources
    val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return resources.getDimensionPixelSize(id)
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
        // A missing or empty port becomes -1, an unparsable one null: a host with port 8080 gives
        // true, a host with no port false, and a host with a non-numeric port true.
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
    // Any state other than ABSENT and UNKNOWN, such as PIN-locked or not ready, counts as a SIM
    // being present.
    return simState != TelephonyManager.SIM_STATE_ABSENT && simState != TelephonyManager.SIM_STATE_UNKNOWN
}
fun isVpnConnected(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Only the active network is inspected; no active network or no capabilities yields false.
    val network = connectivityManager.activeNetwork ?: return false

    val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)

}


/**
 * The helpers above under the class name and member names their callers use (Java and Kotlin).
 */
object IconCache {
    @JvmStatic fun throwOnFailure(result: Any?) = result.throwOnFailure()
    /**
     * formatSize and formatFileSize are two names for the same top-level function.
     */
    @JvmStatic fun formatSize(bytes: Long): String = app.util.formatFileSize(bytes)
    @JvmStatic fun formatFileSize(bytes: Long): String = app.util.formatFileSize(bytes)
    @JvmStatic fun findActivity(context: Context?): Activity? = getActivity(context)
    @JvmStatic fun isMediaStoreUri(uri: Uri?): Boolean = uri.isMediaUri()
    @JvmStatic fun isMainLooperAvailable(): Boolean = app.util.isMainLooperAvailable()
    @JvmStatic fun findCachedIconName(dataTime: Long, cacheDir: String, name: String?): String = getCachedIconHash(dataTime, cacheDir, name)
    @JvmStatic fun createIconName(dataTime: Long, cacheDir: String, name: String?): String = renameCachedIcon(dataTime, cacheDir, name)
    @JvmStatic fun saveBitmap(savePath: String, bitmap: Bitmap) = saveToLocal(savePath, bitmap)
    @JvmStatic fun drawableToBitmap(drawable: Drawable): Bitmap = drawable.toBitmap()
    /**
     * Besides reporting whether the archive parsed, this fills the bean and may write icon files
     * into the cache directory.
     */
    @JvmStatic fun isValidApk(context: Context, bean: FileBean): Boolean = fillApkInfo(context, bean)
}
