/*
 * Holds one action-history entry that records a target's status text changing from status to
 * newStatus, along with display strings, links and the raw date, and lets Android pass it through
 * a Parcel. writeToParcel and CREATOR.createFromParcel must agree on the order of 21 values. Any
 * constructor change therefore needs matching edits in both, and in equals, hashCode and toString,
 * which each cover all 21 properties. copy and the companion's withDateFormatted rebuild the item
 * with only dateFormatted swapped.
 */
package com.ru.notifications.vk.core.model.actionhistory

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate

/**
 * status and newStatus are this class's own properties; the rest override members of
 * TargetActionHistoryItemModel, including the nullable audio link fields.
 */
class StatusChangeActionHistoryItemModel(
        override val id: String,
        override val targetId: String,
        override val targetVkId: String,
        override val targetFullName: String,
        override val targetSex: SexModel,
        override val targetPhoto: String?,
        override val titleFormatted: String,
        override val subtitleFormatted: String,
        val status: String,
        val newStatus: String,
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
) : TargetActionHistoryItemModel() {
    /**
     * Every argument except dateFormatted is the current value, so the result differs from this
     * item only in its formatted date.
     */
    fun copy(dateFormatted: String = this.dateFormatted) = StatusChangeActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex, targetPhoto = targetPhoto, titleFormatted = titleFormatted, subtitleFormatted = subtitleFormatted, status = status, newStatus = newStatus, timeFormatted = timeFormatted, date = date, dateFormatted = dateFormatted, targetVkUserLink = targetVkUserLink, vkApplicationGroupLink = vkApplicationGroupLink, audioTitleFormatted = audioTitleFormatted, audioLink = audioLink, audioOwnerGroupLink = audioOwnerGroupLink, audioOwnerUserLink = audioOwnerUserLink, created = created, optionsVisible = optionsVisible)


    /**
     * Values are written positionally, and createFromParcel must read them in exactly this order,
     * or fields are silently shifted on the receiving side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(targetId)
        dest.writeString(targetVkId)
        dest.writeString(targetFullName)
        // The enum is stored by its constant name and restored with SexModel.valueOf, so renaming
        // a constant breaks reading of parcels written before the rename.
        dest.writeString(targetSex.name)
        dest.writeString(targetPhoto)
        dest.writeString(titleFormatted)
        dest.writeString(subtitleFormatted)
        // The old and new status sit between subtitleFormatted and timeFormatted; the reader takes
        // them as its 9th and 10th arguments with !!.
        dest.writeString(status)
        dest.writeString(newStatus)
        dest.writeString(timeFormatted)
        // The date is written by LocalDateParceler and must be read back by its create call at the
        // same position.
        with(LocalDateParceler) { date.write(dest, flags) }
        dest.writeString(dateFormatted)
        // The following six strings may be null, and the reader uses plain readString for each.
        dest.writeString(targetVkUserLink)
        dest.writeString(vkApplicationGroupLink)
        dest.writeString(audioTitleFormatted)
        dest.writeString(this.audioLink)
        dest.writeString(audioOwnerGroupLink)
        dest.writeString(audioOwnerUserLink)
        dest.writeLong(created)
        // The flag is sent as 1 or 0; on read any nonzero value becomes true.
        dest.writeInt(if (optionsVisible) 1 else 0)
    }

    /**
     * Returning 0 means the parcel contains no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun toString(): String = "StatusChangeActionHistoryItemModel(id=$id, targetId=$targetId, targetVkId=$targetVkId, targetFullName=$targetFullName, targetSex=$targetSex, targetPhoto=$targetPhoto, titleFormatted=$titleFormatted, subtitleFormatted=$subtitleFormatted, status=$status, newStatus=$newStatus, timeFormatted=$timeFormatted, date=$date, dateFormatted=$dateFormatted, targetVkUserLink=$targetVkUserLink, vkApplicationGroupLink=$vkApplicationGroupLink, audioTitleFormatted=$audioTitleFormatted, audioLink=$audioLink, audioOwnerGroupLink=$audioOwnerGroupLink, audioOwnerUserLink=$audioOwnerUserLink, created=$created, optionsVisible=$optionsVisible)"

    /**
     * Combines all 21 properties with multiplier 31 in the order equals checks them, counting a
     * null as 0, so equal items always share a hash.
     */
    override fun hashCode(): Int {
		var result: Int = id.hashCode()
		result = ((result * 31 + targetId.hashCode()) * 31 + targetVkId.hashCode()) * 31 + targetFullName.hashCode()
		result = result * 31 + targetSex.hashCode()
		result = result * 31 + (targetPhoto?.hashCode() ?: 0)
		result = ((((result * 31 + titleFormatted.hashCode()) * 31 + subtitleFormatted.hashCode()) * 31 + status.hashCode()) * 31 + newStatus.hashCode()) * 31 + timeFormatted.hashCode()
		result = result * 31 + date.hashCode()
		result = result * 31 + dateFormatted.hashCode()
		result = result * 31 + (targetVkUserLink?.hashCode() ?: 0)
		result = result * 31 + (vkApplicationGroupLink?.hashCode() ?: 0)
		result = result * 31 + (audioTitleFormatted?.hashCode() ?: 0)
		result = result * 31 + (audioLink?.hashCode() ?: 0)
		result = result * 31 + (audioOwnerGroupLink?.hashCode() ?: 0)
		result = result * 31 + (audioOwnerUserLink?.hashCode() ?: 0)
		// Folds the upper half of the Long into the lower half. For example, created = 5: ushr 32
		// gives 0, xor leaves 5, and toInt gives 5.
		result = result * 31 + (created xor (created ushr 32)).toInt()
		// These match Java's Boolean.hashCode values for true and false.
		result = result * 31 + if (optionsVisible) 1231 else 1237
		return result
    }

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// Requires the exact class, so an entry of another history type never equals this one,
		// even with identical target fields.
		if (other !is StatusChangeActionHistoryItemModel) return false
		if (id != other.id) return false
		if (targetId != other.targetId) return false
		if (targetVkId != other.targetVkId) return false
		if (targetFullName != other.targetFullName) return false
		if (targetSex != other.targetSex) return false
		if (targetPhoto != other.targetPhoto) return false
		if (titleFormatted != other.titleFormatted) return false
		if (subtitleFormatted != other.subtitleFormatted) return false
		if (status != other.status) return false
		if (newStatus != other.newStatus) return false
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

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatusChangeActionHistoryItemModel> = object : Parcelable.Creator<StatusChangeActionHistoryItemModel> {
            // Arguments are positional: 6 and 14 to 19 may be null, and each !! on the others
            // throws NullPointerException if the parcel holds null in that slot.
            override fun createFromParcel(parcel: Parcel): StatusChangeActionHistoryItemModel = StatusChangeActionHistoryItemModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, SexModel.valueOf(parcel.readString()!!), parcel.readString(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, LocalDateParceler.create(parcel), parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readInt() != 0)
            // Supplies an empty array of nulls for the Parcel machinery to fill.
            override fun newArray(size: Int): Array<StatusChangeActionHistoryItemModel?> = arrayOfNulls(size)
        }

        // Copy of the item with another formatted date.
        @JvmStatic
        fun StatusChangeActionHistoryItemModel.withDateFormatted(dateFormatted: String): StatusChangeActionHistoryItemModel =
				with(this) {
					// Because the parameter shadows the receiver's dateFormatted inside
					// with(this), the caller's value is used for that argument and every other
					// argument is taken from the receiver.
					StatusChangeActionHistoryItemModel(
								id = id,
								targetId = targetId,
								targetVkId = targetVkId,
								targetFullName = targetFullName,
								targetSex = targetSex,
								targetPhoto = targetPhoto,
								titleFormatted = titleFormatted,
								subtitleFormatted = subtitleFormatted,
								status = status,
								newStatus = newStatus,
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
