/*
 * Holds one action-history entry about a target, with a screenName string, display strings, a date
 * and optional link and audio fields, and moves it between Android components through Parcel.
 * writeToParcel and Creator.createFromParcel must handle the twenty values in exactly the same
 * order, because a Parcel stores them by position with no field names. equals, hashCode and
 * toString cover the same twenty values, so the class acts as a value object, and copy changes
 * only dateFormatted.
 */
package com.ru.notifications.vk.core.model.actionhistory

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate

/**
 * Non-null String parameters must stay non-null across a Parcel round trip, because
 * createFromParcel reads them with !!; nullable ones are read with a plain readString and may come
 * back null.
 */
class ScreenNameRemoveActionHistoryItemModel(
    override val id: String,
    override val targetId: String,
    override val targetVkId: String,
    override val targetFullName: String,
    override val targetSex: SexModel,
    override val targetPhoto: String?,
    override val titleFormatted: String,
    override val subtitleFormatted: String,
    val screenName: String,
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
     * Reuses every current value except dateFormatted, which defaults to the existing one, so a
     * call with no argument yields an instance equal to this one.
     */
    fun copy(dateFormatted: String = this.dateFormatted) = ScreenNameRemoveActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex, targetPhoto = targetPhoto, titleFormatted = titleFormatted, subtitleFormatted = subtitleFormatted, screenName = screenName, timeFormatted = timeFormatted, date = date, dateFormatted = dateFormatted, targetVkUserLink = targetVkUserLink, vkApplicationGroupLink = vkApplicationGroupLink, audioTitleFormatted = audioTitleFormatted, audioLink = audioLink, audioOwnerGroupLink = audioOwnerGroupLink, audioOwnerUserLink = audioOwnerUserLink, created = created, optionsVisible = optionsVisible)

    /**
     * Each read in createFromParcel consumes the next value in the order writeToParcel wrote it.
     */
    class Creator : Parcelable.Creator<ScreenNameRemoveActionHistoryItemModel> {
        // The ninth readString is screenName and the eleventh value is the date, read through
        // LocalDateParceler. A null in a non-null slot throws NullPointerException from !!, and a
        // targetSex name unknown to SexModel makes valueOf throw IllegalArgumentException. The
        // last readInt treats any nonzero value as true.
        override fun createFromParcel(source: Parcel): ScreenNameRemoveActionHistoryItemModel =
            ScreenNameRemoveActionHistoryItemModel(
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

        // Returns a null-filled array of the requested size, as Parcelable.Creator requires.
        override fun newArray(size: Int): Array<ScreenNameRemoveActionHistoryItemModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScreenNameRemoveActionHistoryItemModel> = Creator()
    }

    /**
     * 0 means no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Adding, removing or reordering a write here without the matching change in createFromParcel
     * shifts every later value on read. flags is ignored.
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
        dest.writeString(screenName)
        dest.writeString(timeFormatted)
        // The date uses LocalDateParceler so its encoding stays paired with
        // LocalDateParceler.readLocalDate when the Parcel is read.
        LocalDateParceler.write(date, dest)
        dest.writeString(dateFormatted)
        dest.writeString(targetVkUserLink)
        dest.writeString(vkApplicationGroupLink)
        dest.writeString(audioTitleFormatted)
        dest.writeString(audioLink)
        dest.writeString(audioOwnerGroupLink)
        dest.writeString(audioOwnerUserLink)
        dest.writeLong(created)
        // Stored as 1 for true and 0 for false.
        dest.writeInt(if (optionsVisible) 1 else 0)
    }

    /**
     * Equal only when other is this same class and all twenty constructor values match, so an
     * instance of a sibling subclass with identical values is still unequal. The checks stop at
     * the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenNameRemoveActionHistoryItemModel) return false
        if (id != other.id) return false
        if (targetId != other.targetId) return false
        if (targetVkId != other.targetVkId) return false
        if (targetFullName != other.targetFullName) return false
        if (targetSex != other.targetSex) return false
        if (targetPhoto != other.targetPhoto) return false
        if (titleFormatted != other.titleFormatted) return false
        if (subtitleFormatted != other.subtitleFormatted) return false
        if (screenName != other.screenName) return false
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
     * Mixes the twenty values that equals compares, in declaration order, with the multiply-by-31
     * scheme, so equal instances hash equally. For example, if id hashed to 1 and targetId to 2,
     * result would be 31 * 1 + 2 = 33 after the second step. Null fields add 0, and Int overflow
     * simply wraps.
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
        result = 31 * result + screenName.hashCode()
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
     * Prints every field by name in declaration order, nullable ones as null when absent.
     */
    override fun toString(): String {
        return "ScreenNameRemoveActionHistoryItemModel(" +
            "id=$id, " +
            "targetId=$targetId, " +
            "targetVkId=$targetVkId, " +
            "targetFullName=$targetFullName, " +
            "targetSex=$targetSex, " +
            "targetPhoto=$targetPhoto, " +
            "titleFormatted=$titleFormatted, " +
            "subtitleFormatted=$subtitleFormatted, " +
            "screenName=$screenName, " +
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
