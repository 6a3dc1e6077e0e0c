/*
 * Holds paging parameters for a group history list request: how many items to get, the id of the
 * last item already held, and optional target ids. The parcel stores them as targetIdList, count,
 * lastItemId, which is not the constructor order. createFromParcel therefore reads them in parcel
 * order and then passes count first, and toString and hashCode also follow the parcel order.
 */
package com.ru.notifications.vk.core.model.grouphistory

import android.os.Parcel
import android.os.Parcelable

data class GroupHistoryListGetParametersModel(

    val count: Int,

    val lastItemId: String?,

    val targetIdList: List<String>?

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel values carry no names, so this order must match the reads in createFromParcel
        // exactly.
        dest.writeStringList(targetIdList)
        dest.writeInt(count)
        dest.writeString(lastItemId)
    }

    // targetIdList comes first, as in the parcel layout
    override fun toString(): String {
        return "GroupHistoryListGetParametersModel(targetIdList=$targetIdList, count=$count, lastItemId=$lastItemId)"
    }

    override fun hashCode(): Int {
        // Example: a null list, count 20 and a null lastItemId give (0*31+20)*31+0 = 620.
        return ((targetIdList?.hashCode() ?: 0) * 31 + count) * 31 + (lastItemId?.hashCode() ?: 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupHistoryListGetParametersModel> =
            object : Parcelable.Creator<GroupHistoryListGetParametersModel> {

                override fun createFromParcel(source: Parcel): GroupHistoryListGetParametersModel {
                    val targetIdList = source.createStringArrayList()
                    val count = source.readInt()
                    val lastItemId = source.readString()
                    return GroupHistoryListGetParametersModel(count, lastItemId, targetIdList)
                }

                override fun newArray(size: Int): Array<GroupHistoryListGetParametersModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
