/*
 * Holds a dialog's optional title, required description and two optional actions, each under a
 * short serial name.
 */
package app.dialog2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DialogApiModel(
    @SerialName("ti") val title: String?,
    @SerialName("de") val description: String,
    @SerialName("p") val actionPositive: DialogActionApiModel?,
    @SerialName("n") val actionNegative: DialogActionApiModel?,
)
