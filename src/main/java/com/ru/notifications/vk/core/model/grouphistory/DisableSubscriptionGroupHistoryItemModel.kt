/*
 * Holds one disable-subscription entry of a group's history as an immutable value with
 * hand-written equality, hashing, text form and Android Parcel support. The constructor takes
 * fifteen values and stores id in title, timeFormatted in subtitle and optionsVisible in isRead.
 * The methods copy, hashCode, equals, toString and writeToParcel all cover the same fifteen
 * values. writeToParcel and Creator.createFromParcel must keep one shared field order, and CREATOR
 * is how Android locates the Creator.
 */
package com.ru.notifications.vk.core.model.grouphistory

import android.os.Parcel
import android.os.Parcelable

import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler

import kotlinx.datetime.LocalDate as HistoryDate

class DisableSubscriptionGroupHistoryItemModel : SubscriptionGroupHistoryItemModel {

    /**
     * Only dateFormatted can be replaced. title, subtitle and isRead are passed back as id,
     * timeFormatted and optionsVisible, so a copy that keeps the default equals its source.
     */
    fun copy(dateFormatted: String = this.dateFormatted) = DisableSubscriptionGroupHistoryItemModel(id = title, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex, targetPhoto = targetPhoto, titleFormatted = titleFormatted, subtitleFormatted = subtitleFormatted, timeFormatted = subtitle, date = date, dateFormatted = dateFormatted, timestamp = timestamp, targetVkUserLink = targetVkUserLink, targetVkGroupLink = targetVkGroupLink, optionsVisible = isRead)

    /**
     * Receives the constructor's id argument.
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
     * Receives the constructor's timeFormatted argument.
     */
    override val subtitle: String
    override val date: HistoryDate
    override val dateFormatted: String
    override val timestamp: Long
    override val targetVkUserLink: String?
    override val targetVkGroupLink: String?
    override val isRead: Boolean

    /**
     * Here the parameter order matches both the parcel order and the order in which Creator passes
     * its locals.
     */
    constructor(
        id: String,
        targetId: String,
        targetVkId: String,
        targetFullName: String,
        targetSex: SexModel,
        targetPhoto: String?,
        titleFormatted: String,
        subtitleFormatted: String,
        timeFormatted: String,
        date: HistoryDate,
        dateFormatted: String,
        timestamp: Long,
        targetVkUserLink: String?,
        targetVkGroupLink: String?,
        optionsVisible: Boolean
    ) {
        this.title = id
        this.targetId = targetId
        this.targetVkId = targetVkId
        this.targetFullName = targetFullName
        this.targetSex = targetSex
        this.targetPhoto = targetPhoto
        this.titleFormatted = titleFormatted
        this.subtitleFormatted = subtitleFormatted
        this.subtitle = timeFormatted
        this.date = date
        this.dateFormatted = dateFormatted
        this.timestamp = timestamp
        this.targetVkUserLink = targetVkUserLink
        this.targetVkGroupLink = targetVkGroupLink
        // isRead takes the value given as optionsVisible, and toString prints it under that label.
        this.isRead = optionsVisible
    }

    /**
     * Multiply-by-31 over the same fields that equals compares, with wrapping Int overflow. A null
     * nullable field adds 0.
     */
    override fun hashCode(): Int {
        var hash = title.hashCode()
        hash = hash * 31 + targetId.hashCode()
        hash = hash * 31 + targetVkId.hashCode()
        hash = hash * 31 + targetFullName.hashCode()
        hash = hash * 31 + targetSex.hashCode()
        hash = hash * 31 + (targetPhoto?.hashCode() ?: 0)
        hash = hash * 31 + titleFormatted.hashCode()
        hash = hash * 31 + subtitleFormatted.hashCode()
        hash = hash * 31 + subtitle.hashCode()
        hash = hash * 31 + date.hashCode()
        hash = hash * 31 + dateFormatted.hashCode()
        // Xors the high 32 bits of the timestamp into the low 32 bits. For example, 0x2_0000_0005
        // gives 0x2_0000_0007, which becomes 7 as an Int.
        hash = hash * 31 + (timestamp xor (timestamp ushr 32)).toInt()
        hash = hash * 31 + (targetVkUserLink?.hashCode() ?: 0)
        hash = hash * 31 + (targetVkGroupLink?.hashCode() ?: 0)
        // Same constants as java.lang.Boolean.hashCode.
        hash = hash * 31 + if (isRead) 1231 else 1237

        return hash
    }

