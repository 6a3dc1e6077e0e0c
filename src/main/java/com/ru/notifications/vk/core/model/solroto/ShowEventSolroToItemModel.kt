/*
 * Holds one event row about a target and a friend and makes it Parcelable by hand; the text fields
 * such as titleFormatted are stored exactly as given, and the class formats nothing itself.
 * equals, hashCode and toString each cover the same twenty constructor values, which gives value
 * semantics, while copy can replace only dateFormatted. writeToParcel and Creator.createFromParcel
 * are a matched pair that must handle the fields in one identical order, and CREATOR is the entry
 * point the Android framework uses to rebuild instances.
 */
package com.ru.notifications.vk.core.model.solroto

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate

/**
 * Every constructor parameter overrides a property of EventSolroToItemModel, so code holding the
 * base type reads these values without a cast; the class has no open modifier, so the is check in
 * equals only ever matches this exact class.
 */
class ShowEventSolroToItemModel(
        override val created: Long,
        override val targetSex: SexModel,
        override val friendSex: SexModel,
        override val id: String,
        override val targetId: String,
        override val targetVkId: String,
        override val targetFullName: String,
        override val targetPhoto: String?,
        override val titleFormatted: String,
        override val subtitleFormatted: String,
        override val friendVkId: String,
        override val friendFullName: String,
        override val friendPhoto: String?,
        override val timeFormatted: String,
        override val dateFormatted: String,
        override val targetVkUserLink: String?,
        override val friendVkUserLink: String?,
        override val addToTargetListFriendVkId: String?,
        override val date: LocalDate,
        override val optionsVisible: Boolean
) : EventSolroToItemModel() {
    /**
     * Only dateFormatted can change here; all other nineteen values, including date, are carried
     * over unchanged, so date and dateFormatted can end up describing different days if a caller
     * passes unrelated text.
     */
    fun copy(dateFormatted: String = this.dateFormatted) = ShowEventSolroToItemModel(created = created, targetSex = targetSex, friendSex = friendSex, id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetPhoto = targetPhoto, titleFormatted = titleFormatted, subtitleFormatted = subtitleFormatted, friendVkId = friendVkId, friendFullName = friendFullName, friendPhoto = friendPhoto, timeFormatted = timeFormatted, dateFormatted = dateFormatted, targetVkUserLink = targetVkUserLink, friendVkUserLink = friendVkUserLink, addToTargetListFriendVkId = addToTargetListFriendVkId, date = date, optionsVisible = optionsVisible)


    /**
     * Two instances are equal only when all twenty values match, so a copy that changes
     * dateFormatted alone is not equal to its source.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ShowEventSolroToItemModel) return false

        if (id != other.id) return false

        if (targetId != other.targetId) return false

        if (targetVkId != other.targetVkId) return false

        if (targetFullName != other.targetFullName) return false

        if (targetSex != other.targetSex) return false

        if (targetPhoto != other.targetPhoto) return false

        if (titleFormatted != other.titleFormatted) return false

        if (subtitleFormatted != other.subtitleFormatted) return false

        if (friendVkId != other.friendVkId) return false

        if (friendFullName != other.friendFullName) return false

        if (friendSex != other.friendSex) return false

        if (friendPhoto != other.friendPhoto) return false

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
     * Folds the same twenty values that equals compares, in the same order, with the usual
     * multiply-by-31 step, so equal objects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()

        result = 31 * result + targetId.hashCode()

        result = 31 * result + targetVkId.hashCode()

        result = 31 * result + targetFullName.hashCode()

        result = 31 * result + targetSex.hashCode()

        // A null photo adds 0, so with targetPhoto null this step leaves result as 31 times its
        // previous value.
        result = 31 * result + (targetPhoto?.hashCode() ?: 0)

        result = 31 * result + titleFormatted.hashCode()

        result = 31 * result + subtitleFormatted.hashCode()

        result = 31 * result + friendVkId.hashCode()

        result = 31 * result + friendFullName.hashCode()

        result = 31 * result + friendSex.hashCode()

        result = 31 * result + (friendPhoto?.hashCode() ?: 0)

        result = 31 * result + timeFormatted.hashCode()

        result = 31 * result + date.hashCode()

        result = 31 * result + dateFormatted.hashCode()

        result = 31 * result + (targetVkUserLink?.hashCode() ?: 0)

        result = 31 * result + (friendVkUserLink?.hashCode() ?: 0)

        result = 31 * result + (addToTargetListFriendVkId?.hashCode() ?: 0)

        result = 31 * result + created.hashCode()

        // These are the constants java.lang.Boolean.hashCode uses; two instances differing only in
        // optionsVisible get hashes 6 apart, since 31 * r + 1237 minus 31 * r + 1231 is 6.
        result = 31 * result + (if (optionsVisible) 1231 else 1237)

        return result
    }

    /**
     * Prints every field in the order equals checks them, including names, user links and ids,
     * with null fields shown as the text null.
     */
    override fun toString(): String = "ShowEventSolroToItemModel(" +
            "id=" + id + ", " +
            "targetId=" + targetId + ", " +
            "targetVkId=" + targetVkId + ", " +
            "targetFullName=" + targetFullName + ", " +
            "targetSex=" + targetSex + ", " +
            "targetPhoto=" + targetPhoto + ", " +
            "titleFormatted=" + titleFormatted + ", " +
            "subtitleFormatted=" + subtitleFormatted + ", " +
            "friendVkId=" + friendVkId + ", " +
            "friendFullName=" + friendFullName + ", " +
            "friendSex=" + friendSex + ", " +
            "friendPhoto=" + friendPhoto + ", " +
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
     * The write order here, id first and optionsVisible last, is the contract with
     * createFromParcel; adding, removing or reordering a field must be mirrored there, or every
     * later read lands on the wrong value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)

        dest.writeString(targetId)

        dest.writeString(targetVkId)

        dest.writeString(targetFullName)

        // The enum is stored by its constant name, so renaming a SexModel constant makes
        // SexModel.valueOf throw IllegalArgumentException when a parcel written before the rename
        // is read.
        dest.writeString(targetSex.name)

        // writeString accepts null, and readString returns it as null, so the nullable fields
        // round-trip without a separate presence flag.
        dest.writeString(targetPhoto)

        dest.writeString(titleFormatted)

        dest.writeString(subtitleFormatted)

        dest.writeString(friendVkId)

        dest.writeString(friendFullName)

        dest.writeString(friendSex.name)

        dest.writeString(friendPhoto)

        dest.writeString(timeFormatted)

        // The date sits between timeFormatted and dateFormatted, and readLocalDate must be called
        // at that same position when reading.
        LocalDateParceler.write(date, dest)

        dest.writeString(dateFormatted)

        dest.writeString(targetVkUserLink)

        dest.writeString(friendVkUserLink)

        dest.writeString(addToTargetListFriendVkId)

        dest.writeLong(created)

        // The flag is stored as 1 or 0, and reading treats any nonzero int as true.
        dest.writeInt(if (optionsVisible) 1 else 0)
    }

    /**
     * Returning 0 tells the framework the parcel holds no file descriptors or other special
     * objects.
     */
    override fun describeContents(): Int = 0

    /**
     * Rebuilds an instance by reading the values in exactly the order writeToParcel wrote them.
     */
    class Creator : Parcelable.Creator<ShowEventSolroToItemModel> {

        override fun createFromParcel(parcel: Parcel): ShowEventSolroToItemModel {
            // The !! turns a null where a required string is expected into a NullPointerException,
            // which happens when the parcel was not written by writeToParcel or its layout has
            // drifted.
            val id = parcel.readString()!!
            val targetId = parcel.readString()!!
            val targetVkId = parcel.readString()!!
            val targetFullName = parcel.readString()!!
            // valueOf throws IllegalArgumentException for a name that matches no SexModel
            // constant.
            val targetSex = SexModel.valueOf(parcel.readString()!!)
            val targetPhoto = parcel.readString()
            val titleFormatted = parcel.readString()!!
            val subtitleFormatted = parcel.readString()!!
            val friendVkId = parcel.readString()!!
            val friendFullName = parcel.readString()!!
            val friendSex = SexModel.valueOf(parcel.readString()!!)
            val friendPhoto = parcel.readString()
            val timeFormatted = parcel.readString()!!
            val date = LocalDateParceler.readLocalDate(parcel)
            val dateFormatted = parcel.readString()!!
            val targetVkUserLink = parcel.readString()
            val friendVkUserLink = parcel.readString()
            val addToTargetListFriendVkId = parcel.readString()
            val created = parcel.readLong()
            val optionsVisible = parcel.readInt() != 0
            // Arguments are positional in constructor order, which differs from read order
            // (created first here); most of them are Strings, so a swapped pair still compiles and
            // silently mixes fields.
            return ShowEventSolroToItemModel(
                    created,
                    targetSex,
                    friendSex,
                    id,
                    targetId,
                    targetVkId,
                    targetFullName,
                    targetPhoto,
                    titleFormatted,
                    subtitleFormatted,
                    friendVkId,
                    friendFullName,
                    friendPhoto,
                    timeFormatted,
                    dateFormatted,
                    targetVkUserLink,
                    friendVkUserLink,
                    addToTargetListFriendVkId,
                    date,
                    optionsVisible
            )
        }

        /**
         * Entries start as null, and the framework fills them in.
         */
        override fun newArray(size: Int): Array<ShowEventSolroToItemModel?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ShowEventSolroToItemModel> = Creator()
    }
}
