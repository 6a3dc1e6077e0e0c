/*
 * Holds a button's title and loading flag as a Parcelable, so Android can pass it between
 * components inside a Parcel.
 */
package com.ru.notifications.vk.core.model

import android.os.Parcel
import android.os.Parcelable

data class TitleLoadingButtonModel(
    val title: String,
    val loading: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // True is written as 1 and false as 0, and createFromParcel reads any nonzero int back as
        // true.
        parcel.writeInt(if (loading) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TitleLoadingButtonModel> {
        override fun createFromParcel(parcel: Parcel): TitleLoadingButtonModel {
            return TitleLoadingButtonModel(
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TitleLoadingButtonModel?> {
            return arrayOfNulls(size)
        }
    }

}
