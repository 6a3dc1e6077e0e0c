/*
 * Holds two optional string lists, plus an optional first item id and created time;
 * SolroToListUpdateGetParametersSerializer converts it.
 */
package app.lanneria

import app.model.SealedModelFour
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.StringSerializer

@Serializable(with = SolroToListUpdateGetParametersSerializer::class)
data class SolroToListUpdateGetParametersApiModel(
  val targetIdList: List<String>?,
  val firstItemId: String?,
  val firstItemCreated: Long?,
  val exceptIdList: List<String>?
) : SealedModelFour() {
  companion object {
    // Lazily built serializers of the list elements, by element index
    @JvmField
    val childSerializers: Array<Lazy<KSerializer<List<String>>>?> = arrayOf(
        lazy(LazyThreadSafetyMode.PUBLICATION) { ArrayListSerializer(StringSerializer) },
        null,
        null,
        lazy(LazyThreadSafetyMode.PUBLICATION) { ArrayListSerializer(StringSerializer) }
    )
  }
}
