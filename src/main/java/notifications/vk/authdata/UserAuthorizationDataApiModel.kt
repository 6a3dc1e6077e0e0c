/*
 * Serializable payload with four required fields stored under short serial names. lazySerializers
 * is indexed by element position, and only the list at index 1 needs a serializer, which is built
 * on first use in PUBLICATION mode.
 */
package notifications.vk.authdata

import api.model.ServerApiModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class UserAuthorizationDataApiModel(
    @SerialName("t")
    val text: String,
    @SerialName("s_l")
    val serverList: List<ServerApiModel>,
    @SerialName("au_vk_a_id")
    val authorizationLorroTo: String,
    @SerialName("pr_vk_a_id")
    val preferredLorroTo: String,
) {
    companion object {
        val lazySerializers: Array<Lazy<KSerializer<*>>?> =
            arrayOf(
                null,
                lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ServerApiModel.serializer()) },
                null,
                null,
            )
    }
}
