/*
 * Describes a profile item that adds a url to a title, an icon and a badge flag. The constructor
 * lists icon first, but the parcel holds title, icon name, badge int, then url.
 */
package com.ru.notifications.vk.core.model.profile

import android.os.Parcel
import android.os.Parcelable

data class ChildSafetyStandardsUrlTitleIconProfileItemModel(
    override val icon: TitleIconProfileItemIconType,
    override val title: String,
    override val url: String,
    override val badgeNew: Boolean,
) : UrlTitleIconProfileItemModel() {

    companion object CREATOR : Parcelable.Creator<ChildSafetyStandardsUrlTitleIconProfileItemModel> {
        /**
         * Named arguments map each slot to its property, so the parcel order can differ from the
         * constructor order without mixing up values.
         */
        override fun createFromParcel(parcel: Parcel) = ChildSafetyStandardsUrlTitleIconProfileItemModel(
            title = parcel.readString()!!,
            icon = enumValueOf(parcel.readString()!!),
            badgeNew = parcel.readInt() != 0,
            url = parcel.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<ChildSafetyStandardsUrlTitleIconProfileItemModel>(size)
    }

    // Field order here follows the parcel layout, not the constructor order.
    override fun hashCode(): Int =
        ((title.hashCode() * 31 + icon.hashCode()) * 31 + badgeNew.hashCode()) * 31 + url.hashCode()

    /**
     * Replaces the generated text, which would follow constructor order, so the fields print in
     * parcel order.
     */
    override fun toString(): String =
        "ChildSafetyStandardsUrlTitleIconProfileItemModel(title=$title, icon=$icon, badgeNew=$badgeNew, url=$url)"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(icon.name)
        dest.writeInt(if (badgeNew) 1 else 0)
        dest.writeString(url)
    }
}
