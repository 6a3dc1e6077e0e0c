/*
 * Task carrying an optional string id, parceled as that one string; Creator restores it so a null
 * id survives the round trip.
 */
package com.ru.notifications.vk.core.model.task

import android.os.Parcel
import android.os.Parcelable

data class UpdateActionHistoryListTaskModel(val id: String?) : OptionalStringIdTaskModel(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateActionHistoryListTaskModel> = Creator()
    }

    class Creator : Parcelable.Creator<UpdateActionHistoryListTaskModel> {

        override fun createFromParcel(parcel: Parcel): UpdateActionHistoryListTaskModel {
            // readString may return null, which is accepted here because id is nullable.
            return UpdateActionHistoryListTaskModel(parcel.readString())
        }

        override fun newArray(size: Int): Array<out UpdateActionHistoryListTaskModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes id as is, including null.
        dest.writeString(id)
    }
}