    /**
     * The field set here and in hashCode must stay the same, or equal items could hash
     * differently. It returns false at the first differing field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DisableSubscriptionGroupHistoryItemModel) {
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
     * Labels follow the constructor's parameter names: title prints as id, subtitle as
     * timeFormatted, timestamp as created and isRead as optionsVisible.
     */
    override fun toString(): String {
        return "DisableSubscriptionGroupHistoryItemModel(" +
            "id=$title, " +
            "targetId=$targetId, " +
            "targetVkId=$targetVkId, " +
            "targetFullName=$targetFullName, " +
            "targetSex=$targetSex, " +
            "targetPhoto=$targetPhoto, " +
            "titleFormatted=$titleFormatted, " +
            "subtitleFormatted=$subtitleFormatted, " +
            "timeFormatted=$subtitle, " +
            "date=$date, " +
            "dateFormatted=$dateFormatted, " +
            "created=$timestamp, " +
            "targetVkUserLink=$targetVkUserLink, " +
            "targetVkGroupLink=$targetVkGroupLink, " +
            "optionsVisible=$isRead)"
    }

    /**
     * 0 means that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * This order is the parcel layout that createFromParcel reads back one value at a time, so
     * both methods must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(targetId)
        dest.writeString(targetVkId)
        dest.writeString(targetFullName)
        // Stored by enum constant name, and read back with SexModel.valueOf.
        dest.writeString(targetSex.name)
        dest.writeString(targetPhoto)
        dest.writeString(titleFormatted)
        dest.writeString(subtitleFormatted)
        dest.writeString(subtitle)
        LocalDateParceler.write(date, dest)
        dest.writeString(dateFormatted)
        dest.writeLong(timestamp)
        dest.writeString(targetVkUserLink)
        dest.writeString(targetVkGroupLink)
        // Stored as 1 or 0, and read back as true for any non-zero value.
        dest.writeInt(if (isRead) 1 else 0)
    }

    class Creator : Parcelable.Creator<DisableSubscriptionGroupHistoryItemModel> {

        override fun createFromParcel(parcel: Parcel): DisableSubscriptionGroupHistoryItemModel {
            // Non-null fields are read with !!, so a null string in those positions throws. The
            // nullable photo and links are read as they are.
            val id = parcel.readString()!!
            val targetId = parcel.readString()!!
            val targetVkId = parcel.readString()!!
            val targetFullName = parcel.readString()!!
            // Throws IllegalArgumentException for a name that matches no SexModel constant.
            val targetSex = SexModel.valueOf(parcel.readString()!!)
            val targetPhoto = parcel.readString()
            val titleFormatted = parcel.readString()!!
            val subtitleFormatted = parcel.readString()!!
            val timeFormatted = parcel.readString()!!
            val date = LocalDateParceler.readLocalDate(parcel)
            val dateFormatted = parcel.readString()!!
            val timestamp = parcel.readLong()
            val targetVkUserLink = parcel.readString()
            val targetVkGroupLink = parcel.readString()
            val optionsVisible = parcel.readInt() != 0
            return DisableSubscriptionGroupHistoryItemModel(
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
                timestamp,
                targetVkUserLink,
                targetVkGroupLink,
                optionsVisible
            )
        }

        /**
         * Returns an array of the requested size that is filled with nulls.
         */
        override fun newArray(size: Int): Array<DisableSubscriptionGroupHistoryItemModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so that the Android Parcelable mechanism can locate it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DisableSubscriptionGroupHistoryItemModel> = Creator()
    }
}
