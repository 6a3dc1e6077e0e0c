/*
 * Holds one action-history entry for a tracked target whose status audio stopped, with
 * display-ready strings, links and the raw date, and lets Android pass it between components
 * through a Parcel. writeToParcel and CREATOR.createFromParcel must handle the same 24 values in
 * the same order. Adding, removing or reordering a constructor property therefore needs matching
 * edits in both, and in equals, hashCode and toString, which each cover all 24 properties. copy
 * and the companion's withDateFormatted both rebuild the item with only dateFormatted replaced.
 */
package com.ru.notifications.vk.core.model.actionhistory

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate

/**
 * Most properties override members declared by StatusAudioActionHistoryItemModel; audioTitle and
 * audioFormatted exist only on this class. The nullable properties are exactly the ones
 * createFromParcel reads without a non-null assertion, so changing a property's nullability also
 * means changing how the reader takes it.
 */
class StatusAudioStopStatusAudioActionHistoryItemModel(
        override val id: String,
        override val targetId: String,
        override val targetVkId: String,
        override val targetFullName: String,
        override val targetSex: SexModel,
        override val targetPhoto: String?,
        override val titleFormatted: String,
        override val subtitleFormatted: String,
        override val audioId: String,
        override val audioOwnerId: String,
        val audioTitle: String,
        override val audioArtist: String,
        val audioFormatted: String,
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
) : StatusAudioActionHistoryItemModel() {
    /**
     * Only dateFormatted can be replaced here; every other argument is this item's current value.
     * The result equals this item unless the new formatted date differs.
     */
    fun copy(dateFormatted: String = this.dateFormatted) = StatusAudioStopStatusAudioActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex, targetPhoto = targetPhoto, titleFormatted = titleFormatted, subtitleFormatted = subtitleFormatted, audioId = audioId, audioOwnerId = audioOwnerId, audioTitle = audioTitle, audioArtist = audioArtist, audioFormatted = audioFormatted, timeFormatted = timeFormatted, date = date, dateFormatted = dateFormatted, targetVkUserLink = targetVkUserLink, vkApplicationGroupLink = vkApplicationGroupLink, audioTitleFormatted = audioTitleFormatted, audioLink = audioLink, audioOwnerGroupLink = audioOwnerGroupLink, audioOwnerUserLink = audioOwnerUserLink, created = created, optionsVisible = optionsVisible)


    /**
     * Parcel carries no field names, so this order must match createFromParcel slot for slot.
     * Swapping two string writes would silently put each value into the other's property on the
     * receiving side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(targetId)
        dest.writeString(targetVkId)
        dest.writeString(targetFullName)
        // The enum is stored by its constant name and rebuilt with SexModel.valueOf, so renaming a
        // constant makes parcels written before the rename fail with IllegalArgumentException on
        // read.
        dest.writeString(targetSex.name)
        // This may be null; the reader takes it with a plain readString, unlike the non-null
        // strings around it.
        dest.writeString(targetPhoto)
        dest.writeString(titleFormatted)
        dest.writeString(subtitleFormatted)
        dest.writeString(audioId)
        dest.writeString(audioOwnerId)
        dest.writeString(audioTitle)
        dest.writeString(audioArtist)
        dest.writeString(audioFormatted)
        dest.writeString(timeFormatted)
        // The date goes through LocalDateParceler, and its create call must sit at the same
        // position in the reader.
        with(LocalDateParceler) { date.write(dest, flags) }
        dest.writeString(dateFormatted)
        // Six nullable strings follow, through audioOwnerUserLink; each may be written as null and
        // is read back without a non-null assertion.
        dest.writeString(targetVkUserLink)
        dest.writeString(vkApplicationGroupLink)
        dest.writeString(this.audioTitleFormatted)
        dest.writeString(audioLink)
        dest.writeString(audioOwnerGroupLink)
        dest.writeString(audioOwnerUserLink)
        dest.writeLong(created)
        // The Boolean is sent as an int; the reader treats any nonzero value as true.
        dest.writeInt(if (optionsVisible) 1 else 0)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Lists all 24 properties, so log output includes the target's name and every link.
     */
    override fun toString(): String = "StatusAudioStopStatusAudioActionHistoryItemModel(id=$id, targetId=$targetId, targetVkId=$targetVkId, targetFullName=$targetFullName, targetSex=$targetSex, targetPhoto=$targetPhoto, titleFormatted=$titleFormatted, subtitleFormatted=$subtitleFormatted, audioId=$audioId, audioOwnerId=$audioOwnerId, audioTitle=$audioTitle, audioArtist=$audioArtist, audioFormatted=$audioFormatted, timeFormatted=$timeFormatted, date=$date, dateFormatted=$dateFormatted, targetVkUserLink=$targetVkUserLink, vkApplicationGroupLink=$vkApplicationGroupLink, audioTitleFormatted=$audioTitleFormatted, audioLink=$audioLink, audioOwnerGroupLink=$audioOwnerGroupLink, audioOwnerUserLink=$audioOwnerUserLink, created=$created, optionsVisible=$optionsVisible)"

    /**
     * Folds every property with multiplier 31, in the same order equals compares them, so equal
     * items always hash alike; a null property adds 0.
     */
    override fun hashCode(): Int {
		var result: Int = id.hashCode()
		result = ((result * 31 + targetId.hashCode()) * 31 + targetVkId.hashCode()) * 31 + targetFullName.hashCode()
		result = result * 31 + targetSex.hashCode()
		result = result * 31 + (targetPhoto?.hashCode() ?: 0)
		result = (((((((result * 31 + titleFormatted.hashCode()) * 31 + subtitleFormatted.hashCode()) * 31 + audioId.hashCode()) * 31 + audioOwnerId.hashCode()) * 31 + audioTitle.hashCode()) * 31 + audioArtist.hashCode()) * 31 + audioFormatted.hashCode()) * 31 + timeFormatted.hashCode()
		result = result * 31 + date.hashCode()
		result = result * 31 + dateFormatted.hashCode()
		result = result * 31 + (targetVkUserLink?.hashCode() ?: 0)
		result = result * 31 + (vkApplicationGroupLink?.hashCode() ?: 0)
		result = result * 31 + (audioTitleFormatted?.hashCode() ?: 0)
		result = result * 31 + (audioLink?.hashCode() ?: 0)
		result = result * 31 + (audioOwnerGroupLink?.hashCode() ?: 0)
		result = result * 31 + (audioOwnerUserLink?.hashCode() ?: 0)
		// Mixes the high 32 bits of the Long into the low 32 before truncating. For example,
		// created = 4294967298 (0x100000002): ushr 32 gives 1, xor gives 0x100000003, and toInt
		// keeps 3.
		result = result * 31 + (created xor (created ushr 32)).toInt()
		// 1231 and 1237 are the values Java's Boolean.hashCode uses for true and false.
		result = result * 31 + if (optionsVisible) 1231 else 1237
		return result
    }

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// Only the same concrete class can be equal, so an item of another history type with
		// identical shared fields is never equal to this one.
		if (other !is StatusAudioStopStatusAudioActionHistoryItemModel) return false
		if (id != other.id) return false
		if (targetId != other.targetId) return false
		if (targetVkId != other.targetVkId) return false
		if (targetFullName != other.targetFullName) return false
		if (targetSex != other.targetSex) return false
		if (targetPhoto != other.targetPhoto) return false
		if (titleFormatted != other.titleFormatted) return false
		if (subtitleFormatted != other.subtitleFormatted) return false
		if (audioId != other.audioId) return false
		if (audioOwnerId != other.audioOwnerId) return false
		if (audioTitle != other.audioTitle) return false
		if (audioArtist != other.audioArtist) return false
		if (audioFormatted != other.audioFormatted) return false
		if (timeFormatted != other.timeFormatted) return false
		if (date != other.date) return false
		// Items that differ only in dateFormatted are unequal, so a copy with a new formatted date
		// counts as a different item.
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

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatusAudioStopStatusAudioActionHistoryItemModel> = object : Parcelable.Creator<StatusAudioStopStatusAudioActionHistoryItemModel> {
            // Reads in writeToParcel order, passing arguments by position: 6 and 17 to 22 may be
            // null, and every other readString uses !!, which throws NullPointerException if that
            // slot holds null.
            override fun createFromParcel(parcel: Parcel): StatusAudioStopStatusAudioActionHistoryItemModel = StatusAudioStopStatusAudioActionHistoryItemModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, SexModel.valueOf(parcel.readString()!!), parcel.readString(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, LocalDateParceler.create(parcel), parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readInt() != 0)
            // Returns an array of nulls for the Parcel machinery to fill.
            override fun newArray(size: Int): Array<StatusAudioStopStatusAudioActionHistoryItemModel?> = arrayOfNulls(size)
        }

        // Copy of the item with another formatted date.
        @JvmStatic
        fun StatusAudioStopStatusAudioActionHistoryItemModel.withDateFormatted(dateFormatted: String): StatusAudioStopStatusAudioActionHistoryItemModel =
				with(this) {
					// Inside with(this), the parameter dateFormatted shadows the receiver's
					// property of the same name, so only that argument comes from the caller and
					// all others are copied from the receiver.
					StatusAudioStopStatusAudioActionHistoryItemModel(
								id = id,
								targetId = targetId,
								targetVkId = targetVkId,
								targetFullName = targetFullName,
								targetSex = targetSex,
								targetPhoto = targetPhoto,
								titleFormatted = titleFormatted,
								subtitleFormatted = subtitleFormatted,
								audioId = audioId,
								audioOwnerId = audioOwnerId,
								audioTitle = audioTitle,
								audioArtist = audioArtist,
								audioFormatted = audioFormatted,
								timeFormatted = timeFormatted,
								date = date,
								dateFormatted = dateFormatted,
								targetVkUserLink = targetVkUserLink,
								vkApplicationGroupLink = vkApplicationGroupLink,
								audioTitleFormatted = audioTitleFormatted,
								audioLink = audioLink,
								audioOwnerGroupLink = audioOwnerGroupLink,
								audioOwnerUserLink = audioOwnerUserLink,
								created = created,
								optionsVisible = optionsVisible
					)
				}
    }
}
