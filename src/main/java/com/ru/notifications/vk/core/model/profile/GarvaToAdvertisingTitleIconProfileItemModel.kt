/*
 * Describes a profile item whose title, icon and badge flag default to fixed values. It parcels
 * them as title, icon name, then the flag as 1 or 0.
 */
package com.ru.notifications.vk.core.model.profile

import android.os.Parcel
import android.os.Parcelable

/**
 * The defaults only apply when the model is built in code; a parcel round trip restores whatever
 * values were written.
 */
data class GarvaToAdvertisingTitleIconProfileItemModel(
    override val title: String = "Пополнить баланс бесплатно",
    override val icon: TitleIconProfileItemIconType = TitleIconProfileItemIconType.CAMPAIGN,
    override val badgeNew: Boolean = false,
) : TitleIconProfileItemModel() {

    companion object CREATOR : Parcelable.Creator<GarvaToAdvertisingTitleIconProfileItemModel> {
        /**
         * Reads back the written values instead of falling back to defaults, so a changed title
         * survives the trip.
         */
        override fun createFromParcel(parcel: Parcel) =
            GarvaToAdvertisingTitleIconProfileItemModel(
                title = parcel.readString()!!,
                icon = enumValueOf(parcel.readString()!!),
                badgeNew = parcel.readInt() != 0,
            )

        override fun newArray(size: Int) =
            arrayOfNulls<GarvaToAdvertisingTitleIconProfileItemModel>(size)
    }

    override fun describeContents() = 0

    /**
     * Writes in the same order the creator reads: title, icon name, then the badge as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(icon.name)
        dest.writeInt(if (badgeNew) 1 else 0)
    }
}
