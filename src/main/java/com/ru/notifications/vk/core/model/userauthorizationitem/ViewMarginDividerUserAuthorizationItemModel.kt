/*
 * Provides a stateless singleton item that round-trips through a Parcel by writing one int and
 * restoring the same instance.
 */
package com.ru.notifications.vk.core.model.userauthorizationitem

import android.os.Parcel
import android.os.Parcelable

data object ViewMarginDividerUserAuthorizationItemModel : UserAuthorizationItemModel() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The reader consumes and discards this int. Removing the write without the read, or the
        // reverse, misaligns later reads in the Parcel.
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ViewMarginDividerUserAuthorizationItemModel> =
        object : Parcelable.Creator<ViewMarginDividerUserAuthorizationItemModel> {
            override fun createFromParcel(source: Parcel): ViewMarginDividerUserAuthorizationItemModel {
                source.readInt()

                // Returns the singleton, not a new instance, so identity comparisons still work
                // after unparceling.
                return ViewMarginDividerUserAuthorizationItemModel
            }

            override fun newArray(size: Int): Array<ViewMarginDividerUserAuthorizationItemModel?> =
                arrayOfNulls(size)
        }
}
