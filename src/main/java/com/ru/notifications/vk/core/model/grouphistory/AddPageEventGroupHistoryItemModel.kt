/*
 * Holds one add-page entry of a group's history as an immutable value with hand-written equality,
 * hashing, text form and Android Parcel support. The constructor stores the group-named arguments
 * in the generic text properties of EventGroupHistoryItemModel: groupVkId goes to quaternaryText,
 * groupScreenName to secondaryText, groupTitle to tertiaryText, groupPhoto to primaryText, and
 * timeFormatted to subtitle. The methods copy, hashCode, equals, toString and writeToParcel all
 * cover the same nineteen values. writeToParcel and Creator.createFromParcel must keep one shared
 * field order, and CREATOR is how Android finds the Creator when it rebuilds an instance.
 */
package com.ru.notifications.vk.core.model.grouphistory

import android.os.Parcel
import android.os.Parcelable

import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler

import kotlinx.datetime.LocalDate as HistoryDate

class AddPageEventGroupHistoryItemModel : EventGroupHistoryItemModel {

    /**
     * Only dateFormatted can be replaced, and every other value is passed back through the
     * constructor unchanged. Each property is routed to the parameter it was stored from, such as
     * quaternaryText to groupVkId and subtitle to timeFormatted, so the copy equals the source
     * when the default is used.
     */
    fun copy(dateFormatted: String = this.dateFormatted) = AddPageEventGroupHistoryItemModel(timestamp = timestamp, targetSex = targetSex, id = title, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetPhoto = targetPhoto, titleFormatted = titleFormatted, subtitleFormatted = subtitleFormatted, groupVkId = quaternaryText, groupScreenName = secondaryText, groupTitle = tertiaryText, groupPhoto = primaryText, timeFormatted = subtitle, dateFormatted = dateFormatted, targetVkUserLink = targetVkUserLink, targetVkGroupLink = targetVkGroupLink, date = date, isRead = isRead)

    /**
     * Receives the constructor's id argument, and toString prints it under the label id.
     */
    override val title: String
    override val targetId: String
    override val targetVkId: String
    override val targetFullName: String
    override val targetSex: SexModel
    override val targetPhoto: String?
    override val titleFormatted: String
    override val subtitleFormatted: String
    /**
     * Through to primaryText, these properties hold the group's VK id, screen name, title and
     * photo, which the constructor passes in by their group names.
     */
    override val quaternaryText: String
    override val secondaryText: String?
    override val tertiaryText: String
    override val primaryText: String?
    override val subtitle: String
    override val date: HistoryDate
    override val dateFormatted: String
    override val timestamp: Long
    override val targetVkUserLink: String?
    override val targetVkGroupLink: String?
    override val isRead: Boolean

    /**
     * The parameter order (timestamp, targetSex, id, …) is not the property order or the parcel
     * order, so positional callers such as Creator must follow this list exactly.
     */
    constructor(
        timestamp: Long,
        targetSex: SexModel,
        id: String,
        targetId: String,
        targetVkId: String,
        targetFullName: String,
        targetPhoto: String?,
        titleFormatted: String,
        subtitleFormatted: String,
        groupVkId: String,
        groupScreenName: String?,
        groupTitle: String,
        groupPhoto: String?,
        timeFormatted: String,
        dateFormatted: String,
        targetVkUserLink: String?,
        targetVkGroupLink: String?,
        date: HistoryDate,
        isRead: Boolean
    ) {
        this.title = id
        this.targetId = targetId
        this.targetVkId = targetVkId
        this.targetFullName = targetFullName
        this.targetSex = targetSex
        this.targetPhoto = targetPhoto
        this.titleFormatted = titleFormatted
        this.subtitleFormatted = subtitleFormatted
        this.quaternaryText = groupVkId
        this.secondaryText = groupScreenName
        this.tertiaryText = groupTitle
        this.primaryText = groupPhoto
        this.subtitle = timeFormatted
        this.date = date
        this.dateFormatted = dateFormatted
        this.timestamp = timestamp
        this.targetVkUserLink = targetVkUserLink
        this.targetVkGroupLink = targetVkGroupLink
        this.isRead = isRead
    }

