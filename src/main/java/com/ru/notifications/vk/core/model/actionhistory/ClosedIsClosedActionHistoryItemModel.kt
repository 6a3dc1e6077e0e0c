/*
 * Holds one action-history entry about a target as an immutable data class, and lets Android pass
 * it between components through Parcel. writeToParcel flattens the nineteen properties into a
 * fixed sequence, and the CREATOR's createFromParcel reads them back in that same sequence, so the
 * two methods form one format and must change together. Equality stays the generated data-class
 * equals over all constructor properties, while hashCode is written by hand over the same nineteen
 * values, so equal objects still hash alike.
 */
package com.ru.notifications.vk.core.model.actionhistory

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate as HistoryDate

data class ClosedIsClosedActionHistoryItemModel(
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
    val CREATOR: Parcelable.Creator<ClosedIsClosedActionHistoryItemModel> =
        object : Parcelable.Creator<ClosedIsClosedActionHistoryItemModel> {
          override fun createFromParcel(parcel: Parcel): ClosedIsClosedActionHistoryItemModel {
            // Named arguments let the reads follow parcel order rather than constructor order.
            // Each read takes the next value, so swapping two lines assigns wrong fields or shifts
            // every later read. Non-null properties use !!, so a null string where one is required
            // throws NullPointerException.
            return ClosedIsClosedActionHistoryItemModel(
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

          // Android uses this to size arrays of parcelled items, and every slot starts null.
          override fun newArray(size: Int): Array<ClosedIsClosedActionHistoryItemModel?> {
            return arrayOfNulls(size)
          }
        }
  }

  // Fields are hashed and printed in parcel order, not constructor order.
  override fun hashCode(): Int {
    // Uses the usual 31-multiplier fold, and Int overflow simply wraps. Nullable properties
    // contribute 0 when null. With two fields as an example, an id hash of 5 and a targetId hash
    // of 7 give 31 * 5 + 7 = 162.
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
    return "ClosedIsClosedActionHistoryItemModel(id=$id, targetId=$targetId, targetVkId=$targetVkId, " +
        "targetFullName=$targetFullName, targetSex=$targetSex, targetPhoto=$targetPhoto, " +
        "titleFormatted=$titleFormatted, subtitleFormatted=$subtitleFormatted, " +
        "timeFormatted=$timeFormatted, date=$date, dateFormatted=$dateFormatted, " +
        "targetVkUserLink=$targetVkUserLink, vkApplicationGroupLink=$vkApplicationGroupLink, " +
        "audioTitleFormatted=$audioTitleFormatted, audioLink=$audioLink, " +
        "audioOwnerGroupLink=$audioOwnerGroupLink, audioOwnerUserLink=$audioOwnerUserLink, " +
        "created=$created, optionsVisible=$optionsVisible)"
  }

  /**
   * Zero means the parcel carries no file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * flags is ignored, so the output is the same for every flag value.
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
      writeString(targetSex.name)
      writeString(targetPhoto)
      writeString(titleFormatted)
      writeString(subtitleFormatted)
      writeString(timeFormatted)
      // LocalDateParceler must read back exactly what it writes here; otherwise dateFormatted and
      // every field after it is read from the wrong position.
      LocalDateParceler.writeLocalDate(date, dest)
      writeString(dateFormatted)
      writeString(targetVkUserLink)
      writeString(vkApplicationGroupLink)
      writeString(audioTitleFormatted)
      writeString(audioLink)
      writeString(audioOwnerGroupLink)
      writeString(audioOwnerUserLink)
      writeLong(created)
      // The value is stored as 1 or 0, and the reader treats any nonzero int as true.
      writeInt(if (optionsVisible) 1 else 0)
    }
  }
}
