/*
 * Immutable record of one media file that can pass between components as a Parcelable. The type
 * checks read the MIME type's prefix, and APKs are also recognised by a ".apk" path ending in any
 * letter case. writeToParcel writes the fields in constructor order, with the uri as its string
 * form and the flag as one byte, and FileItemCreator reads them back. lastModified and
 * dateModified both return modifiedTime.
 */
package com.ralterix.android.filemanager.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.data.FileItemCreator

/**
 * One media-store file as the file manager lists it. The constructor order is the one the media
 * queries and FileItemCreator use: id, path, md5, name, modified time (seconds), MIME type, uri,
 * duration (ms), size, selection flag, child count.
 */
data class FileItem(
    @JvmField val id: Long,
    @JvmField val path: String,
    @JvmField val md5: String,
    @JvmField val name: String,
    @JvmField val modifiedTime: Long,
    @JvmField val mimeType: String,
    @JvmField val uri: Uri,
    @JvmField val duration: Long,
    @JvmField val size: Long,
    @JvmField val flag: Boolean,
    @JvmField val count: Int
) : Parcelable {

    fun isImage(): Boolean = mimeType.startsWith("image/")

    fun isVideo(): Boolean = mimeType.startsWith("video/")

    fun isAudio(): Boolean = mimeType.startsWith("audio/")

    /**
     * Either test is enough, so an APK with a generic MIME type still counts: a path "base.APK"
     * matches because the suffix check ignores case.
     */
    fun isApk(): Boolean =
        mimeType == "application/vnd.android.package-archive" || path.endsWith(".apk", true)

    /** Audio (album art) and APKs (their icon) have a picture beside images and videos. */
    fun hasCover(): Boolean = isAudio() || isApk()

    override fun describeContents(): Int = 0

    /**
     * Parcels are read in the order they were written, so this order and the reader's must stay in
     * step; moving one field shifts every field after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(path)
        parcel.writeString(md5)
        parcel.writeString(name)
        parcel.writeLong(modifiedTime)
        parcel.writeString(mimeType)
        parcel.writeString(uri.toString())
        parcel.writeLong(duration)
        parcel.writeLong(size)
        // true is written as 1 and false as 0.
        parcel.writeByte(if (flag) 1 else 0)
        parcel.writeInt(count)
    }

    /** The modification time in seconds (MediaStore date_modified), as the pickers' rows read it. */
    @JvmField
    val lastModified: Long = modifiedTime

    /** The modification time in seconds, under the name the image picker's date titles read. */
    val dateModified: Long
        get() = modifiedTime

    /** Tells whether the file is still on the disk (the pickers check it before sending a folder). */
    @JvmField
    val existChecker: ExistChecker? = ExistChecker

    object ExistChecker {
        /**
         * The disk is checked on each call, so the answer can change while the item stays the
         * same.
         */
        fun isExits(item: FileItem): Boolean = java.io.File(item.path).exists()
    }

    companion object {
        /** The item a row or a selection entry stands for: the file item itself. */
        @JvmStatic
        fun getSource(item: FileItem): FileItem = item

        /**
         * A data class copy() is shallow, so the copy shares the same uri object.
         */
        @JvmStatic
        fun copyOf(item: FileItem): FileItem = item.copy()

        @JvmField
        val CREATOR: Parcelable.Creator<*> = FileItemCreator()
    }
}
