/*
 * Holds a short profile of a target: ids, an optional screen name, first and last names, an
 * optional photo and a creation time. It adds two derived display strings and moves the profile
 * through an Android Parcel. hashCode and toString are written by hand over all seven constructor
 * fields. equals stays the data-class one over those same fields, so equal objects still hash
 * alike. The Parcel layout puts created last, so createFromParcel reads in that order and then
 * reorders the constructor arguments.
 */
package com.ru.notifications.vk.core.model.target

import android.os.Parcel
import android.os.Parcelable

public data class TargetBriefModel(
    val created: Long,

    val id: String,
    val vkId: String,
    val screenName: String?,

    val firstName: String,
    val lastName: String,

    val photo: String?,
) : Parcelable {
    /**
     * This is computed once at construction. As a body property, it takes no part in equals or
     * hashCode. For example, firstName "Ann" with lastName "" gives "Ann", and with lastName "Lee"
     * gives "Ann Lee".
     */
    public val fullName: String = if (lastName.isEmpty()) {
        firstName
    } else {
        firstName + " " + lastName
    }

    /**
     * Falls back to "id" followed by vkId only when screenName is null, so vkId "42" gives "id42".
     * An empty but non-null screenName is kept as it is.
     */
    public val screenNameOrId: String = screenName ?: ("id" + vkId)

    // Fields are hashed and printed with "created" last, unlike the constructor order.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + vkId.hashCode()
        result = result * 31 + (screenName?.hashCode() ?: 0)
        result = result * 31 + firstName.hashCode()
        result = result * 31 + lastName.hashCode()
        result = result * 31 + (photo?.hashCode() ?: 0)
        result = result * 31 + created.hashCode()
        return result
    }

    override fun toString(): String {
        return "TargetBriefModel(id=" + id + ", vkId=" + vkId + ", screenName=" + screenName +
            ", firstName=" + firstName + ", lastName=" + lastName + ", photo=" + photo +
            ", created=" + created + ")"
    }

    class Creator : Parcelable.Creator<TargetBriefModel> {
        override fun createFromParcel(parcel: Parcel): TargetBriefModel {
            val id = parcel.readString()!!
            val vkId = parcel.readString()!!
            // screenName and photo are nullable, so they are read without !!. writeString accepts
            // null, and readString returns it back.
            val screenName = parcel.readString()
            val firstName = parcel.readString()!!
            val lastName = parcel.readString()!!
            val photo = parcel.readString()
            val created = parcel.readLong()

            // The arguments are reordered because the constructor takes created first while the
            // Parcel carries it last.
            return TargetBriefModel(created, id, vkId, screenName, firstName, lastName, photo)
        }

        override fun newArray(size: Int): Array<TargetBriefModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This must mirror createFromParcel exactly: id, vkId, screenName, firstName, lastName, photo,
     * created.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(vkId)
        dest.writeString(screenName)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(photo)
        dest.writeLong(created)
    }

    companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<TargetBriefModel> = Creator()
    }
}
