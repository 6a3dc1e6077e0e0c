/*
 * Pairs the connection section (key "c") and the advertising section (key "ad"), both required and
 * non-null. `serializer()` returns InitializationSerializer, which decodes each section with its
 * own serializer.
 */
package app.initialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

data class InitializationApiModel(
    @SerialName("c")
    val connection: InitializationConnectionApiModel,
    @SerialName("ad")
    val advertising: AdvertisingInitializationApiModel,
) {
    override fun toString(): String {
        return "ApplicationInitializationApiModel(connection=$connection, advertising=$advertising)"
    }

    companion object {
        fun serializer(): KSerializer<InitializationApiModel> {
            return InitializationSerializer
        }
    }
}
