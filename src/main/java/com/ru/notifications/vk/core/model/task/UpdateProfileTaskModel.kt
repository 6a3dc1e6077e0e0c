package com.ru.notifications.vk.core.model.task

import android.os.Parcel
import android.os.Parcelable

/**
 * A task singleton with no fields: it is written to a Parcel as one int and unparceled by
 * returning this object.
 */
data object UpdateProfileTaskModel : TaskModel(), Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The single int written here is read and discarded by createFromParcel. The two sides must
     * stay matched.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<UpdateProfileTaskModel> {

        override fun createFromParcel(parcel: Parcel): UpdateProfileTaskModel {
            parcel.readInt()
            return UpdateProfileTaskModel
        }

        override fun newArray(size: Int): Array<UpdateProfileTaskModel?> {
            return arrayOfNulls(size)
        }
    }
}
