/*
 * Holds one profile entry with an icon, a title, a url and a new-item flag, and makes it
 * Parcelable so it can be put in a Parcel or Bundle. equals and hashCode use all four fields, so
 * equal objects always share a hash. writeToParcel and CREATOR.createFromParcel must agree on one
 * field order: title, icon name, url, flag.
 */
package com.ru.notifications.vk.core.model.profile

import android.os.Parcel
import android.os.Parcelable

class PrivacyPolicyUrlTitleIconProfileItemModel(
        override val icon: TitleIconProfileItemIconType,
        override val title: String,
        override val url: String,
        override val badgeNew: Boolean
) : UrlTitleIconProfileItemModel() {

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + icon.hashCode()
        // The url is mixed in before badgeNew here, but the later model files mix it in last.
        // Either order agrees with equals, because the same four fields are used.
        result = 31 * result + url.hashCode()
        result = 31 * result + badgeNew.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrivacyPolicyUrlTitleIconProfileItemModel) return false

        if (title != other.title) return false
        if (icon != other.icon) return false
        if (badgeNew != other.badgeNew) return false
        if (url != other.url) return false

        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "PrivacyPolicyUrlTitleIconProfileItemModel(" +
                "title=$title, " +
                "icon=$icon, " +
                "url=$url, " +
                "badgeNew=$badgeNew" +
                ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // The enum is written as its constant name and read back with valueOf. valueOf throws
        // IllegalArgumentException for a name that matches no constant.
        dest.writeString(icon.name)
        dest.writeString(url)
        dest.writeInt(if (badgeNew) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PrivacyPolicyUrlTitleIconProfileItemModel> {
        override fun createFromParcel(parcel: Parcel): PrivacyPolicyUrlTitleIconProfileItemModel {
            // The reads mirror the write order. If a null string comes back, !! throws
            // NullPointerException, so a field is never left null.
            val title = parcel.readString()!!
            val icon = TitleIconProfileItemIconType.valueOf(parcel.readString()!!)
            val url = parcel.readString()!!
            val badgeNew = parcel.readInt() != 0
            return PrivacyPolicyUrlTitleIconProfileItemModel(icon, title, url, badgeNew)
        }

        override fun newArray(size: Int): Array<PrivacyPolicyUrlTitleIconProfileItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
