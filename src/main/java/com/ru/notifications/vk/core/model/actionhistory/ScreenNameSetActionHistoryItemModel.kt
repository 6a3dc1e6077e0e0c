/*
 * Holds one action-history entry about a target, with a newScreenName string, display strings, a
 * date and optional link and audio fields, and moves it between Android components through Parcel.
 * Because a Parcel is read by position, writeToParcel and Creator.createFromParcel must keep the
 * twenty values in the same order. equals, hashCode and toString cover the same values, so
 * instances behave as values, and copy changes only dateFormatted.
 */
package com.ru.notifications.vk.core.model.actionhistory

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate

/**
 * Non-null String parameters must stay non-null, since createFromParcel reads them with !!; the
 * nullable ones may be read back as null.
 */
class ScreenNameSetActionHistoryItemModel(
    override val id: String,
    override val targetId: String,
    override val targetVkId: String,
    override val targetFullName: String,
    override val targetSex: SexModel,
    override val targetPhoto: String?,
    override val titleFormatted: String,
    override val subtitleFormatted: String,
    val newScreenName: String,
    override val timeFormatted: String,
    override val date: LocalDate,
    override val dateFormatted: String,
    override val targetVkUserLink: String?,
    override val vkApplicationGroupLink: String?,
    override val audioTitleFormatted: String?,
    override val audioLink: String?,
    override val audioOwnerGroupLink: String?,
    override val audioOwnerUserLink: String?,
    override val created: Long,
    override val optionsVisible: Boolean
) : TargetActionHistoryItemModel(), Parcelable {
    /**
     * Every value except dateFormatted is carried over unchanged, and dateFormatted defaults to
     * the current one, so copy() with no argument gives an equal instance.
     */
    fun copy(dateFormatted: String = this.dateFormatted) = ScreenNameSetActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex, targetPhoto = targetPhoto, titleFormatted = titleFormatted, subtitleFormatted = subtitleFormatted, newScreenName = newScreenName, timeFormatted = timeFormatted, date = date, dateFormatted = dateFormatted, targetVkUserLink = targetVkUserLink, vkApplicationGroupLink = vkApplicationGroupLink, audioTitleFormatted = audioTitleFormatted, audioLink = audioLink, audioOwnerGroupLink = audioOwnerGroupLink, audioOwnerUserLink = audioOwnerUserLink, created = created, optionsVisible = optionsVisible)

    /**
     * Rebuilds instances from a Parcel filled by writeToParcel, consuming values strictly in
     * stream order.
     */
    class Creator : Parcelable.Creator<ScreenNameSetActionHistoryItemModel> {
        // newScreenName is the ninth readString and the date is the eleventh value, read by
        // LocalDateParceler. A null read into a !! slot throws NullPointerException, and an
        // unknown targetSex name makes SexModel.valueOf throw IllegalArgumentException. Any
        // nonzero final Int becomes true.
        override fun createFromParcel(source: Parcel): ScreenNameSetActionHistoryItemModel =
            ScreenNameSetActionHistoryItemModel(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                SexModel.valueOf(source.readString()!!),
                source.readString(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                LocalDateParceler.readLocalDate(source),
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readLong(),
                source.readInt() != 0
            )

        // Gives back an array of nulls of the requested size for Parcelable.Creator.
        override fun newArray(size: Int): Array<ScreenNameSetActionHistoryItemModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScreenNameSetActionHistoryItemModel> = Creator()
    }

    /**
     * Returns 0 since no value is a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order here is the read order in createFromParcel; a change on one side alone
     * misaligns every later value. flags is not used.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(targetId)
        dest.writeString(targetVkId)
        dest.writeString(targetFullName)
        dest.writeString(targetSex.name)
        dest.writeString(targetPhoto)
        dest.writeString(titleFormatted)
        dest.writeString(subtitleFormatted)
        dest.writeString(newScreenName)
        dest.writeString(timeFormatted)
        // LocalDateParceler writes the date so that LocalDateParceler.readLocalDate can read it
        // back in the same slot.
        LocalDateParceler.write(date, dest)
        dest.writeString(dateFormatted)
        dest.writeString(targetVkUserLink)
        dest.writeString(vkApplicationGroupLink)
        dest.writeString(audioTitleFormatted)
        dest.writeString(audioLink)
        dest.writeString(audioOwnerGroupLink)
        dest.writeString(audioOwnerUserLink)
        dest.writeLong(created)
        // Encodes the Boolean as Int 1 or 0.
        dest.writeInt(if (optionsVisible) 1 else 0)
    }

    /**
     * Returns true only for another instance of this exact class whose twenty values all match; an
     * instance of a sibling subclass with the same values still compares unequal. The first
     * differing field ends the check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenNameSetActionHistoryItemModel) return false
        if (id != other.id) return false
        if (targetId != other.targetId) return false
        if (targetVkId != other.targetVkId) return false
        if (targetFullName != other.targetFullName) return false
        if (targetSex != other.targetSex) return false
        if (targetPhoto != other.targetPhoto) return false
        if (titleFormatted != other.titleFormatted) return false
        if (subtitleFormatted != other.subtitleFormatted) return false
        if (newScreenName != other.newScreenName) return false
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
     * Uses the same fields as equals, in declaration order, folding each one in as 31 * result +
     * hash, so equal objects get equal hashes. With id hashing to 1 and targetId to 2, result is
     * 33 after two steps. Null fields contribute 0, and overflow wraps.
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
        result = 31 * result + newScreenName.hashCode()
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
     * Lists every field by name in declaration order, printing null for absent optional ones.
     */
    override fun toString(): String {
        return "ScreenNameSetActionHistoryItemModel(" +
            "id=$id, " +
            "targetId=$targetId, " +
            "targetVkId=$targetVkId, " +
            "targetFullName=$targetFullName, " +
            "targetSex=$targetSex, " +
            "targetPhoto=$targetPhoto, " +
            "titleFormatted=$titleFormatted, " +
            "subtitleFormatted=$subtitleFormatted, " +
            "newScreenName=$newScreenName, " +
            "timeFormatted=$timeFormatted, " +
            "date=$date, " +
            "dateFormatted=$dateFormatted, " +
            "targetVkUserLink=$targetVkUserLink, " +
            "vkApplicationGroupLink=$vkApplicationGroupLink, " +
            "audioTitleFormatted=$audioTitleFormatted, " +
            "audioLink=$audioLink, " +
            "audioOwnerGroupLink=$audioOwnerGroupLink, " +
            "audioOwnerUserLink=$audioOwnerUserLink, " +
            "created=$created, " +
            "optionsVisible=$optionsVisible" +
            ")"
    }
}
