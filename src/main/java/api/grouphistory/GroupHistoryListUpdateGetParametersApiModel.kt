/*
 * Carries two nullable string lists, a nullable id and a nullable creation time. The companion
 * array has one slot per element index: the lists at 0 and 3 get a lazily built list serializer,
 * and the scalars at 1 and 2 get null.
 */
package api.grouphistory

import app.model.SealedModelFour
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = GroupHistoryListUpdateGetParametersApiModelSerializer::class)
data class GroupHistoryListUpdateGetParametersApiModel(
    val targetIdList: List<String>?,
    val firstItemId: String?,
    val firstItemCreated: Long?,
    val exceptIdList: List<String>?
) : SealedModelFour() {
    /**
     * PUBLICATION mode lets threads race to build a serializer without locking and keeps the first
     * stored result.
     */
    companion object {
        // Serializers of the list elements by element index, read by the hand-written serializer.
        val serializers: Array<Lazy<KSerializer<List<String>>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) }
        )
    }
}
