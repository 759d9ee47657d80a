/*
 * Carries one location entry with an icon path, a selection flag, an address, a count as text and
 * a creation time, and flattens it into a Parcel so that CommonLocationItemModel can nest it.
 */
package com.zalvenor.kreplacement.entity

import android.os.Parcel
import android.os.Parcelable

data class CommonLocationModel(
    val iconPath: String,
    var isSelect: Boolean,
    val addr: String,
    var nums: String,
    val createTime: Long
) : Parcelable {

    // Parcelable 构造函数
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong()
    )

    /**
     * The field order here must match the parcel constructor. The Boolean is stored as 1 or 0
     * because it is read back as readInt() != 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconPath)
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeString(addr)
        parcel.writeString(nums)
        parcel.writeLong(createTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CommonLocationModel> {
        override fun createFromParcel(parcel: Parcel): CommonLocationModel =
            CommonLocationModel(parcel)

        override fun newArray(size: Int): Array<CommonLocationModel?> =
            arrayOfNulls(size)
    }
}