    /**
     * Combines every field with the usual multiply-by-31 scheme, and Int overflow simply wraps. It
     * uses exactly the fields that equals compares, so equal items always hash alike.
     */
    override fun hashCode(): Int {
        var hash = title.hashCode()
        hash = hash * 31 + targetId.hashCode()
        hash = hash * 31 + targetVkId.hashCode()
        hash = hash * 31 + targetFullName.hashCode()
        hash = hash * 31 + targetSex.hashCode()
        // A null field adds 0, so a null photo and one whose string hash is 0 fold in the same
        // way.
        hash = hash * 31 + (targetPhoto?.hashCode() ?: 0)
        hash = hash * 31 + titleFormatted.hashCode()
        hash = hash * 31 + subtitleFormatted.hashCode()
        hash = hash * 31 + quaternaryText.hashCode()
        hash = hash * 31 + (secondaryText?.hashCode() ?: 0)
        hash = hash * 31 + tertiaryText.hashCode()
        hash = hash * 31 + (primaryText?.hashCode() ?: 0)
        hash = hash * 31 + subtitle.hashCode()
        hash = hash * 31 + date.hashCode()
        hash = hash * 31 + dateFormatted.hashCode()
        // Folds the 64-bit timestamp into 32 bits by xoring its high half into its low half. For
        // example, 0x1_0000_0002 gives 0x1_0000_0003, which becomes 3 as an Int.
        hash = hash * 31 + (timestamp xor (timestamp ushr 32)).toInt()
        hash = hash * 31 + (targetVkUserLink?.hashCode() ?: 0)
        hash = hash * 31 + (targetVkGroupLink?.hashCode() ?: 0)
        // Uses the same constants as java.lang.Boolean.hashCode for true and false.
        hash = hash * 31 + if (isRead) 1231 else 1237

        return hash
    }

    /**
     * Compares the fields in the same set and order that hashCode uses, and returns false at the
     * first mismatch. A field added to one method must also be added to the other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Besides rejecting other types and null, this smart-casts other so that its fields can be
        // read below.
        if (other !is AddPageEventGroupHistoryItemModel) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (targetId != other.targetId) {
            return false
        }
        if (targetVkId != other.targetVkId) {
            return false
        }
        if (targetFullName != other.targetFullName) {
            return false
        }
        if (targetSex != other.targetSex) {
            return false
        }
        if (targetPhoto != other.targetPhoto) {
            return false
        }
        if (titleFormatted != other.titleFormatted) {
            return false
        }
        if (subtitleFormatted != other.subtitleFormatted) {
            return false
        }
        if (quaternaryText != other.quaternaryText) {
            return false
        }
        if (secondaryText != other.secondaryText) {
            return false
        }
        if (tertiaryText != other.tertiaryText) {
            return false
        }
        if (primaryText != other.primaryText) {
            return false
        }
        if (subtitle != other.subtitle) {
            return false
        }
        if (date != other.date) {
            return false
        }
        if (dateFormatted != other.dateFormatted) {
            return false
        }
        if (timestamp != other.timestamp) {
            return false
        }
        if (targetVkUserLink != other.targetVkUserLink) {
            return false
        }
        if (targetVkGroupLink != other.targetVkGroupLink) {
            return false
        }
        return isRead == other.isRead

    }

    /**
     * Labels use the constructor's parameter names, so title prints as id, quaternaryText as
     * groupVkId, timestamp as created and isRead as optionsVisible.
     */
    override fun toString(): String {
        return "AddPageEventGroupHistoryItemModel(" +
            "id=$title, " +
            "targetId=$targetId, " +
            "targetVkId=$targetVkId, " +
            "targetFullName=$targetFullName, " +
            "targetSex=$targetSex, " +
            "targetPhoto=$targetPhoto, " +
            "titleFormatted=$titleFormatted, " +
            "subtitleFormatted=$subtitleFormatted, " +
            "groupVkId=$quaternaryText, " +
            "groupScreenName=$secondaryText, " +
            "groupTitle=$tertiaryText, " +
            "groupPhoto=$primaryText, " +
            "timeFormatted=$subtitle, " +
            "date=$date, " +
            "dateFormatted=$dateFormatted, " +
            "created=$timestamp, " +
            "targetVkUserLink=$targetVkUserLink, " +
            "targetVkGroupLink=$targetVkGroupLink, " +
            "optionsVisible=$isRead)"
    }

