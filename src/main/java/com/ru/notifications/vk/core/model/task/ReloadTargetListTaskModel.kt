/*
 * Data-free task singleton; it parcels as one int and unparcels to the same instance, and as a
 * data object its equals and toString depend only on type.
 */
package com.ru.notifications.vk.core.model.task

import android.os.Parcel
import android.os.Parcelable

data object ReloadTargetListTaskModel : TaskModel(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ReloadTargetListTaskModel> = Creator()

    class Creator : Parcelable.Creator<ReloadTargetListTaskModel> {

        override fun createFromParcel(parcel: Parcel): ReloadTargetListTaskModel {
            parcel.readInt()
            // No new object is built here.
            return ReloadTargetListTaskModel
        }

        override fun newArray(size: Int): Array<out ReloadTargetListTaskModel?> {
            return arrayOfNulls(size)
        }
    }
}
