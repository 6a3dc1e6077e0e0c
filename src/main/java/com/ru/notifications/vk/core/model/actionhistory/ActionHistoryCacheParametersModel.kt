/*
 * Carries an optional target id as the cache parameters for action history. It extends
 * HistoryCacheParametersModel and implements Parcelable by hand.
 */
package com.ru.notifications.vk.core.model.actionhistory

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.history.HistoryCacheParametersModel

data class ActionHistoryCacheParametersModel(
    val targetId: String?
) : HistoryCacheParametersModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, and createFromParcel reads the value back without an
        // assertion, so a null targetId survives the round trip.
        parcel.writeString(targetId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActionHistoryCacheParametersModel> {
        override fun createFromParcel(parcel: Parcel): ActionHistoryCacheParametersModel {
            return ActionHistoryCacheParametersModel(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ActionHistoryCacheParametersModel?> {
            return arrayOfNulls(size)
        }
    }

}
