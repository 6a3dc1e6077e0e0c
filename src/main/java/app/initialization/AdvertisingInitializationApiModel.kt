/*
 * Holds the advertising section's nullable banner id, read from key "b_id". `serializer()` returns
 * the hand-written AdvertisingInitializationSerializer.
 */
package app.initialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

data class AdvertisingInitializationApiModel(
    @SerialName("b_id")
    val bannerId: String?,
) {
    override fun toString(): String {
        return "ApplicationAdvertisingInitializationApiModel(bannerId=$bannerId)"
    }

    companion object {
        fun serializer(): KSerializer<AdvertisingInitializationApiModel> {
            return AdvertisingInitializationSerializer
        }
    }
}
