/*
 * Carries a single text string as a Parcelable item, written as one string and rebuilt by CREATOR
 * from that string.
 */
package com.ru.notifications.vk.core.model.userauthorizationitem

import android.os.Parcel
import android.os.Parcelable

data class AuthorizationCodeUserAuthorizationItemModel(
    val text: String
) : UserAuthorizationItemModel() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthorizationCodeUserAuthorizationItemModel> =
            object : Parcelable.Creator<AuthorizationCodeUserAuthorizationItemModel> {
                // The one read pairs with the one write in writeToParcel. A null entry makes the
                // !! throw NullPointerException instead of returning an item.
                override fun createFromParcel(source: Parcel): AuthorizationCodeUserAuthorizationItemModel =
                    AuthorizationCodeUserAuthorizationItemModel(source.readString()!!)

                override fun newArray(size: Int): Array<AuthorizationCodeUserAuthorizationItemModel?> =
                    arrayOfNulls(size)
            }
    }
}
