/*
 * Carries an optional targetId as a HistoryCacheParametersModel and parcels it as one nullable
 * string. A null id is written as null and read back as null.
 */
package com.ru.notifications.vk.core.model.grouphistory

import android.os.Parcel
import android.os.Parcelable

import com.ru.notifications.vk.core.model.history.HistoryCacheParametersModel

data class GroupHistoryCacheParametersModel(
    val targetId: String?,
) : HistoryCacheParametersModel(),
    Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // This single string is the whole parcel layout, so the reader in CREATOR reads exactly
        // one string and applies no !!.
        parcel.writeString(targetId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GroupHistoryCacheParametersModel> {
            override fun createFromParcel(parcel: Parcel): GroupHistoryCacheParametersModel =
                GroupHistoryCacheParametersModel(
                    targetId = parcel.readString(),
                )

            override fun newArray(size: Int): Array<GroupHistoryCacheParametersModel?> = arrayOfNulls(size)
        }
    }
}
