/*
 * Holds a button's title plus loading and enabled flags as a Parcelable, written and read by hand.
 */
package com.ru.notifications.vk.core.model

import android.os.Parcel
import android.os.Parcelable

data class TitleLoadingEnabledButtonModel(
    val title: String,
    val loading: Boolean,
    val enabled: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(if (loading) 1 else 0)
        // The order here must match createFromParcel exactly: title, then loading, then enabled.
        // Swapping the two ints would silently swap the flags on read.
        parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TitleLoadingEnabledButtonModel> {
        override fun createFromParcel(parcel: Parcel): TitleLoadingEnabledButtonModel {
            return TitleLoadingEnabledButtonModel(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TitleLoadingEnabledButtonModel?> {
            return arrayOfNulls(size)
        }
    }

}
