/*
 * Carries a file's path, an optional content Uri, a key string and an integer type across Parcel
 * boundaries. writeToParcel and Creator handle the four fields in the same order.
 */
package com.zalvenor.kreplacement.entity

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class FileClear(val path:String, val url:Uri?, val key:String, val type:Int) : Parcelable {
    class Creator : Parcelable.Creator<FileClear> {
        override fun createFromParcel(parcel: Parcel): FileClear {
            return FileClear(
                parcel.readString()!!,
                parcel.readParcelable(FileClear::class.java.classLoader),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FileClear?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileClear> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        // Writes the Uri as a nested Parcelable, passing the same flags through.
        parcel.writeParcelable(url, flags)
        parcel.writeString(key)
        parcel.writeInt(type)
    }
}
