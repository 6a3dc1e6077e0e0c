/*
 * Holds the parameters for fetching list updates: an optional first item id and optional target
 * ids. The parcel stores targetIdList before firstItemId, which is the reverse of the constructor
 * order. createFromParcel reads them in parcel order and swaps them when it builds the model, and
 * toString and hashCode follow the parcel order.
 */
package com.ru.notifications.vk.core.model.grouphistory

import android.os.Parcel
import android.os.Parcelable

data class GroupHistoryListUpdateGetParametersModel(

    val firstItemId: String?,

    val targetIdList: List<String>?

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(targetIdList)
        dest.writeString(firstItemId)
    }

    // targetIdList comes first, as in the parcel layout
    override fun toString(): String {
        return "GroupHistoryListUpdateGetParametersModel(targetIdList=$targetIdList, firstItemId=$firstItemId)"
    }

    override fun hashCode(): Int {
        // Example: a null list and firstItemId "a" give 0*31 + 97 = 97, and two nulls give 0.
        return (targetIdList?.hashCode() ?: 0) * 31 + (firstItemId?.hashCode() ?: 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupHistoryListUpdateGetParametersModel> =
            object : Parcelable.Creator<GroupHistoryListUpdateGetParametersModel> {

                override fun createFromParcel(source: Parcel): GroupHistoryListUpdateGetParametersModel {
                    val targetIdList = source.createStringArrayList()
                    val firstItemId = source.readString()
                    // The constructor takes firstItemId first, so the two values read above are
                    // swapped here.
                    return GroupHistoryListUpdateGetParametersModel(firstItemId, targetIdList)
                }

                override fun newArray(size: Int): Array<GroupHistoryListUpdateGetParametersModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
