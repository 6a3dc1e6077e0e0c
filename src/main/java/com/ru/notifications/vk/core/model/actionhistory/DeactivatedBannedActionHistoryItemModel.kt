/*
 * Carries a single action-history record about a target as an immutable data class that Android
 * can send through a Parcel. writeToParcel writes the nineteen properties in one fixed sequence,
 * and createFromParcel on the CREATOR consumes them in that identical sequence, so a change to
 * either side must be mirrored in the other. equals is the generated data-class version over every
 * constructor property, and the handwritten hashCode covers those same nineteen values, which
 * keeps it consistent with equals.
 */
package com.ru.notifications.vk.core.model.actionhistory

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate as HistoryDate

data class DeactivatedBannedActionHistoryItemModel(
    override val created: Long,
    override val targetSex: SexModel,
    override val id: String,
    override val targetId: String,
    override val targetVkId: String,
    override val targetFullName: String,
    override val targetPhoto: String?,
    override val titleFormatted: String,
    override val subtitleFormatted: String,
    override val timeFormatted: String,
    override val dateFormatted: String,
    override val targetVkUserLink: String?,
    override val vkApplicationGroupLink: String?,
    override val audioTitleFormatted: String?,
    override val audioLink: String?,
    override val audioOwnerGroupLink: String?,
    override val audioOwnerUserLink: String?,
    override val date: HistoryDate,
    override val optionsVisible: Boolean
) : TargetActionHistoryItemModel() {

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<DeactivatedBannedActionHistoryItemModel> =
        object : Parcelable.Creator<DeactivatedBannedActionHistoryItemModel> {
          override fun createFromParcel(
              parcel: Parcel): DeactivatedBannedActionHistoryItemModel {
            // The reads follow parcel order, not constructor order, and named arguments let the
            // two differ. A reordered line would feed values into the wrong properties. The !! on
            // required strings turns a stored null into a NullPointerException.
            return DeactivatedBannedActionHistoryItemModel(
                id = parcel.readString()!!,
                targetId = parcel.readString()!!,
                targetVkId = parcel.readString()!!,
                targetFullName = parcel.readString()!!,
                targetSex = SexModel.valueOf(parcel.readString()!!),
                targetPhoto = parcel.readString(),
                titleFormatted = parcel.readString()!!,
                subtitleFormatted = parcel.readString()!!,
                timeFormatted = parcel.readString()!!,
                date = LocalDateParceler.readLocalDate(parcel),
                dateFormatted = parcel.readString()!!,
                targetVkUserLink = parcel.readString(),
                vkApplicationGroupLink = parcel.readString(),
                audioTitleFormatted = parcel.readString(),
                audioLink = parcel.readString(),
                audioOwnerGroupLink = parcel.readString(),
                audioOwnerUserLink = parcel.readString(),
                created = parcel.readLong(),
                optionsVisible = parcel.readInt() != 0
            )
          }

          // Lets the framework allocate arrays of this type, with every element initially null.
          override fun newArray(size: Int): Array<DeactivatedBannedActionHistoryItemModel?> {
            return arrayOfNulls(size)
          }
        }
  }

  // Fields are hashed and printed in parcel order, not constructor order.
  override fun hashCode(): Int {
    // Folds each property in with a multiplier of 31, letting Int overflow wrap, and counts a null
    // nullable property as 0. Worked case: if id hashes to 2 and targetId to 3, the running value
    // becomes 31 * 2 + 3 = 65 before targetVkId is mixed in.
    var result = id.hashCode()
    result = 31 * result + targetId.hashCode()
    result = 31 * result + targetVkId.hashCode()
    result = 31 * result + targetFullName.hashCode()
    result = 31 * result + targetSex.hashCode()
    result = 31 * result + (targetPhoto?.hashCode() ?: 0)
    result = 31 * result + titleFormatted.hashCode()
    result = 31 * result + subtitleFormatted.hashCode()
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

  override fun toString(): String {
    return "DeactivatedBannedActionHistoryItemModel(id=$id, targetId=$targetId, targetVkId=$targetVkId, " +
        "targetFullName=$targetFullName, targetSex=$targetSex, targetPhoto=$targetPhoto, " +
        "titleFormatted=$titleFormatted, subtitleFormatted=$subtitleFormatted, " +
        "timeFormatted=$timeFormatted, date=$date, dateFormatted=$dateFormatted, " +
        "targetVkUserLink=$targetVkUserLink, vkApplicationGroupLink=$vkApplicationGroupLink, " +
        "audioTitleFormatted=$audioTitleFormatted, audioLink=$audioLink, " +
        "audioOwnerGroupLink=$audioOwnerGroupLink, audioOwnerUserLink=$audioOwnerUserLink, " +
        "created=$created, optionsVisible=$optionsVisible)"
  }

  /**
   * Returns 0 because no file descriptors are written into the parcel.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * The flags argument is not consulted; every call writes the same layout.
   */
  override fun writeToParcel(
      dest: Parcel,
      flags: Int
  ) {
    with(dest) {
      writeString(id)
      writeString(targetId)
      writeString(targetVkId)
      writeString(targetFullName)
      // The enum is stored by name, and the reader's SexModel.valueOf throws if that name no
      // longer exists.
      writeString(targetSex.name)
      writeString(targetPhoto)
      writeString(titleFormatted)
      writeString(subtitleFormatted)
      writeString(timeFormatted)
      // The date goes through LocalDateParceler, whose read must consume exactly these values so
      // that dateFormatted and everything after it stays aligned.
      LocalDateParceler.writeLocalDate(date, dest)
      writeString(dateFormatted)
      writeString(targetVkUserLink)
      writeString(vkApplicationGroupLink)
      writeString(audioTitleFormatted)
      writeString(audioLink)
      writeString(audioOwnerGroupLink)
      writeString(audioOwnerUserLink)
      writeLong(created)
      // Boolean is encoded as 1 or 0, and decoding treats any nonzero int as true.
      writeInt(if (optionsVisible) 1 else 0)
    }
  }
}
