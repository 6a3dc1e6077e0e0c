/*
 * Carries a text and a lorroTo string as one Parcelable list item, writing them to a Parcel and
 * rebuilding them through CREATOR, which reads the same two strings in write order.
 */
package com.ru.notifications.vk.core.model.userauthorizationitem

import android.os.Parcel
import android.os.Parcelable

data class AuthorizationApplicationUserAuthorizationItemModel(
    override val text: String,
    override val lorroTo: String
) : LorroToUserAuthorizationItemModel() {
    override fun describeContents(): Int = 0

    /**
     * Writes text before lorroTo. createFromParcel reads them back in the same order, so
     * reordering either side swaps the two values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(lorroTo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthorizationApplicationUserAuthorizationItemModel> =
            object : Parcelable.Creator<AuthorizationApplicationUserAuthorizationItemModel> {
                // If either read yields null, the !! throws NullPointerException instead of
                // building an item whose field is null.
                override fun createFromParcel(source: Parcel): AuthorizationApplicationUserAuthorizationItemModel =
                    AuthorizationApplicationUserAuthorizationItemModel(source.readString()!!, source.readString()!!)

                override fun newArray(size: Int): Array<AuthorizationApplicationUserAuthorizationItemModel?> =
                    arrayOfNulls(size)
            }
    }
}
