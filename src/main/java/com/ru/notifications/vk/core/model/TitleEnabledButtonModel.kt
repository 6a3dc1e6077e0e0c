/*
 * Parcels a button's title as a string, followed by its enabled flag as an int (1 or 0).
 */
package com.ru.notifications.vk.core.model

import android.os.Parcel
import android.os.Parcelable

data class TitleEnabledButtonModel(
    val title: String,
    val enabled: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeInt(if (enabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TitleEnabledButtonModel> {

        override fun createFromParcel(parcel: Parcel): TitleEnabledButtonModel {
            // The arguments are positional: title is read first, then the int, matching the write
            // order; a nonzero int means enabled.
            return TitleEnabledButtonModel(parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<TitleEnabledButtonModel?> = arrayOfNulls(size)
    }
}
