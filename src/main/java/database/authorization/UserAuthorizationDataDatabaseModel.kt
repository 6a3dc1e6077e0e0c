/*
 * Holds a user's authorization data: a text value, a list of server entries and two application id
 * strings, each stored under the serial name given on its property.
 */
package database.authorization

import app.serializers.extra.ServerDatabaseModel as DomainInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer

@Serializable
data class UserAuthorizationDataDatabaseModel(
    @SerialName("t")
    val text: String,

    @SerialName("server_list")
    val serverList: List<DomainInfo>,

    @SerialName("authorization_vk_application_id")
    val authorizationLorroTo: String,

    @SerialName("preferred_vk_application_id")
    val preferredLorroTo: String
) {
    /**
     * Slot i matches the property at position i in the constructor. Only serverList, at index 1,
     * gets its own list serializer, built on first use, and the serializer reads that slot with
     * !!, so it must stay non-null.
     */
    companion object {
        /** Serializers of the properties, created lazily where a property needs its own one */
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ArrayListSerializer(DomainInfo.serializer()) },
            null,
            null
        )
    }
}
