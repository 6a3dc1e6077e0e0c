/*
 * Carries one text string as a text item. writeToParcel stores it and CREATOR reads it back as the
 * only field.
 */
package com.ru.notifications.vk.core.model.userauthorizationitem

import android.os.Parcel
import android.os.Parcelable

data class DescriptionUserAuthorizationItemModel(
    override val text: String
) : TextUserAuthorizationItemModel() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DescriptionUserAuthorizationItemModel> =
            object : Parcelable.Creator<DescriptionUserAuthorizationItemModel> {
                // The single read matches the single write. A null entry makes the !! throw
                // NullPointerException instead of returning an item.
                override fun createFromParcel(source: Parcel): DescriptionUserAuthorizationItemModel =
                    DescriptionUserAuthorizationItemModel(source.readString()!!)

                override fun newArray(size: Int): Array<DescriptionUserAuthorizationItemModel?> = arrayOfNulls(size)
            }
    }
}
