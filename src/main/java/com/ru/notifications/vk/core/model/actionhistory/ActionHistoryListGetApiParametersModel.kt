/*
 * Parcelable request parameters for reading action history: a nullable list of target ids, written
 * as a list and rebuilt with readArrayList.
 */
package com.ru.notifications.vk.core.model.actionhistory

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.history.HistoryApiParametersModel

/**
 * Narrows the action history request to these targets; null asks for all targets.
 */
data class ActionHistoryListGetApiParametersModel(
    val targetIdList: List<Long>?
) : HistoryApiParametersModel(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeList records a null list as null, so null still means all targets after the round
        // trip, while an empty list comes back empty.
        dest.writeList(targetIdList)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionHistoryListGetApiParametersModel> =
            object : Parcelable.Creator<ActionHistoryListGetApiParametersModel> {
                // readArrayList returns an untyped list, so the cast to List<Long> holds only
                // while writeToParcel writes nothing but Long ids; the deprecation warning is
                // silenced along with it.
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                override fun createFromParcel(source: Parcel): ActionHistoryListGetApiParametersModel =
                    ActionHistoryListGetApiParametersModel(
                        source.readArrayList(Long::class.java.classLoader) as List<Long>?
                    )

                override fun newArray(size: Int): Array<ActionHistoryListGetApiParametersModel?> = arrayOfNulls(size)
            }
    }
}
