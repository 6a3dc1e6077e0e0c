/*
 * Describes a profile entry with an icon, a title, a url and a new-item flag, and makes it
 * Parcelable. equals and hashCode compare all four fields. The parcel format is title, icon name,
 * flag, url, and writeToParcel and createFromParcel must change together to stay in step.
 */
package com.ru.notifications.vk.core.model.profile

import android.os.Parcel
import android.os.Parcelable

class TermsAndConditionsUrlTitleIconProfileItemModel(
        override val icon: TitleIconProfileItemIconType,
        override val title: String,
        override val url: String,
        override val badgeNew: Boolean
) : UrlTitleIconProfileItemModel() {

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + badgeNew.hashCode()
        // Example: with running hash r after the flag, the result is 31*r + url hash. A different
        // url therefore changes the result, but it does not guarantee a different hash.
        result = 31 * result + url.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TermsAndConditionsUrlTitleIconProfileItemModel) return false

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
        return "TermsAndConditionsUrlTitleIconProfileItemModel(" +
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

    /**
     * Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that Android
     * looks up by reflection when it unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<TermsAndConditionsUrlTitleIconProfileItemModel> {
        override fun createFromParcel(parcel: Parcel): TermsAndConditionsUrlTitleIconProfileItemModel {
            val title = parcel.readString()!!
            // If the stored name matches no constant, valueOf throws IllegalArgumentException. A
            // null name fails earlier, at !!.
            val icon = TitleIconProfileItemIconType.valueOf(parcel.readString()!!)
            val badgeNew = parcel.readInt() != 0
            val url = parcel.readString()!!
            return TermsAndConditionsUrlTitleIconProfileItemModel(icon, title, url, badgeNew)
        }

        override fun newArray(size: Int): Array<TermsAndConditionsUrlTitleIconProfileItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
