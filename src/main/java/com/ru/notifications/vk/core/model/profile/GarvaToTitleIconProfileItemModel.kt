/*
 * Describes a profile item with a default title, a PAYMENT icon and no badge, parcelled as title,
 * icon name, then the flag as an int.
 */
package com.ru.notifications.vk.core.model.profile

import android.os.Parcel
import android.os.Parcelable

data class GarvaToTitleIconProfileItemModel(
    override val title: String = "Пополнить баланс",
    override val icon: TitleIconProfileItemIconType = TitleIconProfileItemIconType.PAYMENT,
    override val badgeNew: Boolean = false,
) : TitleIconProfileItemModel() {

    companion object CREATOR : Parcelable.Creator<GarvaToTitleIconProfileItemModel> {
        /**
         * Every slot is read explicitly, so the defaults play no part here and the written values
         * come back.
         */
        override fun createFromParcel(parcel: Parcel) = GarvaToTitleIconProfileItemModel(
            title = parcel.readString()!!,
            icon = enumValueOf(parcel.readString()!!),
            badgeNew = parcel.readInt() != 0,
        )

        override fun newArray(size: Int) = arrayOfNulls<GarvaToTitleIconProfileItemModel>(size)
    }

    override fun describeContents() = 0

    /**
     * With the defaults, this writes the default title, the name PAYMENT, then 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(icon.name)
        dest.writeInt(if (badgeNew) 1 else 0)
    }
}
