/*
 * Describes a profile entry with an icon, a title, a url and a new-item flag, and makes it
 * Parcelable. equals and hashCode cover all four fields, so equal objects always share a hash.
 * writeToParcel writes title, icon name, flag and url in that order, and CREATOR.createFromParcel
 * reads them back in the same sequence.
 */
package com.ru.notifications.vk.core.model.profile

import android.os.Parcel
import android.os.Parcelable

class VkGroupUrlTitleIconProfileItemModel(
        override val icon: TitleIconProfileItemIconType,
        override val title: String,
        override val url: String,
        override val badgeNew: Boolean
) : UrlTitleIconProfileItemModel() {
    /**
     * Folds the fields in the order title, icon, flag, url, multiplying by 31 before each field
     * after the first. Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + badgeNew.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only this exact class passes the check, so an equal-looking entry of a sibling model
        // compares unequal.
        if (other !is VkGroupUrlTitleIconProfileItemModel) return false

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
        return "VkGroupUrlTitleIconProfileItemModel(" +
                "title=$title, " +
                "icon=$icon, " +
                "badgeNew=$badgeNew, " +
                "url=$url" +
                ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(icon.name)
        dest.writeInt(if (badgeNew) 1 else 0)
        dest.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<VkGroupUrlTitleIconProfileItemModel> {
        override fun createFromParcel(parcel: Parcel): VkGroupUrlTitleIconProfileItemModel {
            val title = parcel.readString()!!
            // The icon is stored by its enum name, so renaming a constant makes valueOf throw for
            // parcels written before the rename.
            val icon = TitleIconProfileItemIconType.valueOf(parcel.readString()!!)
            val badgeNew = parcel.readInt() != 0
            val url = parcel.readString()!!
            return VkGroupUrlTitleIconProfileItemModel(icon, title, url, badgeNew)
        }

        override fun newArray(size: Int): Array<VkGroupUrlTitleIconProfileItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
