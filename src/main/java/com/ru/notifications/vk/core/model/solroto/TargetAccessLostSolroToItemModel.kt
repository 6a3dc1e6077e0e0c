/*
 * Holds one row about a single target plus two nullable links and an optional friend id, and makes
 * it Parcelable by hand; the text fields are stored as given. equals, hashCode and toString each
 * cover the same sixteen constructor values, and copy can replace only dateFormatted.
 * writeToParcel and Creator.createFromParcel must process those values in one shared order, and
 * CREATOR exposes the Creator to the Android framework.
 */
package com.ru.notifications.vk.core.model.solroto

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate

/**
 * Each parameter overrides a property of TargetAccessSolroToItemModel's hierarchy, so the sealed
 * parent can be read without casting; with no open modifier the class is final.
 */
class TargetAccessLostSolroToItemModel(
        override val id: String,
        override val targetId: String,
        override val targetVkId: String,
        override val targetFullName: String,
        override val targetSex: SexModel,
        override val targetPhoto: String?,
        override val titleFormatted: String,
        override val subtitleFormatted: String,
        override val timeFormatted: String,
        override val date: LocalDate,
        override val dateFormatted: String,
        override val targetVkUserLink: String?,
        override val friendVkUserLink: String?,
        override val addToTargetListFriendVkId: String?,
        override val created: Long,
        override val optionsVisible: Boolean
) : TargetAccessSolroToItemModel() {
    /**
     * All values except dateFormatted are copied as they are, so a new dateFormatted is never
     * checked against date.
     */
    fun copy(dateFormatted: String = this.dateFormatted) = TargetAccessLostSolroToItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex, targetPhoto = targetPhoto, titleFormatted = titleFormatted, subtitleFormatted = subtitleFormatted, timeFormatted = timeFormatted, date = date, dateFormatted = dateFormatted, targetVkUserLink = targetVkUserLink, friendVkUserLink = friendVkUserLink, addToTargetListFriendVkId = addToTargetListFriendVkId, created = created, optionsVisible = optionsVisible)


    /**
     * Equality needs all sixteen values to match; the is check cannot match a subclass because the
     * class is final.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TargetAccessLostSolroToItemModel) return false

        if (id != other.id) return false

        if (targetId != other.targetId) return false

        if (targetVkId != other.targetVkId) return false

        if (targetFullName != other.targetFullName) return false

        if (targetSex != other.targetSex) return false

        if (targetPhoto != other.targetPhoto) return false

        if (titleFormatted != other.titleFormatted) return false

        if (subtitleFormatted != other.subtitleFormatted) return false

        if (timeFormatted != other.timeFormatted) return false

        if (date != other.date) return false

        if (dateFormatted != other.dateFormatted) return false

        if (targetVkUserLink != other.targetVkUserLink) return false

        if (friendVkUserLink != other.friendVkUserLink) return false

        if (addToTargetListFriendVkId != other.addToTargetListFriendVkId) return false

        if (created != other.created) return false

        if (optionsVisible != other.optionsVisible) return false

        return true
    }

    /**
     * Combines the same sixteen values that equals compares, each step as 31 * result + hash of
     * the next value, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()

        result = 31 * result + targetId.hashCode()

        result = 31 * result + targetVkId.hashCode()

        result = 31 * result + targetFullName.hashCode()

        result = 31 * result + targetSex.hashCode()

        // Null nullable fields add 0, leaving only the multiplication by 31 for that step.
        result = 31 * result + (targetPhoto?.hashCode() ?: 0)

        result = 31 * result + titleFormatted.hashCode()

        result = 31 * result + subtitleFormatted.hashCode()

        result = 31 * result + timeFormatted.hashCode()

        result = 31 * result + date.hashCode()

        result = 31 * result + dateFormatted.hashCode()

        result = 31 * result + (targetVkUserLink?.hashCode() ?: 0)

        result = 31 * result + (friendVkUserLink?.hashCode() ?: 0)

        result = 31 * result + (addToTargetListFriendVkId?.hashCode() ?: 0)

        result = 31 * result + created.hashCode()

        // Uses 1231 for true and 1237 for false, so flipping only optionsVisible moves the final
        // hash by 6.
        result = 31 * result + (if (optionsVisible) 1231 else 1237)

        return result
    }

    /**
     * Lists all sixteen fields in the order used by equals, showing nulls as the text null.
     */
    override fun toString(): String = "TargetAccessLostSolroToItemModel(" +
            "id=" + id + ", " +
            "targetId=" + targetId + ", " +
            "targetVkId=" + targetVkId + ", " +
            "targetFullName=" + targetFullName + ", " +
            "targetSex=" + targetSex + ", " +
            "targetPhoto=" + targetPhoto + ", " +
            "titleFormatted=" + titleFormatted + ", " +
            "subtitleFormatted=" + subtitleFormatted + ", " +
            "timeFormatted=" + timeFormatted + ", " +
            "date=" + date + ", " +
            "dateFormatted=" + dateFormatted + ", " +
            "targetVkUserLink=" + targetVkUserLink + ", " +
            "friendVkUserLink=" + friendVkUserLink + ", " +
            "addToTargetListFriendVkId=" + addToTargetListFriendVkId + ", " +
            "created=" + created + ", " +
            "optionsVisible=" + optionsVisible +
            ")"

    /**
     * Writes id first and optionsVisible last; createFromParcel must read in this same order, so
     * any field change has to be made in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)

        dest.writeString(targetId)

        dest.writeString(targetVkId)

        dest.writeString(targetFullName)

        // Stored as the constant's name and read back with SexModel.valueOf, which throws if the
        // name no longer exists.
        dest.writeString(targetSex.name)

        dest.writeString(targetPhoto)

        dest.writeString(titleFormatted)

        dest.writeString(subtitleFormatted)

        dest.writeString(timeFormatted)

        // readLocalDate must be called at this same position, after timeFormatted and before
        // dateFormatted.
        LocalDateParceler.write(date, dest)

        dest.writeString(dateFormatted)

        dest.writeString(targetVkUserLink)

        dest.writeString(friendVkUserLink)

        dest.writeString(addToTargetListFriendVkId)

        dest.writeLong(created)

        // Stored as 1 or 0, and read back as true for any nonzero value.
        dest.writeInt(if (optionsVisible) 1 else 0)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<TargetAccessLostSolroToItemModel> {

        /**
         * Required strings use !!, so a missing value throws NullPointerException instead of
         * producing a half-filled model.
         */
        override fun createFromParcel(parcel: Parcel): TargetAccessLostSolroToItemModel {
            val id = parcel.readString()!!
            val targetId = parcel.readString()!!
            val targetVkId = parcel.readString()!!
            val targetFullName = parcel.readString()!!
            val targetSex = SexModel.valueOf(parcel.readString()!!)
            val targetPhoto = parcel.readString()
            val titleFormatted = parcel.readString()!!
            val subtitleFormatted = parcel.readString()!!
            val timeFormatted = parcel.readString()!!
            val date = LocalDateParceler.readLocalDate(parcel)
            val dateFormatted = parcel.readString()!!
            val targetVkUserLink = parcel.readString()
            val friendVkUserLink = parcel.readString()
            val addToTargetListFriendVkId = parcel.readString()
            val created = parcel.readLong()
            val optionsVisible = parcel.readInt() != 0
            // Positional arguments follow the constructor, whose order here matches the read
            // order; reordering constructor parameters of the same type would still compile and
            // swap values.
            return TargetAccessLostSolroToItemModel(
                    id,
                    targetId,
                    targetVkId,
                    targetFullName,
                    targetSex,
                    targetPhoto,
                    titleFormatted,
                    subtitleFormatted,
                    timeFormatted,
                    date,
                    dateFormatted,
                    targetVkUserLink,
                    friendVkUserLink,
                    addToTargetListFriendVkId,
                    created,
                    optionsVisible
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<TargetAccessLostSolroToItemModel?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TargetAccessLostSolroToItemModel> = Creator()
    }
}
