/*
 * Holds a type string and a link, stored under the short keys "ty" and "l" by a hand-written
 * serializer.
 */
package app.lantedor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = LanteDorApiModelSerializer::class)
data class LanteDorApiModel(
    @SerialName("ty")
    val type: String,
    @SerialName("l")
    val link: String,
)
