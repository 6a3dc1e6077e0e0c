/*
 * Describes a profile item with a title, an icon and a new-badge flag, parcelled as title, icon
 * name, then the flag as 1 or 0.
 */
package com.ru.notifications.vk.core.model.profile

import android.os.Parcel
import android.os.Parcelable

data class BalanceHistoryTitleIconProfileItemModel(
    override val title: String,
    override val icon: TitleIconProfileItemIconType,
    override val badgeNew: Boolean,
) : TitleIconProfileItemModel() {

    companion object CREATOR : Parcelable.Creator<BalanceHistoryTitleIconProfileItemModel> {
        /**
         * Reads in the same order the fields are written; an icon name that matches no enum
         * constant makes enumValueOf throw.
         */
        override fun createFromParcel(parcel: Parcel) = BalanceHistoryTitleIconProfileItemModel(
            title = parcel.readString()!!,
            icon = enumValueOf(parcel.readString()!!),
            badgeNew = parcel.readInt() != 0,
        )

        override fun newArray(size: Int) = arrayOfNulls<BalanceHistoryTitleIconProfileItemModel>(size)
    }

    override fun describeContents() = 0

    /**
     * A model with badgeNew=false writes the title, the icon name, then 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(icon.name)
        dest.writeInt(if (badgeNew) 1 else 0)
    }
}
