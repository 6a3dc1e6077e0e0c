/*
 * Holds one page of SolroToItemModel entries plus a separate totalCount and parcels both. The
 * layout is an int count, then each entry via writeParcelable, then the long, and createFromParcel
 * reads them in that order.
 */
package com.ru.notifications.vk.core.model.solroto

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.HistoryPaginationListModel

data class SolroToItemModelPaginationListModel(
    val list: ArrayList<SolroToItemModel>,
    val totalCount: Long,
) : HistoryPaginationListModel<SolroToItemModel>() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SolroToItemModelPaginationListModel> =
            object : Parcelable.Creator<SolroToItemModelPaginationListModel> {
                override fun createFromParcel(source: Parcel): SolroToItemModelPaginationListModel {
                    // For a list of two entries, the parcel holds 2, then two parcelable records,
                    // then totalCount. The count tells the reader how many records to take.
                    val size = source.readInt()
                    val list = ArrayList<SolroToItemModel>(size).also {
                        for (position in 0 until size) {
                            // writeParcelable records each entry's class, so mixed subtypes come
                            // back as themselves. A null entry would fail the `!!`.
                            it.add(source.readParcelable(SolroToItemModelPaginationListModel::class.java.classLoader)!!)
                        }
                    }
                    return SolroToItemModelPaginationListModel(
                        list = list,
                        totalCount = source.readLong(),
                    )
                }

                override fun newArray(size: Int): Array<SolroToItemModelPaginationListModel?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(list.size)
        list.forEach {
            dest.writeParcelable(it, flags)
        }
        dest.writeLong(totalCount)
    }
}
