/*
 * Bundles a selection flag, a time label and a list of CommonLocationModel entries so the whole
 * group can be passed through a Parcel. writeToParcel and the parcel constructor must keep the
 * same order: the flag as an int, the time string, the list size, then each entry written by its
 * own writeToParcel.
 */
package com.zalvenor.kreplacement.entity

import android.os.Parcel
import android.os.Parcelable

data class CommonLocationItemModel(
    var isSelect: Boolean,
    val pictureTime: String,
    val modeList: List<CommonLocationModel>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt().let { size ->
            ArrayList<CommonLocationModel>(size).apply {
                // Reads exactly as many entries as the count written before them, so a size of 0
                // gives an empty list.
                for (i in 0 until size) {
                    add(CommonLocationModel.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeString(pictureTime)
        parcel.writeInt(modeList.size)
        modeList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CommonLocationItemModel> {
        override fun createFromParcel(parcel: Parcel): CommonLocationItemModel =
            CommonLocationItemModel(parcel)

        override fun newArray(size: Int): Array<CommonLocationItemModel?> =
            arrayOfNulls(size)
    }
}
