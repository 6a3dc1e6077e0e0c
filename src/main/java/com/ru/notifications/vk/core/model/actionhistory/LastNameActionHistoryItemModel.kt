/*
 * Holds one history entry for a change of a target's last name, carrying lastName and newLastName
 * alongside the fields every target entry overrides. It is parcelled by hand as a fixed sequence:
 * writeToParcel emits the fields in one order, and Creator.createFromParcel consumes them in that
 * identical order, so any added, removed or reordered field must change in both. equals, hashCode
 * and toString span all constructor fields, and copy can only swap dateFormatted.
 */
package com.ru.notifications.vk.core.model.actionhistory

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate as HistoryDate

/**
 * Every constructor value is read-only. A field is nullable here exactly when createFromParcel
 * reads it without a non-null assertion, and the two must stay in step.
 */
class LastNameActionHistoryItemModel(
    override val id: String,
    override val targetId: String,
    override val targetVkId: String,
    override val targetFullName: String,
    override val targetSex: SexModel,
    override val targetPhoto: String?,
    override val titleFormatted: String,
    override val subtitleFormatted: String,
    val lastName: String,
    val newLastName: String,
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
     * Returns a new entry with all fields carried over and only dateFormatted replaceable. date
     * stays as it was, so the replaced text is not checked against it. With no argument, the copy
     * equals the original.
     */
    fun copy(dateFormatted: String = this.dateFormatted) = LastNameActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex, targetPhoto = targetPhoto, titleFormatted = titleFormatted, subtitleFormatted = subtitleFormatted, lastName = lastName, newLastName = newLastName, timeFormatted = timeFormatted, date = date, dateFormatted = dateFormatted, targetVkUserLink = targetVkUserLink, vkApplicationGroupLink = vkApplicationGroupLink, audioTitleFormatted = audioTitleFormatted, audioLink = audioLink, audioOwnerGroupLink = audioOwnerGroupLink, audioOwnerUserLink = audioOwnerUserLink, created = created, optionsVisible = optionsVisible)

    companion object {
        // @JvmField exposes CREATOR as a static field, the name and place where Android's
        // Parcelable machinery finds it.
        @JvmField
        val CREATOR: Parcelable.Creator<LastNameActionHistoryItemModel> = Creator()
    }

    /**
     * Reads an instance back from a parcel. Positions are all a parcel has, so every read here
     * lines up with one write in writeToParcel, and a missing or extra read shifts every field
     * after it.
     */
    class Creator : Parcelable.Creator<LastNameActionHistoryItemModel> {
        override fun createFromParcel(parcel: Parcel): LastNameActionHistoryItemModel {
            // Each non-null assertion throws a NullPointerException when the parcel holds null
            // where a required string belongs.
            val id = parcel.readString()!!
            val targetId = parcel.readString()!!
            val targetVkId = parcel.readString()!!
            val targetFullName = parcel.readString()!!
            // valueOf turns the stored constant name back into a SexModel. An unknown name, for
            // example one written before a constant was renamed, throws IllegalArgumentException.
            val sex = SexModel.valueOf(parcel.readString()!!)
            val targetPhoto = parcel.readString()
            val titleFormatted = parcel.readString()!!
            val subtitleFormatted = parcel.readString()!!
            val lastName = parcel.readString()!!
            val newLastName = parcel.readString()!!
            val timeFormatted = parcel.readString()!!
            // LocalDateParceler decodes the date at this slot, mirroring writeLocalDate on the
            // writing side, so both sides must agree on its layout.
            val date = LocalDateParceler.readLocalDate(parcel)
            val dateFormatted = parcel.readString()!!
            val targetVkUserLink = parcel.readString()
            val vkApplicationGroupLink = parcel.readString()
            val audioTitleFormatted = parcel.readString()
            val audioLink = parcel.readString()
            val audioOwnerGroupLink = parcel.readString()
            val audioOwnerUserLink = parcel.readString()
            // This long ends up as the created argument.
            val time = parcel.readLong()
            // Reads true for any nonzero int; the writer only produces 1 or 0.
            val optionsVisible = parcel.readInt() != 0
            return LastNameActionHistoryItemModel(
                id,
                targetId,
                targetVkId,
                targetFullName,
                sex,
                targetPhoto,
                titleFormatted,
                subtitleFormatted,
                lastName,
                newLastName,
                timeFormatted,
                date,
                dateFormatted,
                targetVkUserLink,
                vkApplicationGroupLink,
                audioTitleFormatted,
                audioLink,
                audioOwnerGroupLink,
                audioOwnerUserLink,
                time,
                optionsVisible
            )
        }

        /**
         * Gives the parcel framework a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<LastNameActionHistoryItemModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Builds the hash by repeatedly multiplying the running result by 31 and adding the next
     * field's hash, in constructor order. A null nullable field adds 0, and Int overflow wraps
     * silently. For just the first two fields it would be id.hashCode() * 31 +
     * targetId.hashCode(). It uses the same fields as equals, so equal entries get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + targetId.hashCode()
        result = result * 31 + targetVkId.hashCode()
        result = result * 31 + targetFullName.hashCode()
        result = result * 31 + targetSex.hashCode()
        result = result * 31 + (targetPhoto?.hashCode() ?: 0)
        result = result * 31 + titleFormatted.hashCode()
        result = result * 31 + subtitleFormatted.hashCode()
        result = result * 31 + lastName.hashCode()
        result = result * 31 + newLastName.hashCode()
        result = result * 31 + timeFormatted.hashCode()
        result = result * 31 + date.hashCode()
        result = result * 31 + dateFormatted.hashCode()
        result = result * 31 + (targetVkUserLink?.hashCode() ?: 0)
        result = result * 31 + (vkApplicationGroupLink?.hashCode() ?: 0)
        result = result * 31 + (audioTitleFormatted?.hashCode() ?: 0)
        result = result * 31 + (audioLink?.hashCode() ?: 0)
        result = result * 31 + (audioOwnerGroupLink?.hashCode() ?: 0)
        result = result * 31 + (audioOwnerUserLink?.hashCode() ?: 0)
        result = result * 31 + created.hashCode()
        result = result * 31 + optionsVisible.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("LastNameActionHistoryItemModel(id=").append(id)
            .append(", targetId=").append(targetId)
            .append(", targetVkId=").append(targetVkId)
            .append(", targetFullName=").append(targetFullName)
            .append(", targetSex=").append(targetSex)
            .append(", targetPhoto=").append(targetPhoto)
            .append(", titleFormatted=").append(titleFormatted).append(", subtitleFormatted=")
            .append(subtitleFormatted).append(", lastName=").append(lastName)
            .append(", newLastName=").append(newLastName).append(", timeFormatted=")
            .append(timeFormatted).append(", date=").append(date)
            .append(", dateFormatted=").append(dateFormatted).append(", targetVkUserLink=")
            .append(targetVkUserLink).append(", vkApplicationGroupLink=")
            .append(vkApplicationGroupLink).append(", audioTitleFormatted=")
            .append(audioTitleFormatted).append(", audioLink=").append(audioLink)
            .append(", audioOwnerGroupLink=").append(audioOwnerGroupLink)
            .append(", audioOwnerUserLink=").append(audioOwnerUserLink).append(", created=")
            .append(created).append(", optionsVisible=").append(optionsVisible).append(')')
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        // An identical reference is equal without comparing fields.
        if (this === other) return true
        // The class is final, so only instances of exactly this type pass.
        if (other !is LastNameActionHistoryItemModel) return false
        if (id != other.id) return false
        if (targetId != other.targetId) return false
        if (targetVkId != other.targetVkId) return false
        if (targetFullName != other.targetFullName) return false
        // Reference comparison on targetSex works because its values are enum constants looked up
        // by name, and each exists once.
        if (targetSex !== other.targetSex) return false
        if (targetPhoto != other.targetPhoto) return false
        if (titleFormatted != other.titleFormatted) return false
        if (subtitleFormatted != other.subtitleFormatted) return false
        if (lastName != other.lastName) return false
        if (newLastName != other.newLastName) return false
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
     * Returns 0 because no field carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in the order createFromParcel expects. writeString takes null directly, so
     * the nullable fields need no marker, and flags goes unused.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(targetId)
        dest.writeString(targetVkId)
        dest.writeString(targetFullName)
        // The enum is written as its constant name, which valueOf reverses when reading.
        dest.writeString(targetSex.name)
        dest.writeString(targetPhoto)
        dest.writeString(titleFormatted)
        dest.writeString(subtitleFormatted)
        dest.writeString(lastName)
        dest.writeString(newLastName)
        dest.writeString(timeFormatted)
        LocalDateParceler.writeLocalDate(date, dest)
        dest.writeString(dateFormatted)
        dest.writeString(targetVkUserLink)
        dest.writeString(vkApplicationGroupLink)
        dest.writeString(audioTitleFormatted)
        dest.writeString(audioLink)
        dest.writeString(audioOwnerGroupLink)
        dest.writeString(audioOwnerUserLink)
        // created is written as a long into the slot read back as time.
        dest.writeLong(created)
        // The Boolean is encoded as int 1 or 0.
        dest.writeInt(if (optionsVisible) 1 else 0)
    }
}
