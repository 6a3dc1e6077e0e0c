/*
 * Describes a profile entry with a title, an icon and a new-item flag but no url, and makes it
 * Parcelable. The no-argument constructor supplies a fixed title, the STAR icon and no badge.
 * equals, hashCode and toString cover the same three fields, and the parcel holds them in the
 * order title, icon name, flag.
 */
package com.ru.notifications.vk.core.model.profile

import android.os.Parcel
import android.os.Parcelable

class RateAppTitleIconProfileItemModel(
        override val title: String,
        override val icon: TitleIconProfileItemIconType,
        override val badgeNew: Boolean
) : TitleIconProfileItemModel() {

    /**
     * Delegates to the primary constructor with named arguments, so the order of the arguments
     * here does not matter.
     */
    constructor() : this(
            title = "Оценить приложение",
            icon = TitleIconProfileItemIconType.STAR,
            badgeNew = false
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RateAppTitleIconProfileItemModel) return false

        if (title != other.title) return false
        if (icon != other.icon) return false
        if (badgeNew != other.badgeNew) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + icon.hashCode()
        // With title hash t and icon hash i, the result is 31*(31*t + i) plus the flag hash. A
        // Boolean hashes to 1231 for true and 1237 for false, and Int overflow simply wraps.
        result = 31 * result + badgeNew.hashCode()
        return result
    }

    override fun toString(): String {
        return "RateAppTitleIconProfileItemModel(" +
                "title=$title, " +
                "icon=$icon, " +
                "badgeNew=$badgeNew" +
                ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(icon.name)
        dest.writeInt(if (badgeNew) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<RateAppTitleIconProfileItemModel> {
        override fun createFromParcel(parcel: Parcel): RateAppTitleIconProfileItemModel {
            val title = parcel.readString()!!
            val icon = TitleIconProfileItemIconType.valueOf(parcel.readString()!!)
            // Any nonzero int reads back as true, which matches the 1 or 0 that writeToParcel
            // writes.
            val badgeNew = parcel.readInt() != 0
            return RateAppTitleIconProfileItemModel(title, icon, badgeNew)
        }

        override fun newArray(size: Int): Array<RateAppTitleIconProfileItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
