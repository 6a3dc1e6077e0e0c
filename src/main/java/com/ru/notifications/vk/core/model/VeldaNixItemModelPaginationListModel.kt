/*
 * Parcels a page of VeldaNixItemModel items together with a total count. The list is written as
 * its size, then each item inline, then totalCount. Reading takes the size, rebuilds that many
 * items in order and reads totalCount last.
 */
package com.ru.notifications.vk.core.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class VeldaNixItemModelPaginationListModel(
    val list: ArrayList<VeldaNixItemModel>,
    val totalCount: Long
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The size prefix tells the reader how many items follow; for example, two items give 2,
        // item one, item two, then the long.
        writeInt(list.size)

        list.forEach { veldaNixItemModel ->
            veldaNixItemModel.writeToParcel(dest, flags)
        }

        // totalCount is stored on its own and need not equal list.size.
        writeLong(totalCount)
    }

    companion object CREATOR : Parcelable.Creator<VeldaNixItemModelPaginationListModel> {
        override fun createFromParcel(parcel: Parcel): VeldaNixItemModelPaginationListModel =
            with(parcel) {
                VeldaNixItemModelPaginationListModel(
                    list = readInt().let { size ->
                        ArrayList<VeldaNixItemModel>(size).apply {
                            // An empty list was written as 0, so no item is read here.
                            repeat(size) {
                                add(VeldaNixItemModel.CREATOR.createFromParcel(parcel)!!)
                            }
                        }
                    },
                    totalCount = readLong()
                )
            }

        override fun newArray(size: Int) = arrayOfNulls<VeldaNixItemModelPaginationListModel>(size)
    }
}
