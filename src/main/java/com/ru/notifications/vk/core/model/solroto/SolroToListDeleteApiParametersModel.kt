/*
 * Wraps one optional target id as a HistoryApiParametersModel and parcels it as a single nullable
 * string.
 */
package com.ru.notifications.vk.core.model.solroto

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.history.HistoryApiParametersModel

data class SolroToListDeleteApiParametersModel(
    val targetId: String?
) : HistoryApiParametersModel() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SolroToListDeleteApiParametersModel> =
            object : Parcelable.Creator<SolroToListDeleteApiParametersModel> {
                override fun createFromParcel(source: Parcel): SolroToListDeleteApiParametersModel {
                    // The Parcel carries only targetId, so read and write stay in step, and a null
                    // id round-trips as null.
                    return SolroToListDeleteApiParametersModel(
                        targetId = source.readString(),
                    )
                }

                override fun newArray(size: Int): Array<SolroToListDeleteApiParametersModel?> =
                    arrayOfNulls(size)
            }
    }

    /**
     * No file descriptors are included, so this returns zero.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(targetId)
    }
}
