/*
 * One page of balance history items plus a separately stored totalCount. The parcel holds the item
 * count, then each item, then totalCount. Creator reads them back in that order.
 */
package com.ru.notifications.vk.core.model.balancehistory

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.HistoryPaginationListModel

class BalanceHistoryPaginationListModel(
    val list:ArrayList<BalanceHistoryItemModel>,
    val totalCount:Long
):HistoryPaginationListModel<BalanceHistoryItemModel>() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(list.size)
            for(i in list)
                // writeParcelable records each item's concrete class, so the reader can rebuild
                // the right BalanceHistoryItemModel subtype.
                writeParcelable(i,flags)
            writeLong(totalCount)
        }
    }
    override fun describeContents() = 0
    
    companion object {
        @JvmField val CREATOR:Parcelable.Creator<BalanceHistoryPaginationListModel>
            = Creator()
    }
    override fun equals(other: Any?) = this===other || (other is BalanceHistoryPaginationListModel
            && list==other.list && totalCount==other.totalCount)
    override fun hashCode(): Int {
        var result = list.hashCode()
        result = 31*result+totalCount.hashCode()
        return result
    }
    override fun toString() = "BalanceHistoryPaginationListModel(list=$list, totalCount=$totalCount)"
    
    class Creator: Parcelable.Creator<BalanceHistoryPaginationListModel> {
        override fun createFromParcel(parcel: Parcel): BalanceHistoryPaginationListModel {
            // Reads exactly as many items as the count written first. If the count and item data
            // disagree, every later read is misaligned.
            val count = parcel.readInt()
            val list = ArrayList<BalanceHistoryItemModel>(count)
            for(i in 0 until count)
                // Uses this class's class loader to find each item's CREATOR, and !! throws if an
                // item comes back null.
                list.add(parcel.readParcelable(BalanceHistoryPaginationListModel::class
                    .java.classLoader)!!)
            // totalCount comes after all the items, matching writeToParcel, and it is kept apart
            // from list.size.
            return BalanceHistoryPaginationListModel(list,parcel.readLong())
        }
        override fun newArray(size: Int) = arrayOfNulls<BalanceHistoryPaginationListModel>(size)
    }
}
