/*
 * Holds one history entry for a change of a target's first name, carrying firstName and
 * newFirstName alongside the fields every target entry overrides. The entry is parcelled by hand:
 * writeToParcel writes each field in a fixed order, and Creator.createFromParcel reads them back
 * in that same order, so the two must always change together. equals, hashCode and toString cover
 * every constructor field, and copy derives a changed instance with only dateFormatted replaced.
 */
package com.ru.notifications.vk.core.model.actionhistory

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate as HistoryDate

/**
 * All constructor values are read-only. The nullable ones are exactly those read without a
 * non-null assertion in createFromParcel, so a field's nullability must match in both places.
 */
class FirstNameActionHistoryItemModel(
    override val id: String,
    override val targetId: String,
    override val targetVkId: String,
    override val targetFullName: String,
    override val targetSex: SexModel,
    override val targetPhoto: String?,
    override val titleFormatted: String,
    override val subtitleFormatted: String,
    val firstName: String,
    val newFirstName: String,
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
     * Rebuilds the entry, passing every field through and letting only dateFormatted be replaced.
     * date itself is kept, so the new formatted text need not agree with it. Called with no
     * argument, it yields an instance equal to this one.
     */
    fun copy(dateFormatted: String = this.dateFormatted) = FirstNameActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex, targetPhoto = targetPhoto, titleFormatted = titleFormatted, subtitleFormatted = subtitleFormatted, firstName = firstName, newFirstName = newFirstName, timeFormatted = timeFormatted, date = date, dateFormatted = dateFormatted, targetVkUserLink = targetVkUserLink, vkApplicationGroupLink = vkApplicationGroupLink, audioTitleFormatted = audioTitleFormatted, audioLink = audioLink, audioOwnerGroupLink = audioOwnerGroupLink, audioOwnerUserLink = audioOwnerUserLink, created = created, optionsVisible = optionsVisible)

    companion object {
        // @JvmField makes CREATOR a static field of the class, which is where the Android
        // Parcelable machinery looks for it under that exact name.
        @JvmField
        val CREATOR: Parcelable.Creator<FirstNameActionHistoryItemModel> = Creator()
    }

    /**
     * Rebuilds an instance from a parcel. Each read must sit at the position of the matching write
     * in writeToParcel: a parcel carries no field names, so a shifted read would hand one field's
     * data to another.
     */
    class Creator : Parcelable.Creator<FirstNameActionHistoryItemModel> {
        override fun createFromParcel(parcel: Parcel): FirstNameActionHistoryItemModel {
            // The non-null assertions throw a NullPointerException if a null string sits where a
            // required field is expected.
            val id = parcel.readString()!!
            val targetId = parcel.readString()!!
            val targetVkId = parcel.readString()!!
            val targetFullName = parcel.readString()!!
            // The sex is stored by constant name, so valueOf throws IllegalArgumentException if
            // that name no longer matches a SexModel constant, for example after a rename.
            val sex = SexModel.valueOf(parcel.readString()!!)
            val targetPhoto = parcel.readString()
            val titleFormatted = parcel.readString()!!
            val subtitleFormatted = parcel.readString()!!
            val firstName = parcel.readString()!!
            val newFirstName = parcel.readString()!!
            val timeFormatted = parcel.readString()!!
            // The date is decoded by LocalDateParceler at this slot, matching writeLocalDate in
            // writeToParcel, so both sides must agree on its layout.
            val date = LocalDateParceler.readLocalDate(parcel)
            val dateFormatted = parcel.readString()!!
            val targetVkUserLink = parcel.readString()
            val vkApplicationGroupLink = parcel.readString()
            val audioTitleFormatted = parcel.readString()
            val audioLink = parcel.readString()
            val audioOwnerGroupLink = parcel.readString()
            val audioOwnerUserLink = parcel.readString()
            // The long read here becomes the created constructor argument.
            val time = parcel.readLong()
            // Any nonzero int reads as true; writeToParcel only writes 1 or 0.
            val optionsVisible = parcel.readInt() != 0
            return FirstNameActionHistoryItemModel(
                id,
                targetId,
                targetVkId,
                targetFullName,
                sex,
                targetPhoto,
                titleFormatted,
                subtitleFormatted,
                firstName,
                newFirstName,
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
         * Supplies an array of nulls of the requested size for the parcel framework to fill.
         */
        override fun newArray(size: Int): Array<FirstNameActionHistoryItemModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Folds each field's hash into the running result by multiplying by 31 and adding, in
     * constructor order. A null nullable field adds 0, and Int overflow simply wraps. With only
     * two fields the result would be id.hashCode() * 31 + targetId.hashCode(). It covers the same
     * fields as equals, so equal instances hash equally.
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
        result = result * 31 + firstName.hashCode()
        result = result * 31 + newFirstName.hashCode()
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
        sb.append("FirstNameActionHistoryItemModel(id=").append(id)
            .append(", targetId=").append(targetId)
            .append(", targetVkId=").append(targetVkId)
            .append(", targetFullName=").append(targetFullName)
            .append(", targetSex=").append(targetSex)
            .append(", targetPhoto=").append(targetPhoto)
            .append(", titleFormatted=").append(titleFormatted).append(", subtitleFormatted=")
            .append(subtitleFormatted).append(", firstName=").append(firstName)
            .append(", newFirstName=").append(newFirstName).append(", timeFormatted=")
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
        // The same reference is equal at once, which skips the field checks.
        if (this === other) return true
        // The class is final, so this test admits only instances of exactly this type.
        if (other !is FirstNameActionHistoryItemModel) return false
        if (id != other.id) return false
        if (targetId != other.targetId) return false
        if (targetVkId != other.targetVkId) return false
        if (targetFullName != other.targetFullName) return false
        // targetSex is compared by reference. Its values come from enum constants looked up by
        // name, and each constant exists once, so identity matches equality.
        if (targetSex !== other.targetSex) return false
        if (targetPhoto != other.targetPhoto) return false
        if (titleFormatted != other.titleFormatted) return false
        if (subtitleFormatted != other.subtitleFormatted) return false
        if (firstName != other.firstName) return false
        if (newFirstName != other.newFirstName) return false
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
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in the fixed order createFromParcel reads them. writeString accepts null,
     * so the nullable fields need no extra marker, and flags is not used.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(targetId)
        dest.writeString(targetVkId)
        dest.writeString(targetFullName)
        // The enum is stored by its constant name, for valueOf on the reading side.
        dest.writeString(targetSex.name)
        dest.writeString(targetPhoto)
        dest.writeString(titleFormatted)
        dest.writeString(subtitleFormatted)
        dest.writeString(firstName)
        dest.writeString(newFirstName)
        dest.writeString(timeFormatted)
        LocalDateParceler.writeLocalDate(date, dest)
        dest.writeString(dateFormatted)
        dest.writeString(targetVkUserLink)
        dest.writeString(vkApplicationGroupLink)
        dest.writeString(audioTitleFormatted)
        dest.writeString(audioLink)
        dest.writeString(audioOwnerGroupLink)
        dest.writeString(audioOwnerUserLink)
        // created is stored as a long and read back at the same slot.
        dest.writeLong(created)
        // The Boolean is encoded as 1 or 0 in an int.
        dest.writeInt(if (optionsVisible) 1 else 0)
    }
}
