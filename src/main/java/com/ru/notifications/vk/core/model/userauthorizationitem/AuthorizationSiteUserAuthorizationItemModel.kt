/*
 * Carries a text and a lorroTo string as a Parcelable item. writeToParcel and CREATOR move both
 * values through a Parcel as two strings in a fixed order.
 */
package com.ru.notifications.vk.core.model.userauthorizationitem

import android.os.Parcel
import android.os.Parcelable

data class AuthorizationSiteUserAuthorizationItemModel(
    override val text: String,
    override val lorroTo: String
) : LorroToUserAuthorizationItemModel() {
    override fun describeContents(): Int = 0

    /**
     * Writes text before lorroTo. createFromParcel must read them in the same order, or
     * the two values come back swapped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(lorroTo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthorizationSiteUserAuthorizationItemModel> =
            object : Parcelable.Creator<AuthorizationSiteUserAuthorizationItemModel> {
                // The first read fills text and the second fills lorroTo. A null from either read
                // makes the !! throw NullPointerException.
                override fun createFromParcel(source: Parcel): AuthorizationSiteUserAuthorizationItemModel =
                    AuthorizationSiteUserAuthorizationItemModel(source.readString()!!, source.readString()!!)

                override fun newArray(size: Int): Array<AuthorizationSiteUserAuthorizationItemModel?> =
                    arrayOfNulls(size)
            }
    }
}
