package app.lanneria

import app.model.SealedModelThree as ListGetParametersApiModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Encoded by SolroToListGetParametersSerializer, which reads childSerializers below by
 * element index.
 */
@Serializable(SolroToListGetParametersSerializer::class)
data class SolroToListGetParametersApiModel constructor(
    val targetIdList: List<String>?,
    val count: Int,
    val lastItemId: String?,
    val lastItemCreated: Long?,
    val exceptIdList: List<String>?
) : ListGetParametersApiModel() {
    /**
     * Array index equals descriptor index: 0 is targetIdList and 4 is exceptIdList. In PUBLICATION
     * mode, racing threads may each build a serializer, but only one is kept.
     */
    companion object {
        // Serializers of the list elements, by element index; null for the other elements.
        val childSerializers: Array<Lazy<KSerializer<List<String>>>?> = arrayOf(
            kotlin.lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(String.serializer())
            },
            null,
            null,
            null,
            kotlin.lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(String.serializer())
            }
        )
    }
}
