/*
 * Holds one page of group history items plus a totalCount and parcels it as an item count, the
 * items, then the total. writeParcelable stores each item together with its class name, so the
 * reader can rebuild the concrete GroupHistoryItemModel subclass using this class's class loader.
 */
package com.ru.notifications.vk.core.model.grouphistory

import android.os.Parcel
import android.os.Parcelable

import com.ru.notifications.vk.core.model.HistoryPaginationListModel

import java.util.ArrayList

data class GroupHistoryItemModelPaginationListModel(
    val list: ArrayList<GroupHistoryItemModel>,
    val totalCount: Long,
) : HistoryPaginationListModel<GroupHistoryItemModel>() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        with(parcel) {
            // The size goes first so the reader knows how many items follow; for an empty list,
            // only 0 and totalCount are written.
            writeInt(list.size)
            for (entry in list) {
                writeParcelable(entry, flags)
            }
            // totalCount comes after the items, so the reader must finish the item loop before it
            // reads the total.
            writeLong(totalCount)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupHistoryItemModelPaginationListModel> =
            object : Parcelable.Creator<GroupHistoryItemModelPaginationListModel> {
                override fun createFromParcel(parcel: Parcel): GroupHistoryItemModelPaginationListModel =
                    GroupHistoryItemModelPaginationListModel(
                        list =
                            arrayListOf<GroupHistoryItemModel>().also { list ->
                                for (index in 0 until parcel.readInt()) {
                                    // readInt runs once, when the range is built, so the loop
                                    // reads exactly the written count; !! throws if an entry comes
                                    // back null.
                                    list.add(parcel.readParcelable(GroupHistoryItemModelPaginationListModel::class.java.classLoader)!!)
                                }
                            },
                        totalCount = parcel.readLong(),
                    )

                override fun newArray(size: Int): Array<GroupHistoryItemModelPaginationListModel?> = arrayOfNulls(size)
            }
    }
}
