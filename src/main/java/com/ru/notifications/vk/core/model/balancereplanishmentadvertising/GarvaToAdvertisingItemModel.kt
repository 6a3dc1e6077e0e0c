/*
 * Data class parceled by hand: writeToParcel stores the enum by its name and then the title, and
 * the private Parcel constructor reads them back in that same order.
 */
package com.ru.notifications.vk.core.model.balancereplanishmentadvertising

import android.os.Parcel
import android.os.Parcelable

data class GarvaToAdvertisingItemModel(
    val type: GarvaToAdvertisingItemTypeModel,
    val title: String
) : Parcelable {

    /**
     * valueOf throws if the stored name matches no enum constant, and each !! throws on a null
     * string.
     */
    private constructor(parcel: Parcel) : this(
        GarvaToAdvertisingItemTypeModel.valueOf(parcel.readString()!!),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(title)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GarvaToAdvertisingItemModel> =
            object : Parcelable.Creator<GarvaToAdvertisingItemModel> {

                override fun createFromParcel(parcel: Parcel) =
                    GarvaToAdvertisingItemModel(parcel)

                override fun newArray(size: Int) = arrayOfNulls<GarvaToAdvertisingItemModel>(size)

            }

    }

}
