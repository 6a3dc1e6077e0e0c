/*
 * Wraps one page of TargetModel entries plus a totalCount that is stored separately from the list
 * size. It is parcelled as the size, then each element through TargetModel's writeToParcel, then
 * totalCount, and the constructor reads it back in that order.
 */
package com.ru.notifications.vk.core.model.target

import android.os.Parcel
import android.os.Parcelable

data class TargetPaginationListModel(
    val list: ArrayList<TargetModel>,
    val totalCount: Long,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        list = parcel.readInt().let { size ->
            ArrayList<TargetModel>(size).also {
                repeat(size) { _ ->
                    it += TargetModel.createFromParcel(parcel)
                }
            }
        },
        totalCount = parcel.readLong()
    )

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Elements carry no class name or null flag, so the size must come first to tell the
        // reader how many to decode.
        dest.writeInt(list.size)

        list.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeLong(totalCount)
    }

    companion object CREATOR : Parcelable.Creator<TargetPaginationListModel> {
        override fun createFromParcel(parcel: Parcel) = TargetPaginationListModel(parcel)

        override fun newArray(size: Int) = arrayOfNulls<TargetPaginationListModel?>(size)
    }
}
