/*
 * Holds one history entry about a target person, including a last-seen value, a calendar date,
 * display strings and optional links, and moves it between Android components as a Parcelable.
 * Instances are immutable, and only the formatted date text can be swapped, through copy. Equality
 * and hashing take all twenty constructor properties into account. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in one shared order, because a Parcel is a flat
 * stream with no field names.
 */
package com.ru.notifications.vk.core.model.actionhistory

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import com.ru.notifications.vk.core.model.target.TargetLastSeenModel
import kotlinx.datetime.LocalDate as HistoryDate

/**
 * lastSeen is the only constructor property here that does not override a member of
 * TargetActionHistoryItemModel.
 */
class OnlineInvisibleActionHistoryItemModel(
    override val id: String,
    override val targetId: String,
    override val targetVkId: String,
    override val targetFullName: String,
    override val targetSex: SexModel,
    override val targetPhoto: String?,
    override val titleFormatted: String,
    override val subtitleFormatted: String,
    val lastSeen: TargetLastSeenModel,
    override val timeFormatted: String,
    override val date: HistoryDate,
    override val dateFormatted: String,
    override val targetVkUserLink: String?,
    override val vkApplicationGroupLink: String?,
    override val audioTitleFormatted: String?,
    override val audioLink: String?,
    override val audioOwnerGroupLink: String?,
    override val audioOwnerUserLink: String?,
    override val created: Long,
    override val optionsVisible: Boolean,
) : TargetActionHistoryItemModel() {
    /**
     * Rebuilds the item with every property passed on unchanged except dateFormatted, so a caller
     * can re-render the date label without touching the raw date value.
     */
    fun copy(dateFormatted: String = this.dateFormatted) = OnlineInvisibleActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex, targetPhoto = targetPhoto, titleFormatted = titleFormatted, subtitleFormatted = subtitleFormatted, lastSeen = lastSeen, timeFormatted = timeFormatted, date = date, dateFormatted = dateFormatted, targetVkUserLink = targetVkUserLink, vkApplicationGroupLink = vkApplicationGroupLink, audioTitleFormatted = audioTitleFormatted, audioLink = audioLink, audioOwnerGroupLink = audioOwnerGroupLink, audioOwnerUserLink = audioOwnerUserLink, created = created, optionsVisible = optionsVisible)


    /**
     * Compares every constructor property, so two items with the same id but, say, different
     * dateFormatted text are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is not open, so this check accepts only this exact type.
        if (other !is OnlineInvisibleActionHistoryItemModel) return false

        if (id != other.id) return false
        if (targetId != other.targetId) return false
        if (targetVkId != other.targetVkId) return false
        if (targetFullName != other.targetFullName) return false
        if (targetSex != other.targetSex) return false
        if (targetPhoto != other.targetPhoto) return false
        if (titleFormatted != other.titleFormatted) return false
        if (subtitleFormatted != other.subtitleFormatted) return false
        if (lastSeen != other.lastSeen) return false
        if (timeFormatted != other.timeFormatted) return false
        if (date != other.date) return false
        if (dateFormatted != other.dateFormatted) return false
        if (targetVkUserLink != other.targetVkUserLink) return false
        if (vkApplicationGroupLink != other.vkApplicationGroupLink) return false
        if (audioTitleFormatted != other.audioTitleFormatted) return false
        if (audioLink != other.audioLink) return false
        if (audioOwnerGroupLink != other.audioOwnerGroupLink) return false
        if (audioOwnerUserLink != other.audioOwnerUserLink) return false
        if (created != other.created) return false
        if (optionsVisible != other.optionsVisible) return false

        return true
    }

    /**
     * Folds each property hash into result with the usual 31 multiplier, and Int overflow simply
     * wraps; for example, with id hash h and targetId hash t, result becomes 31*h + t after this
     * line.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + targetId.hashCode()
        result = 31 * result + targetVkId.hashCode()
        result = 31 * result + targetFullName.hashCode()
        result = 31 * result + targetSex.hashCode()
        // A null property contributes 0, and so does an empty string, because "".hashCode() is 0;
        // the two still differ under equals.
        result = 31 * result + (targetPhoto?.hashCode() ?: 0)
        result = 31 * result + titleFormatted.hashCode()
        result = 31 * result + subtitleFormatted.hashCode()
        result = 31 * result + lastSeen.hashCode()
        result = 31 * result + timeFormatted.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + dateFormatted.hashCode()
        result = 31 * result + (targetVkUserLink?.hashCode() ?: 0)
        result = 31 * result + (vkApplicationGroupLink?.hashCode() ?: 0)
        result = 31 * result + (audioTitleFormatted?.hashCode() ?: 0)
        result = 31 * result + (audioLink?.hashCode() ?: 0)
        result = 31 * result + (audioOwnerGroupLink?.hashCode() ?: 0)
        result = 31 * result + (audioOwnerUserLink?.hashCode() ?: 0)
        // created is a Long, so its hash mixes the high and low 32 bits; optionsVisible hashes to
        // 1231 for true and 1237 for false.
        result = 31 * result + created.hashCode()
        result = 31 * result + optionsVisible.hashCode()
        return result
    }

    /**
     * Lists every property in declaration order, including nullable links, which print as "null"
     * when absent.
     */
    override fun toString(): String {
        return "OnlineInvisibleActionHistoryItemModel(" +
                "id=$id" +
                ", targetId=$targetId" +
                ", targetVkId=$targetVkId" +
                ", targetFullName=$targetFullName" +
                ", targetSex=$targetSex" +
                ", targetPhoto=$targetPhoto" +
                ", titleFormatted=$titleFormatted" +
                ", subtitleFormatted=$subtitleFormatted" +
                ", lastSeen=$lastSeen" +
                ", timeFormatted=$timeFormatted" +
                ", date=$date" +
                ", dateFormatted=$dateFormatted" +
                ", targetVkUserLink=$targetVkUserLink" +
                ", vkApplicationGroupLink=$vkApplicationGroupLink" +
                ", audioTitleFormatted=$audioTitleFormatted" +
                ", audioLink=$audioLink" +
                ", audioOwnerGroupLink=$audioOwnerGroupLink" +
                ", audioOwnerUserLink=$audioOwnerUserLink" +
                ", created=$created" +
                ", optionsVisible=$optionsVisible" +
                ")"
    }

    /**
     * The write order here is the contract with createFromParcel, so inserting, removing or
     * reordering a write breaks reading unless the reader changes to match.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(targetId)
        parcel.writeString(targetVkId)
        parcel.writeString(targetFullName)
        // The sex is stored by enum constant name, so renaming a SexModel constant makes older
        // parcels unreadable.
        parcel.writeString(targetSex.name)
        parcel.writeString(targetPhoto)
        parcel.writeString(titleFormatted)
        parcel.writeString(subtitleFormatted)
        // Delegates to TargetLastSeenModel, which writes its own fields inline in the same stream,
        // between the subtitle and the time text.
        lastSeen.writeToParcel(parcel, flags)
        parcel.writeString(timeFormatted)
        // LocalDateParceler supplies the write extension for the date, and its create function
        // reads the value back at the same position.
        with(LocalDateParceler) { date.write(parcel, flags) }
        parcel.writeString(dateFormatted)
        parcel.writeString(targetVkUserLink)
        parcel.writeString(vkApplicationGroupLink)
        parcel.writeString(audioTitleFormatted)
        parcel.writeString(audioLink)
        parcel.writeString(audioOwnerGroupLink)
        parcel.writeString(audioOwnerUserLink)
        parcel.writeLong(created)
        // Parcel has no boolean write here, so the flag is stored as 1 or 0.
        parcel.writeInt(if (optionsVisible) 1 else 0)
    }

    /**
     * Returns 0, meaning the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnlineInvisibleActionHistoryItemModel> {
        override fun createFromParcel(parcel: Parcel): OnlineInvisibleActionHistoryItemModel {
            val id = parcel.readString()
            val targetId = parcel.readString()
            val targetVkId = parcel.readString()
            val targetFullName = parcel.readString()
            // valueOf throws IllegalArgumentException for a name with no matching constant, and
            // the !! throws if the slot holds null.
            val targetSex = SexModel.valueOf(parcel.readString()!!)
            val targetPhoto = parcel.readString()
            val titleFormatted = parcel.readString()
            val subtitleFormatted = parcel.readString()
            // Reads the nested last-seen block at the same point where writeToParcel wrote it.
            val lastSeen = TargetLastSeenModel.CREATOR.createFromParcel(parcel)
            val timeFormatted = parcel.readString()
            val date = LocalDateParceler.create(parcel)
            val dateFormatted = parcel.readString()
            val targetVkUserLink = parcel.readString()
            val vkApplicationGroupLink = parcel.readString()
            val audioTitleFormatted = parcel.readString()
            val audioLink = parcel.readString()
            val audioOwnerGroupLink = parcel.readString()
            val audioOwnerUserLink = parcel.readString()
            val created = parcel.readLong()
            // Any non-zero int counts as true, which matches the 1 written for true.
            val optionsVisible = parcel.readInt() != 0
            // Arguments are passed by position in constructor order, and !! throws
            // NullPointerException for any non-null property that came back null.
            return OnlineInvisibleActionHistoryItemModel(
                id!!, targetId!!, targetVkId!!, targetFullName!!, targetSex, targetPhoto,
                titleFormatted!!, subtitleFormatted!!, lastSeen, timeFormatted!!, date,
                dateFormatted!!, targetVkUserLink, vkApplicationGroupLink, audioTitleFormatted,
                audioLink, audioOwnerGroupLink, audioOwnerUserLink, created, optionsVisible
            )
        }

        /**
         * Lets Android allocate typed arrays when it unparcels lists or arrays of these items.
         */
        override fun newArray(size: Int): Array<OnlineInvisibleActionHistoryItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
