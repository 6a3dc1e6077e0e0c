/*
 * Holds a type and a link and sends them through an Android Parcel as two strings: the enum
 * constant's name, then the link.
 */
package com.ru.notifications.vk.core.model.lantedor

import android.os.Parcel
import android.os.Parcelable

data class LanteDorModel(
    val type: LanteDorTypeModel,
    val link: String,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<LanteDorModel> {
        /**
         * Reads the slots in write order; an unknown enum name makes enumValueOf throw, and a null
         * slot fails the !! check.
         */
        override fun createFromParcel(parcel: Parcel) = LanteDorModel(
            type = enumValueOf(parcel.readString()!!),
            link = parcel.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<LanteDorModel>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(link)
    }
}
