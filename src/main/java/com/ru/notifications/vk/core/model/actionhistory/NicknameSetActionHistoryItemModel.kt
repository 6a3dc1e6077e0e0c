/*
 * Holds one action-history entry recording that a new nickname was set for a target user, and
 * makes it Parcelable so it can pass between Android components. writeToParcel emits the fields in
 * a fixed sequence, and CREATOR reads them in that same sequence. Any field added or reordered on
 * one side must be mirrored on the other, or every later value is read into the wrong property.
 */
package com.ru.notifications.vk.core.model.actionhistory

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate

data class NicknameSetActionHistoryItemModel(
    override val id: String,
    override val targetId: String,
    override val targetVkId: String,
    override val targetFullName: String,
    override val targetSex: SexModel,
    override val targetPhoto: String?,
    override val titleFormatted: String,
    override val subtitleFormatted: String,
    val newNickname: String,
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
     * Returns 0 because no file descriptor is among the written values.
     */
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(targetId)
        parcel.writeString(targetVkId)
        parcel.writeString(targetFullName)
        // Stored by enum constant name and restored with SexModel.valueOf. Renaming a constant
        // makes an already-written parcel fail with IllegalArgumentException.
        parcel.writeString(targetSex.name)
        parcel.writeString(targetPhoto)
        parcel.writeString(titleFormatted)
        parcel.writeString(subtitleFormatted)
        parcel.writeString(newNickname)
        parcel.writeString(timeFormatted)
        // The date is not Parcelable itself, so it goes through its parceler
        LocalDateParceler.writeLocalDate(date, parcel)
        parcel.writeString(dateFormatted)
        parcel.writeString(targetVkUserLink)
        parcel.writeString(vkApplicationGroupLink)
        parcel.writeString(audioTitleFormatted)
        parcel.writeString(audioLink)
        parcel.writeString(audioOwnerGroupLink)
        parcel.writeString(audioOwnerUserLink)
        parcel.writeLong(created)
        // Encodes the Boolean as an Int, true as 1 and false as 0. createFromParcel turns any
        // nonzero value back into true.
        parcel.writeInt(if (optionsVisible) 1 else 0)
    }
    companion object CREATOR : Parcelable.Creator<NicknameSetActionHistoryItemModel> {
        override fun createFromParcel(parcel: Parcel): NicknameSetActionHistoryItemModel {
            // Each non-null property is read with !!, so a missing value raises
            // NullPointerException here. The nullable links and the audio fields keep null when
            // null was written.
            return NicknameSetActionHistoryItemModel(
                id = parcel.readString()!!,
                targetId = parcel.readString()!!,
                targetVkId = parcel.readString()!!,
                targetFullName = parcel.readString()!!,
                targetSex = SexModel.valueOf(parcel.readString()!!),
                targetPhoto = parcel.readString(),
                titleFormatted = parcel.readString()!!,
                subtitleFormatted = parcel.readString()!!,
                newNickname = parcel.readString()!!,
                timeFormatted = parcel.readString()!!,
                date = LocalDateParceler.readLocalDate(parcel)!!,
                dateFormatted = parcel.readString()!!,
                targetVkUserLink = parcel.readString(),
                vkApplicationGroupLink = parcel.readString(),
                audioTitleFormatted = parcel.readString(),
                audioLink = parcel.readString(),
                audioOwnerGroupLink = parcel.readString(),
                audioOwnerUserLink = parcel.readString(),
                created = parcel.readLong(),
                optionsVisible = parcel.readInt() != 0,
            )
        }

        /**
         * Creates the typed array the platform fills when unparceling several items of this type.
         * Every element starts as null.
         */
        override fun newArray(size: Int): Array<NicknameSetActionHistoryItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
