/*
 * Holds one action-history entry about a target user's nickname changing, with the old value in
 * nickname and the new one in newNickname, and moves it between Android components as a
 * Parcelable. Titles, subtitles, times and dates arrive already formatted. writeToParcel and
 * Creator.createFromParcel depend on one shared field order, since a Parcel stores values without
 * names. equals, hashCode and toString use all 21 constructor properties. copy can replace only
 * dateFormatted.
 */
package com.ru.notifications.vk.core.model.actionhistory

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate as HistoryDate

/**
 * The override modifiers show that TargetActionHistoryItemModel declares these properties and the
 * Parcelable methods; nickname and newNickname are the only additions. Both are non-null, so
 * parceling needs a value for each.
 */
class NicknameChangeActionHistoryItemModel(
    override val id: String,
    override val targetId: String,
    override val targetVkId: String,
    override val targetFullName: String,
    override val targetSex: SexModel,
    override val targetPhoto: String?,
    override val titleFormatted: String,
    override val subtitleFormatted: String,
    val nickname: String,
    val newNickname: String,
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
    override val optionsVisible: Boolean
) : TargetActionHistoryItemModel() {
    /**
     * Returns a new instance with every field taken from this one except dateFormatted. Called
     * with no argument, the result equals the original but is a different object.
     */
    fun copy(dateFormatted: String = this.dateFormatted) = NicknameChangeActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex, targetPhoto = targetPhoto, titleFormatted = titleFormatted, subtitleFormatted = subtitleFormatted, nickname = nickname, newNickname = newNickname, timeFormatted = timeFormatted, date = date, dateFormatted = dateFormatted, targetVkUserLink = targetVkUserLink, vkApplicationGroupLink = vkApplicationGroupLink, audioTitleFormatted = audioTitleFormatted, audioLink = audioLink, audioOwnerGroupLink = audioOwnerGroupLink, audioOwnerUserLink = audioOwnerUserLink, created = created, optionsVisible = optionsVisible)


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NicknameChangeActionHistoryItemModel> = Creator()
    }

    class Creator : Parcelable.Creator<NicknameChangeActionHistoryItemModel> {
        /**
         * Mirrors writeToParcel step by step. Each non-null property uses !!, so a corrupted or
         * misordered parcel fails with an exception on the first null it meets in a required slot.
         */
        override fun createFromParcel(parcel: Parcel): NicknameChangeActionHistoryItemModel {
            val id = parcel.readString()!!
            val targetId = parcel.readString()!!
            val targetVkId = parcel.readString()!!
            val targetFullName = parcel.readString()!!
            // The enum name written by writeToParcel is turned back into a constant; a name with
            // no matching constant makes valueOf throw.
            val targetSex = SexModel.valueOf(parcel.readString()!!)
            val targetPhoto = parcel.readString()
            val titleFormatted = parcel.readString()!!
            val subtitleFormatted = parcel.readString()!!
            // The old nickname comes before the new one here and in writeToParcel; swapping only
            // one side would silently exchange the two values.
            val nickname = parcel.readString()!!
            val newNickname = parcel.readString()!!
            val timeFormatted = parcel.readString()!!
            // Read through LocalDateParceler at the same position where writeStringToParcel stored
            // it; a null result throws.
            val date = LocalDateParceler.instance.readLocalDate(parcel)!!
            val dateFormatted = parcel.readString()!!
            val targetVkUserLink = parcel.readString()
            val vkApplicationGroupLink = parcel.readString()
            val audioTitleFormatted = parcel.readString()
            val audioLink = parcel.readString()
            val audioOwnerGroupLink = parcel.readString()
            val audioOwnerUserLink = parcel.readString()
            val created = parcel.readLong()
            // Decodes the int written for optionsVisible: 1 gives true and 0 gives false, and any
            // other nonzero value also gives true.
            val optionsVisible = parcel.readInt() != 0
            return NicknameChangeActionHistoryItemModel(
                id,
                targetId,
                targetVkId,
                targetFullName,
                targetSex,
                targetPhoto,
                titleFormatted,
                subtitleFormatted,
                nickname,
                newNickname,
                timeFormatted,
                date,
                dateFormatted,
                targetVkUserLink,
                vkApplicationGroupLink,
                audioTitleFormatted,
                audioLink,
                audioOwnerGroupLink,
                audioOwnerUserLink,
                created,
                optionsVisible
            )
        }

        /**
         * Gives the framework a typed array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<NicknameChangeActionHistoryItemModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Writes the parcel format: 19 strings and the date in declaration order, then created as a
     * long and optionsVisible as 1 or 0. Any change here needs the same change in
     * createFromParcel.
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
        dest.writeString(nickname)
        dest.writeString(newNickname)
        dest.writeString(timeFormatted)
        LocalDateParceler.instance.writeStringToParcel(date, dest)
        dest.writeString(dateFormatted)
        dest.writeString(targetVkUserLink)
        dest.writeString(vkApplicationGroupLink)
        dest.writeString(audioTitleFormatted)
        dest.writeString(audioLink)
        dest.writeString(audioOwnerGroupLink)
        dest.writeString(audioOwnerUserLink)
        dest.writeLong(created)
        dest.writeInt(if (optionsVisible) 1 else 0)
    }

    /**
     * Returns zero because the parcel contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * After the identity shortcut, compares all 21 properties one by one; nickname and newNickname
     * both count, so the same new nickname reached from different old ones is not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NicknameChangeActionHistoryItemModel) return false
        if (id != other.id) return false
        if (targetId != other.targetId) return false
        if (targetVkId != other.targetVkId) return false
        if (targetFullName != other.targetFullName) return false
        if (targetSex != other.targetSex) return false
        if (targetPhoto != other.targetPhoto) return false
        if (titleFormatted != other.titleFormatted) return false
        if (subtitleFormatted != other.subtitleFormatted) return false
        if (nickname != other.nickname) return false
        if (newNickname != other.newNickname) return false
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

    override fun hashCode(): Int {
        // Combines the fields with multiplier 31, and nullable fields add 0 when null. Starting
        // from id hash 1 and targetId hash 0, the second step gives 31 * 1 + 0 = 31. Boolean
        // hashes are 1231 for true and 1237 for false, so optionsVisible changes the final value.
        var result = id.hashCode()
        result = 31 * result + targetId.hashCode()
        result = 31 * result + targetVkId.hashCode()
        result = 31 * result + targetFullName.hashCode()
        result = 31 * result + targetSex.hashCode()
        result = 31 * result + (targetPhoto?.hashCode() ?: 0)
        result = 31 * result + titleFormatted.hashCode()
        result = 31 * result + subtitleFormatted.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + newNickname.hashCode()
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
     * Prints every property by name in constructor order; absent nullable fields appear as null.
     */
    override fun toString(): String {
        return "NicknameChangeActionHistoryItemModel(" +
            "id=$id, " +
            "targetId=$targetId, " +
            "targetVkId=$targetVkId, " +
            "targetFullName=$targetFullName, " +
            "targetSex=$targetSex, " +
            "targetPhoto=$targetPhoto, " +
            "titleFormatted=$titleFormatted, " +
            "subtitleFormatted=$subtitleFormatted, " +
            "nickname=$nickname, " +
            "newNickname=$newNickname, " +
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
