package app.dialog2

import app.lantedor.LanteDorApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The keys must match the element names in DialogActionApiModelSerializer. Only lanteDor
 * accepts null.
 */
@Serializable
data class DialogActionApiModel(
    @SerialName("ti") val title: String,
    @SerialName("l_d") val lanteDor: LanteDorApiModel?,
)
