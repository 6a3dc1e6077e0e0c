/*
 * Holds a target's and a friend's ids, names, sex strings and optional photos plus a created time,
 * which getTimeMillis returns; AddSolroToApiModelSerializer converts it.
 */
package app.lanneria

import kotlinx.serialization.Serializable

@Serializable(with = AddSolroToApiModelSerializer::class)
internal data class AddSolroToApiModel(
  val id: String,
  val targetId: String,
  val targetVkId: String,
  val targetFullName: String,
  val targetSex: String,
  val targetPhoto: String?,
  val friendVkId: String,
  val friendFullName: String,
  val friendSex: String,
  val friendPhoto: String?,
  val created: Long
) : EventVariantT() {
  companion object {}

  override fun getTimeMillis(): Long = created
}
