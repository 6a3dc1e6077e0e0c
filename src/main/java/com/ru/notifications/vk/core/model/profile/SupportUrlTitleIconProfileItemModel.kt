/*
 * Describes a profile entry with an icon, a title, a url and a new-item flag, and makes it
 * Parcelable. equals, hashCode and toString use all four fields. The parcel stores them in the
 * order title, icon name, flag, url, and createFromParcel reads them back in exactly that order
 * before calling the constructor.
 */
package com.ru.notifications.vk.core.model.profile

import android.os.Parcel
import android.os.Parcelable

class SupportUrlTitleIconProfileItemModel(
        override val icon: TitleIconProfileItemIconType,
        override val title: String,
        override val url: String,
        override val badgeNew: Boolean
) : UrlTitleIconProfileItemModel() {

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + badgeNew.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SupportUrlTitleIconProfileItemModel) return false

        if (title != other.title) return false
        if (icon != other.icon) return false
        if (badgeNew != other.badgeNew) return false
        if (url != other.url) return false

        return true
    }

    /**
     * Returns 0 because no field is a file descriptor, which is the only case the Parcelable
     * contract marks with a nonzero bit.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SupportUrlTitleIconProfileItemModel(" +
                "title=$title, " +
                "icon=$icon, " +
                "badgeNew=$badgeNew, " +
                "url=$url" +
                ")"
    }

    /**
     * flags is ignored: every field is written the same way, whatever context the parcel is
     * written in.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(icon.name)
        dest.writeInt(if (badgeNew) 1 else 0)
        dest.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<SupportUrlTitleIconProfileItemModel> {
        override fun createFromParcel(parcel: Parcel): SupportUrlTitleIconProfileItemModel {
            val title = parcel.readString()!!
            val icon = TitleIconProfileItemIconType.valueOf(parcel.readString()!!)
            val badgeNew = parcel.readInt() != 0
            val url = parcel.readString()!!
            return SupportUrlTitleIconProfileItemModel(icon, title, url, badgeNew)
        }

        /**
         * Required by Parcelable.Creator for reading typed arrays. Every slot of the new array
         * starts as null.
         */
        override fun newArray(size: Int): Array<SupportUrlTitleIconProfileItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
