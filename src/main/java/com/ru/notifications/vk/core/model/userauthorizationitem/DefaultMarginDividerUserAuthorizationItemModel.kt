/*
 * Provides a stateless singleton item that still round-trips through a Parcel, writing one int and
 * restoring the same object instance.
 */
package com.ru.notifications.vk.core.model.userauthorizationitem

import android.os.Parcel
import android.os.Parcelable

data object DefaultMarginDividerUserAuthorizationItemModel : UserAuthorizationItemModel() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads this int and ignores its value, so writes and reads stay paired.
        // Changing one side alone would shift every later read from the same Parcel.
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<DefaultMarginDividerUserAuthorizationItemModel> =
        object : Parcelable.Creator<DefaultMarginDividerUserAuthorizationItemModel> {
            override fun createFromParcel(source: Parcel): DefaultMarginDividerUserAuthorizationItemModel {
                source.readInt()

                // Returning the object itself keeps a single instance, so equality and `is` checks
                // hold after unparceling.
                return DefaultMarginDividerUserAuthorizationItemModel
            }

            override fun newArray(size: Int): Array<DefaultMarginDividerUserAuthorizationItemModel?> =
                arrayOfNulls(size)
        }
}
