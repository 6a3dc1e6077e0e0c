/*
 * Holds one action-history entry recording that a target user's nickname was removed, and makes it
 * Parcelable so it can pass between Android components. writeToParcel writes the fields in a fixed
 * order, and CREATOR reads them back in exactly that order. The two lists must change together:
 * adding or moving a field in only one of them shifts every later read onto the wrong value.
 */
package com.ru.notifications.vk.core.model.actionhistory

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate

data class NicknameRemoveActionHistoryItemModel(
    override val id: String,
    override val targetId: String,
    override val targetVkId: String,
    override val targetFullName: String,
    override val targetSex: SexModel,
    override val targetPhoto: String?,
    override val titleFormatted: String,
    override val subtitleFormatted: String,
    val nickname :String,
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
     * Returns 0 because none of the values written below is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(targetId)
        parcel.writeString(targetVkId)
        parcel.writeString(targetFullName)
        // The enum is stored as its constant name. createFromParcel maps it back with valueOf,
        // which throws IllegalArgumentException if that name no longer matches a SexModel
        // constant.
        parcel.writeString(targetSex.name)
        parcel.writeString(targetPhoto)
        parcel.writeString(titleFormatted)
        parcel.writeString(subtitleFormatted)
        parcel.writeString(nickname)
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
        // The Boolean is stored as an Int, with true as 1 and false as 0. The reader treats any
        // nonzero value as true.
        parcel.writeInt(if (optionsVisible) 1 else 0)
    }
    companion object CREATOR : Parcelable.Creator<NicknameRemoveActionHistoryItemModel> {
        override fun createFromParcel(parcel: Parcel): NicknameRemoveActionHistoryItemModel {
            // Non-null properties are read with !!, so a null in one of those slots throws
            // NullPointerException instead of building the model. Nullable ones such as
            // targetPhoto take null as it comes.
            return NicknameRemoveActionHistoryItemModel(
                id = parcel.readString()!!,
                targetId = parcel.readString()!!,
                targetVkId = parcel.readString()!!,
                targetFullName = parcel.readString()!!,
                targetSex = SexModel.valueOf(parcel.readString()!!),
                targetPhoto = parcel.readString(),
                titleFormatted = parcel.readString()!!,
                subtitleFormatted = parcel.readString()!!,
                nickname = parcel.readString()!!,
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
         * Supplies the typed array that the platform fills when it unparcels several of these
         * items. Every slot starts as null.
         */
        override fun newArray(size: Int): Array<NicknameRemoveActionHistoryItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
