/*
 * Holds metadata for one file (name, path, type, size, app, audio and location fields) and can
 * fill md5 with a hex MD5 of the file's contents. startFileMd5 streams the file at filePath
 * through a digesting input stream and hex-encodes the result, blocking on file I/O while it
 * reads. writeToParcel writes the fields in a fixed order and Creator reads them back in that same
 * order, so the two must always change together.
 */
package com.zalvenor.kreplacement.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import utils.HexConverter
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.DigestInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

data class FileBean(
    var videoId: Int = 0,
    var isSelect: Boolean = false,
    var fileName: String = "",
    var filePath: String = "",
    var fileType: FileType = FileType.other,
    var fileSize: Long = 0,
    var childCount: Int = 0,
    var apkName: String = "",
    var apkPackageName: String = "",
    var appIcoPath: String = "",
    var fileCreationDate: Long = 0,
    var mp3Duration: String? = "",
    var mp3AlbumName: String? = "",
    var md5: String? = "",
    var longitude: Double = 0.0,
    var latitude: Double = 0.0,
    var fileTime: String? = ""
) : Parcelable {

    fun startFileMd5() {
        // An empty path only logs and leaves any earlier md5 unchanged.
        if (!TextUtils.isEmpty(filePath)) {
            // A path of only whitespace gives no File, so no digest is made and md5 ends up empty.
            val file = if (filePath.any { !Character.isWhitespace(it) }) File(filePath) else null
            var digest: ByteArray? = null
            if (file != null) {
                var stream: DigestInputStream? = null
                try {
                    stream = DigestInputStream(FileInputStream(file), MessageDigest.getInstance("MD5"))
                    // Reads 256 KiB (262144 bytes) per call.
                    val buffer = ByteArray(262144)
                    // The loop body is empty on purpose: each read feeds the digest, and read
                    // returns -1 at end of file.
                    while (stream.read(buffer) > 0) {
                    }
                    // Reached only when the whole file was read; an exception leaves digest null.
                    digest = stream.messageDigest.digest()
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    // Closing the stream also closes the FileInputStream it wraps.
                    try {
                        stream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            // Hex-encode the digest, two characters per byte; empty when no digest was computed
            var result = ""
            if (digest != null) {
                val hexDigits = HexConverter.HEX_DIGITS
                val length = digest.size
                if (length > 0) {
                    // Two hex characters per byte, so a 16-byte MD5 gives 32 characters.
                    val chars = CharArray(length shl 1)
                    var index = 0
                    for (b in digest) {
                        // toInt sign-extends, so byte -1 becomes 0xFFFFFFFF; shr 4 and 0xf gives
                        // 15, keeping the index within 0..15.
                        chars[index++] = hexDigits[b.toInt() shr 4 and 0xf]
                        chars[index++] = hexDigits[b.toInt() and 0xf]
                    }
                    result = String(chars)
                }
            }
            // A failed read or missing algorithm overwrites any earlier md5 with an empty string.
            md5 = result
        } else {
            Log.d("FileBean", "MD5获取异常: ")
        }
    }

    class Creator : Parcelable.Creator<FileBean> {
        override fun createFromParcel(parcel: Parcel): FileBean {
            // Reads must follow writeToParcel's order exactly; the !! reads throw if a non-null
            // field arrived null.
            return FileBean(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                FileType.valueOf(parcel.readString()!!),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<FileBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which is where Android looks for a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FileBean> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(videoId)
        // Parcel has no boolean write here, so the flag travels as 1 or 0.
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeString(fileName)
        parcel.writeString(filePath)
        parcel.writeString(fileType.name)
        parcel.writeLong(fileSize)
        parcel.writeInt(childCount)
        parcel.writeString(apkName)
        parcel.writeString(apkPackageName)
        parcel.writeString(appIcoPath)
        parcel.writeLong(fileCreationDate)
        // These nullable strings may be written as null and are read back without !!.
        parcel.writeString(mp3Duration)
        parcel.writeString(mp3AlbumName)
        parcel.writeString(md5)
        parcel.writeDouble(longitude)
        parcel.writeDouble(latitude)
        parcel.writeString(fileTime)
    }
}
