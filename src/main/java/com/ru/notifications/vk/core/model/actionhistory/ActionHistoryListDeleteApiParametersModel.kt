/*
 * Parcelable request parameters for deleting action history, carrying one nullable target id
 * across parcels.
 */
package com.ru.notifications.vk.core.model.actionhistory

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.history.HistoryApiParametersModel

/**
 * Deletes the action history of this target; null deletes the history of all targets.
 */
data class ActionHistoryListDeleteApiParametersModel(
    val targetId: String?,
) : HistoryApiParametersModel() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parcel holds one nullable string, and createFromParcel reads it back in a single
        // step; any new property needs a matching write and read in the same order.
        parcel.writeString(targetId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionHistoryListDeleteApiParametersModel> {
            override fun createFromParcel(parcel: Parcel): ActionHistoryListDeleteApiParametersModel =
                ActionHistoryListDeleteApiParametersModel(parcel.readString())

            override fun newArray(size: Int): Array<ActionHistoryListDeleteApiParametersModel?> = arrayOfNulls(size)
        }
    }
}