    /**
     * Returns 0 because nothing written to the parcel is a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order defines the parcel layout, and createFromParcel reads it back in exactly
     * this order. Reordering, adding or removing a write here without the matching read shifts
     * every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(targetId)
        dest.writeString(targetVkId)
        dest.writeString(targetFullName)
        // The sex is stored by its enum constant name, so renaming a SexModel constant makes older
        // parcels unreadable.
        dest.writeString(targetSex.name)
        dest.writeString(targetPhoto)
        dest.writeString(titleFormatted)
        dest.writeString(subtitleFormatted)
        dest.writeString(quaternaryText)
        dest.writeString(secondaryText)
        dest.writeString(tertiaryText)
        dest.writeString(primaryText)
        dest.writeString(subtitle)
        // The date is written through LocalDateParceler, between subtitle and dateFormatted, and
        // it is read back with that helper at the same position.
        LocalDateParceler.write(date, dest)
        dest.writeString(dateFormatted)
        dest.writeLong(timestamp)
        dest.writeString(targetVkUserLink)
        dest.writeString(targetVkGroupLink)
        // The Boolean is stored as an Int: 1 for true, 0 for false.
        dest.writeInt(if (isRead) 1 else 0)
    }

    /**
     * Rebuilds instances from a parcel that writeToParcel produced.
     */
    class Creator : Parcelable.Creator<AddPageEventGroupHistoryItemModel> {

        override fun createFromParcel(parcel: Parcel): AddPageEventGroupHistoryItemModel {
            // A null string read for any non-null field throws here, whereas the nullable fields
            // (photo, screen name, group photo, links) are read without !!.
            val id = parcel.readString()!!
            val targetId = parcel.readString()!!
            val targetVkId = parcel.readString()!!
            val targetFullName = parcel.readString()!!
            // valueOf throws IllegalArgumentException if the stored name matches no SexModel
            // constant.
            val targetSex = SexModel.valueOf(parcel.readString()!!)
            val targetPhoto = parcel.readString()
            val titleFormatted = parcel.readString()!!
            val subtitleFormatted = parcel.readString()!!
            val groupVkId = parcel.readString()!!
            val groupScreenName = parcel.readString()
            val groupTitle = parcel.readString()!!
            val groupPhoto = parcel.readString()
            val timeFormatted = parcel.readString()!!
            val date = LocalDateParceler.readLocalDate(parcel)
            val dateFormatted = parcel.readString()!!
            val timestamp = parcel.readLong()
            val targetVkUserLink = parcel.readString()
            val targetVkGroupLink = parcel.readString()
            // Any non-zero value counts as true, which matches the 1 or 0 that writeToParcel
            // writes.
            val isRead = parcel.readInt() != 0
            // The locals hold values in parcel order, but they are passed here in the
            // constructor's own parameter order.
            return AddPageEventGroupHistoryItemModel(
                timestamp,
                targetSex,
                id,
                targetId,
                targetVkId,
                targetFullName,
                targetPhoto,
                titleFormatted,
                subtitleFormatted,
                groupVkId,
                groupScreenName,
                groupTitle,
                groupPhoto,
                timeFormatted,
                dateFormatted,
                targetVkUserLink,
                targetVkGroupLink,
                date,
                isRead
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<AddPageEventGroupHistoryItemModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddPageEventGroupHistoryItemModel> = Creator()
    }
}
