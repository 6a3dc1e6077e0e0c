/*
 * Carries an optional targetId as a HistoryApiParametersModel and parcels it as one nullable
 * string, the same layout that GroupHistoryCacheParametersModel uses.
 */
package com.ru.notifications.vk.core.model.grouphistory

import android.os.Parcel
import android.os.Parcelable

import com.ru.notifications.vk.core.model.history.HistoryApiParametersModel

data class GroupHistoryListDeleteApiParametersModel(
    val targetId: String?,
) : HistoryApiParametersModel() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // A null targetId is stored as a null string and restored as null by readString.
        parcel.writeString(targetId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GroupHistoryListDeleteApiParametersModel> {
            override fun createFromParcel(parcel: Parcel): GroupHistoryListDeleteApiParametersModel =
                GroupHistoryListDeleteApiParametersModel(
                    targetId = parcel.readString(),
                )

            override fun newArray(size: Int): Array<GroupHistoryListDeleteApiParametersModel?> = arrayOfNulls(size)
        }
    }
}
