/*
 * Holds one history entry about a target person that was online through an application, with an
 * optional VkApplicationModel, a mobile flag, last-seen data, a date and display strings, and
 * passes it between Android components as a Parcelable. The data is immutable except that copy can
 * replace the date label. Equality and hashing cover all twenty-two properties. Serialization
 * writes a presence flag before the optional application, and createFromParcel reads the fields in
 * the same order writeToParcel uses, even though that order differs from the constructor's
 * parameter order.
 */
package com.ru.notifications.vk.core.model.actionhistory

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import com.ru.notifications.vk.core.model.target.TargetLastSeenModel
import com.ru.notifications.vk.core.model.vkapplication.VkApplicationModel
import kotlinx.datetime.LocalDate as HistoryDate

/**
 * The constructor order (created first, date near the end) differs from the parcel order, so
 * positional calls must follow this list.
 */
class OnlineOnlineApplicationOnlineActionHistoryItemModel(
    override val created: Long,
    override val targetSex: SexModel,
    override val lastSeen: TargetLastSeenModel,
    override val onlineApplication: VkApplicationModel?,
    override val id: String,
    override val targetId: String,
    override val targetVkId: String,
    override val targetFullName: String,
    override val targetPhoto: String?,
    override val titleFormatted: String,
    override val subtitleFormatted: String,
    override val timeFormatted: String,
    override val dateFormatted: String,
    override val targetVkUserLink: String?,
    override val vkApplicationGroupLink: String?,
    override val audioTitleFormatted: String?,
    override val audioLink: String?,
    override val audioOwnerGroupLink: String?,
    override val audioOwnerUserLink: String?,
    override val date: HistoryDate,
    val onlineMobile: Boolean,
    override val optionsVisible: Boolean,
) : OnlineApplicationOnlineActionHistoryItemModel() {
    /**
     * Copies every property unchanged except dateFormatted, so the shown date text can be
     * refreshed while the underlying date stays the same.
     */
    fun copy(dateFormatted: String = this.dateFormatted) = OnlineOnlineApplicationOnlineActionHistoryItemModel(created = created, targetSex = targetSex, lastSeen = lastSeen, onlineApplication = onlineApplication, id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetPhoto = targetPhoto, titleFormatted = titleFormatted, subtitleFormatted = subtitleFormatted, timeFormatted = timeFormatted, dateFormatted = dateFormatted, targetVkUserLink = targetVkUserLink, vkApplicationGroupLink = vkApplicationGroupLink, audioTitleFormatted = audioTitleFormatted, audioLink = audioLink, audioOwnerGroupLink = audioOwnerGroupLink, audioOwnerUserLink = audioOwnerUserLink, date = date, onlineMobile = onlineMobile, optionsVisible = optionsVisible)


    /**
     * Every constructor property takes part, onlineApplication and onlineMobile included, so items
     * that differ only in the application are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so the is-check admits only this exact type.
        if (other !is OnlineOnlineApplicationOnlineActionHistoryItemModel) return false

        if (id != other.id) return false
        if (targetId != other.targetId) return false
        if (targetVkId != other.targetVkId) return false
        if (targetFullName != other.targetFullName) return false
        if (targetSex != other.targetSex) return false
        if (targetPhoto != other.targetPhoto) return false
        if (titleFormatted != other.titleFormatted) return false
        if (subtitleFormatted != other.subtitleFormatted) return false
        if (onlineApplication != other.onlineApplication) return false
        if (onlineMobile != other.onlineMobile) return false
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
     * Builds the hash with a 31 multiplier in the same field order as equals, so equal items
     * always hash alike; overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + targetId.hashCode()
        result = 31 * result + targetVkId.hashCode()
        result = 31 * result + targetFullName.hashCode()
        result = 31 * result + targetSex.hashCode()
        result = 31 * result + (targetPhoto?.hashCode() ?: 0)
        result = 31 * result + titleFormatted.hashCode()
        result = 31 * result + subtitleFormatted.hashCode()
        // A missing application contributes 0, just as any null string does.
        result = 31 * result + (onlineApplication?.hashCode() ?: 0)
        // Boolean hashes are 1231 for true and 1237 for false, so flipping onlineMobile changes
        // the result.
        result = 31 * result + onlineMobile.hashCode()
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
        result = 31 * result + created.hashCode()
        result = 31 * result + optionsVisible.hashCode()
        return result
    }

    /**
     * Prints every property, with a missing application shown as null.
     */
    override fun toString(): String {
        return "OnlineOnlineApplicationOnlineActionHistoryItemModel(" +
                "id=$id" +
                ", targetId=$targetId" +
                ", targetVkId=$targetVkId" +
                ", targetFullName=$targetFullName" +
                ", targetSex=$targetSex" +
                ", targetPhoto=$targetPhoto" +
                ", titleFormatted=$titleFormatted" +
                ", subtitleFormatted=$subtitleFormatted" +
                ", onlineApplication=$onlineApplication" +
                ", onlineMobile=$onlineMobile" +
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
     * Writes fields in a fixed order that createFromParcel must mirror, starting with the id and
     * ending with the options flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(targetId)
        parcel.writeString(targetVkId)
        parcel.writeString(targetFullName)
        // The enum name is written as text, and the reader resolves it with valueOf, so constant
        // names must stay stable.
        parcel.writeString(targetSex.name)
        parcel.writeString(targetPhoto)
        parcel.writeString(titleFormatted)
        parcel.writeString(subtitleFormatted)
        // A leading int marks whether an application follows, because the reader cannot otherwise
        // tell an absent object from the next field; for example, null produces a single 0 and the
        // next value in the stream is the onlineMobile int.
        if (onlineApplication == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Present applications serialize their own fields inline right after the 1 marker.
            onlineApplication.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (onlineMobile) 1 else 0)
        // Last-seen data is written inline by its own writeToParcel and read back by
        // TargetLastSeenModel.CREATOR.
        lastSeen.writeToParcel(parcel, flags)
        parcel.writeString(timeFormatted)
        // The date goes through LocalDateParceler, whose create function reads it back at this
        // same position.
        with(LocalDateParceler) { date.write(parcel, flags) }
        parcel.writeString(dateFormatted)
        parcel.writeString(targetVkUserLink)
        parcel.writeString(vkApplicationGroupLink)
        parcel.writeString(audioTitleFormatted)
        parcel.writeString(audioLink)
        parcel.writeString(audioOwnerGroupLink)
        parcel.writeString(audioOwnerUserLink)
        parcel.writeLong(created)
        // Booleans are encoded as 1 or 0 ints, and the reader treats any non-zero value as true.
        parcel.writeInt(if (optionsVisible) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnlineOnlineApplicationOnlineActionHistoryItemModel> {
        override fun createFromParcel(parcel: Parcel): OnlineOnlineApplicationOnlineActionHistoryItemModel {
            val id = parcel.readString()
            val targetId = parcel.readString()
            val targetVkId = parcel.readString()
            val targetFullName = parcel.readString()
            // Throws if the stored name is null or has no SexModel constant.
            val targetSex = SexModel.valueOf(parcel.readString()!!)
            val targetPhoto = parcel.readString()
            val titleFormatted = parcel.readString()
            val subtitleFormatted = parcel.readString()
            // Reads the presence marker: 0 yields null without consuming any application data, and
            // any other value reads a full VkApplicationModel from the following bytes.
            val onlineApplication = if (parcel.readInt() == 0) {
                null
            } else {
                VkApplicationModel.createFromParcel(parcel)
            }
            val onlineMobile = parcel.readInt() != 0
            // Must come after onlineMobile, matching the write order, or every later read would
            // start from a shifted position.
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
            val optionsVisible = parcel.readInt() != 0
            // These arguments are positional and follow the constructor order, not the read order,
            // so swapping two String parameters in the constructor would compile yet silently
            // mis-assign fields; !! throws on null for non-null properties.
            return OnlineOnlineApplicationOnlineActionHistoryItemModel(
                created, targetSex, lastSeen, onlineApplication, id!!, targetId!!, targetVkId!!,
                targetFullName!!, targetPhoto, titleFormatted!!, subtitleFormatted!!, timeFormatted!!,
                dateFormatted!!, targetVkUserLink, vkApplicationGroupLink, audioTitleFormatted,
                audioLink, audioOwnerGroupLink, audioOwnerUserLink, date, onlineMobile, optionsVisible
            )
        }

        /**
         * Creates an empty typed array of the requested size for Android to fill when unparceling
         * collections.
         */
        override fun newArray(size: Int): Array<OnlineOnlineApplicationOnlineActionHistoryItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
