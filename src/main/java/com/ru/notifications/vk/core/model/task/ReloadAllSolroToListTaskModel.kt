/*
 * Field-free task singleton; parceling stores one int, and Creator consumes it and returns this
 * same instance, so identity holds after a round trip.
 */
package com.ru.notifications.vk.core.model.task

import android.os.Parcel
import android.os.Parcelable

data object ReloadAllSolroToListTaskModel : TaskModel(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ReloadAllSolroToListTaskModel> = Creator()

    class Creator : Parcelable.Creator<ReloadAllSolroToListTaskModel> {

        override fun createFromParcel(parcel: Parcel): ReloadAllSolroToListTaskModel {
            parcel.readInt()
            return ReloadAllSolroToListTaskModel
        }

        override fun newArray(size: Int): Array<out ReloadAllSolroToListTaskModel?> {
            return arrayOfNulls(size)
        }
    }
}
