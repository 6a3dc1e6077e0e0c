/*
 * Carries an optional list of target ids as history API parameters and makes it Parcelable by
 * writing only that list. CREATOR rebuilds the model with createStringArrayList, so a null list
 * comes back as null and an empty one as an empty ArrayList.
 */
package com.ru.notifications.vk.core.model.grouphistory

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.history.HistoryApiParametersModel

data class GroupHistoryListGetApiParametersModel(

    val targetIdList: List<String>?

) : HistoryApiParametersModel(),
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The list is the only value in the parcel, and createFromParcel reads it back as that
        // single value.
        dest.writeStringList(targetIdList)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupHistoryListGetApiParametersModel> =
            object : Parcelable.Creator<GroupHistoryListGetApiParametersModel> {

                override fun createFromParcel(source: Parcel): GroupHistoryListGetApiParametersModel {
                    return GroupHistoryListGetApiParametersModel(
                        source.createStringArrayList()
                    )
                }

                override fun newArray(size: Int): Array<GroupHistoryListGetApiParametersModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
