/*
 * Describes a profile entry with an icon, a title, a url and a new-item flag, and makes it
 * Parcelable. equals and hashCode both use all four fields. writeToParcel and
 * CREATOR.createFromParcel must keep the order title, icon name, flag, url. If only one side were
 * reordered, the strings and the int would be read into the wrong fields or fail.
 */
package com.ru.notifications.vk.core.model.profile

import android.os.Parcel
import android.os.Parcelable

class ReportChildSafetyStandardsUrlTitleIconProfileItemModel(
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
        // The class is final, so the is check admits only this exact type. An entry of a sibling
        // model with identical field values is never equal to this one.
        if (other !is ReportChildSafetyStandardsUrlTitleIconProfileItemModel) return false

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
        return "ReportChildSafetyStandardsUrlTitleIconProfileItemModel(" +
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

    companion object CREATOR : Parcelable.Creator<ReportChildSafetyStandardsUrlTitleIconProfileItemModel> {
        override fun createFromParcel(parcel: Parcel): ReportChildSafetyStandardsUrlTitleIconProfileItemModel {
            val title = parcel.readString()!!
            val icon = TitleIconProfileItemIconType.valueOf(parcel.readString()!!)
            val badgeNew = parcel.readInt() != 0
            // The constructor takes icon, title, url, badgeNew, which differs from the parcel
            // order. That is why the values are first read into locals in parcel order and then
            // passed by position.
            val url = parcel.readString()!!
            return ReportChildSafetyStandardsUrlTitleIconProfileItemModel(icon, title, url, badgeNew)
        }

        override fun newArray(size: Int): Array<ReportChildSafetyStandardsUrlTitleIconProfileItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
