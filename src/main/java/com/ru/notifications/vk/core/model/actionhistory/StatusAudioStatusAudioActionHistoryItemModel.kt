/*
 * Holds one history entry about a target and an audio track, adding the track title and a
 * formatted audio string to the sealed audio base. Fields round-trip through a Parcel:
 * writeToParcel writes them in a fixed order that the private constructor reads back, so the two
 * must stay aligned. The companion adds withDateFormatted, which rebuilds an entry with only
 * dateFormatted replaced, and exposes CREATOR as a static field for Android to recreate instances.
 */
package com.ru.notifications.vk.core.model.actionhistory

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate as HistoryDate

data class StatusAudioStatusAudioActionHistoryItemModel(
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
    override val date: HistoryDate,
    override val dateFormatted: String,
    override val targetVkUserLink: String?,
    override val vkApplicationGroupLink: String?,
    override val audioTitleFormatted: String?,
    override val audioLink: String?,
    override val audioOwnerGroupLink: String?,
    override val audioOwnerUserLink: String?,
    override val created: Long,
    override val optionsVisible: Boolean,
) : StatusAudioActionHistoryItemModel(), Parcelable {
    /**
     * Mirrors writeToParcel slot by slot: four required strings, the sex name, a nullable photo,
     * eight required strings ending with timeFormatted, the date, dateFormatted, six nullable
     * strings, then created and the flag. A null in any !! slot throws NullPointerException, and
     * an unknown sex name makes valueOf throw IllegalArgumentException.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        SexModel.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        LocalDateParceler.readLocalDate(parcel),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(targetId)
        parcel.writeString(targetVkId)
        parcel.writeString(targetFullName)
        parcel.writeString(targetSex.name)
        parcel.writeString(targetPhoto)
        parcel.writeString(titleFormatted)
        parcel.writeString(subtitleFormatted)
        parcel.writeString(audioId)
        parcel.writeString(audioOwnerId)
        parcel.writeString(audioTitle)
        parcel.writeString(audioArtist)
        parcel.writeString(audioFormatted)
        parcel.writeString(timeFormatted)
        // The date is written by LocalDateParceler, and the constructor reads it with the matching
        // helper at this same position, so moving either call shifts every later field.
        LocalDateParceler.writeLocalDate(date, parcel)
        parcel.writeString(dateFormatted)
        parcel.writeString(targetVkUserLink)
        parcel.writeString(vkApplicationGroupLink)
        parcel.writeString(audioTitleFormatted)
        parcel.writeString(audioLink)
        parcel.writeString(audioOwnerGroupLink)
        parcel.writeString(audioOwnerUserLink)
        parcel.writeLong(created)
        // Stored as 1 or 0; the constructor reads any non-zero Int back as true.
        parcel.writeInt(if (optionsVisible) 1 else 0)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    companion object {
        @JvmStatic
        fun withDateFormatted(
            model: StatusAudioStatusAudioActionHistoryItemModel,
            dateFormatted: String
        ) = StatusAudioStatusAudioActionHistoryItemModel(
            model.id,
            model.targetId,
            model.targetVkId,
            model.targetFullName,
            model.targetSex,
            model.targetPhoto,
            model.titleFormatted,
            model.subtitleFormatted,
            model.audioId,
            model.audioOwnerId,
            model.audioTitle,
            model.audioArtist,
            model.audioFormatted,
            model.timeFormatted,
            model.date,
            dateFormatted,
            model.targetVkUserLink,
            model.vkApplicationGroupLink,
            model.audioTitleFormatted,
            model.audioLink,
            model.audioOwnerGroupLink,
            model.audioOwnerUserLink,
            model.created,
            model.optionsVisible,
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<StatusAudioStatusAudioActionHistoryItemModel> {
            override fun createFromParcel(parcel: Parcel) =
                StatusAudioStatusAudioActionHistoryItemModel(parcel)

            // Returns an array of the requested size with every element null.
            override fun newArray(size: Int) =
                arrayOfNulls<StatusAudioStatusAudioActionHistoryItemModel?>(size)
        }
    }
}
