/*
 * Builds a per-app folder under the public Downloads directory, with one fixed subfolder per
 * category, and turns APK info, contacts and file-manager entries into FileTransfer records. Each
 * record gets a fresh 8-character code from randomCode. The object also hashes files with MD5 and
 * encodes images as JPEG. rootDir reads the app name from appCtx's resources when the object is
 * first initialized, so that context must be ready before any member of AppStorage is touched.
 */
package app.filecache

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Environment
import android.util.Base64
import android.util.Log
import androidx.core.graphics.drawable.toBitmap
import app.apk.ApkInfo
import app.data.FileTransfer
import com.ralterix.android.filemanager.model.FileItem
import com.whymkj.swapout.R
import contacts.Contact
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest

object AppStorage {
    /**
     * Computed once on first access: external storage root, then Downloads, then the app name. The
     * category paths below are plain strings built from it, and no directory is created here.
     */
    @JvmField
    val rootDir =
        Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_DOWNLOADS + "/" + appCtx.resources.getString(
            R.string.app_name
        )
    @JvmField val appDir = "$rootDir/app"
    @JvmField val videoDir = "$rootDir/video"
    @JvmField val imageDir = "$rootDir/image"
    @JvmField val musicDir = "$rootDir/music"
    @JvmField val contactDir = "$rootDir/contact"
    @JvmField val folderDir = "$rootDir/folder"
    @JvmField val otherDir = "$rootDir/other"
    /**
     * Streams the file through the digest in 1 MiB chunks, so large files are never fully loaded.
     * It returns lowercase hex, and if the file is missing or unreadable it prints the stack trace
     * and returns an empty string instead of throwing.
     */
    fun computeMd5(path: String): String {
        val digest = MessageDigest.getInstance("MD5")
        return try {
            val file = File(path)
            val buffer = ByteArray(1024 * 1024)
            var len: Int
            FileInputStream(file).use { inputStream ->
                len = inputStream.read(buffer)
                // read returns -1 at end of file; only len bytes are fed because the last chunk is
                // usually shorter than the buffer.
                while (len != -1) {
                    digest.update(buffer, 0, len)
                    len = inputStream.read(buffer)
                }
            }
            val bytes = digest.digest()//跟具上面计算的结果转出范例边MD5值，32位的。默认格式为16
            val md5Str = StringBuilder()
            var temp: Int
            for (i in bytes.indices) {
                // Masking makes the byte unsigned (0..255): byte -1 becomes 255 and gives "ff",
                // byte 10 gives "a" and is padded to "0a", so every byte yields exactly two
                // characters.
                temp = 0xff and bytes[i].toInt()
                val hexString = Integer.toHexString(temp)
                if (hexString.length == 1) {
                    md5Str.append("0").append(hexString)
                } else {
                    md5Str.append(hexString)
                }
            }
            md5Str.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    }

    @JvmStatic
    fun ApkInfo.toApkItem(context: Context): FileTransfer? {
        val file = File(apkPath)
        val randomCode = randomCode()
        val packageManager = context.packageManager
        var encodeIconBase64 = ""
        try {
            val applicationInfo =
                packageManager.getApplicationInfo(
                    packageName,
                    0
                )
            encodeIconBase64 = applicationInfo.loadIcon(packageManager).encodeIconBase64()
        } catch (_: Exception) {
        }
        // The same randomCode value fills two constructor slots, here and in the other converters.
        return if (file.exists()) FileTransfer(
            "$apkName.apk",
            apkSize,
            0,
            randomCode,
            apkPath,
            encodeIconBase64,
            true,
            0L,
            "application/vnd.android.package-archive",
            "",
            randomCode
        ) else null
    }

    @JvmStatic
    fun Contact.toFolderItem(): FileTransfer {
        val randomCode = randomCode()
        return FileTransfer(
            contactName,
            0,
            4,
            randomCode,
            "",
            phoneNumber,
            true,
            0L,
            "",
            "",
            randomCode
        )
    }

    /** The pack step's name for [toFolderItem] (RebuildListItems). */
    @JvmStatic
    fun Contact.toContactItem(): FileTransfer = toFolderItem()

    /**
     * Returns null when the path doesn't exist or when building the record throws. fileType is
     * passed through unchanged from the caller.
     */
    @JvmStatic
    fun FileItem.toFileItem(fileType: Int): FileTransfer? {
        val absoluteFilePath = this.path
        val file = File(absoluteFilePath)
        val randomCode = randomCode()
        return if (file.exists()) try {
            FileTransfer(
                name,
                size,
                fileType,
                randomCode,
                absoluteFilePath,
                "",
                true,
                duration,
                mimeType,
                uri.toString(),
                randomCode
            )
        } catch (_: Exception) {
            null
        } else null
    }

    /**
     * Renders the drawable to a bitmap and stores it as JPEG at quality 100. Base64.DEFAULT wraps
     * the output with line breaks.
     */
    fun Drawable.encodeIconBase64(): String {
        val bitmap = toBitmap()
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        val bytes = byteArrayOutputStream.toByteArray()
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }

    /**
     * Eight symbols drawn from 36 (A–Z, 0–9) give 36^8 ≈ 2.8 trillion combinations. Nothing checks
     * them for uniqueness.
     */
    fun randomCode(): String {
        val charPool = ('A'..'Z') + ('0'..'9')
        return (1..8).map { charPool.random() }.joinToString("")
    }

    /**
     * Overwrites the file. An IOException is logged and swallowed, so the caller cannot tell
     * whether the write succeeded.
     */
    fun saveBitmapAsJpg(bitmap: Bitmap, file: File) {
        try {
            val fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: IOException) {
            Log.e("dadada", "saveBitmapAsJpg: $e")
            e.printStackTrace()
        }
    }
}
