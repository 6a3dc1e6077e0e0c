/*
 * Carries the same eleven properties as AddSolroToApiModel, returns created from getTimeMillis,
 * and is converted by HideSolroToApiModelSerializer under its own serial name.
 */
package app.lanneria

import kotlinx.serialization.Serializable

@Serializable(with = HideSolroToApiModelSerializer::class)
internal data class HideSolroToApiModel(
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
