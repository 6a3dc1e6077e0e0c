/*
 * Stateless task singleton: writeToParcel emits one int, and Creator reads that int and returns
 * this object, so no new instance is allocated on unparcel.
 */
package com.ru.notifications.vk.core.model.task

import android.os.Parcel
import android.os.Parcelable

data object UpdateAccountAccessStateTaskModel : TaskModel(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Keep this write paired with the single readInt in createFromParcel.
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<UpdateAccountAccessStateTaskModel> = Creator()

    class Creator : Parcelable.Creator<UpdateAccountAccessStateTaskModel> {

        override fun createFromParcel(parcel: Parcel): UpdateAccountAccessStateTaskModel {
            parcel.readInt()
            return UpdateAccountAccessStateTaskModel
        }

        override fun newArray(size: Int): Array<out UpdateAccountAccessStateTaskModel?> {
            return arrayOfNulls(size)
        }
    }
}
