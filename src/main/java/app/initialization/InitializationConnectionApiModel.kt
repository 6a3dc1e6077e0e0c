/*
 * Holds the connection section: a list of URL strings ("u_l") and a retry delay ("a_r_d") as a
 * Long.
 */
package app.initialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

data class InitializationConnectionApiModel(
    @SerialName("u_l")
    val urlList: List<String>,
    @SerialName("a_r_d")
    val apiRetryDelay: Long,
) {
    override fun toString(): String {
        return "ApplicationInitializationConnectionApiModel(urlList=$urlList, apiRetryDelay=$apiRetryDelay)"
    }

    /**
     * InitializationConnectionSerializer reads slot 0 for its descriptor, `childSerializers`,
     * `deserialize` and `serialize`. Slot 1 stays null because the Long element uses
     * `Long.serializer()` directly. PUBLICATION mode lets concurrent first reads all build a
     * serializer, but every caller then sees one published value.
     */
    companion object {
        // Element serializers by index, created on first use; null where the element needs none
        val urlListSerializers: Array<Lazy<KSerializer<List<String>>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
            null
        )
        fun serializer(): KSerializer<InitializationConnectionApiModel> {
            return InitializationConnectionSerializer
        }
    }
}
