/*
 * Holds the five request parameters for fetching a page of action history, and checks that all
 * five were present when it is built from decoded input. The primary constructor takes plain
 * values. The seen1 constructor reorders its arguments into the primary one, then rejects input
 * that is missing a field. equals, hashCode and toString all cover the same five properties.
 */
package app.history2

import app.model.SealedModelThree
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Serializable(with = ActionHistoryListGetParametersApiModelSerializer::class)
class ActionHistoryListGetParametersApiModel(count: Int, lastItemCreated: Long?, lastItemId: String?, targetIdList: List<Long>?, exceptIdList: List<Long>?) : SealedModelThree() {
    // Used when deserializing; seen1 has a bit set for every decoded field
    constructor(seen1: Int, targetIdList: List<Long>?, count: Int, lastItemId: String?, lastItemCreated: Long?, exceptIdList: List<Long>?) : this(count, lastItemCreated, lastItemId, targetIdList, exceptIdList) {
        // 0x1f keeps the five low bits, one per field. This body runs after the primary
        // constructor has already set the properties. For example, seen1 = 15 has the top bit 16
        // clear, so 15 != 31 and the exception is thrown.
        if (31 != (seen1 and 0x1f)) {
            throwMissingFieldException(seen1, 31, ActionHistoryListGetParametersApiModelSerializer.descriptor)
        }
    }
    /**
     * Target IDs
     */
    val targetIdList: List<Long>? = targetIdList
    /**
     * Fetch Limit
     */
    val count: Int = count
    /**
     * Fetch ItemId
     */
    val lastItemId: String? = lastItemId
    /**
     * Fetch ItemCreated
     */
    val lastItemCreated: Long? = lastItemCreated
    /**
     * Exclude IDs
     */
    val exceptIdList: List<Long>? = exceptIdList
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionHistoryListGetParametersApiModel) {
            return false
        }
        if (targetIdList != other.targetIdList) {
            return false
        }
        if (count != other.count) {
            return false
        }
        if (lastItemId != other.lastItemId) {
            return false
        }
        if (lastItemCreated != other.lastItemCreated) {
            return false
        }
        if (exceptIdList != other.exceptIdList) {
            return false
        }
        return true
    }
    override fun hashCode(): Int {
        // A null field counts as 0. With both lists, lastItemId and lastItemCreated all null and
        // count = 5, the running result goes 0, 5, 155, 4805 and ends at 148955.
        var result = targetIdList?.hashCode() ?: 0
        result = result * 31 + count
        result = result * 31 + (lastItemId?.hashCode() ?: 0)
        result = result * 31 + (lastItemCreated?.hashCode() ?: 0)
        result = result * 31 + (exceptIdList?.hashCode() ?: 0)
        return result
    }
    override fun toString(): String =
        "ActionHistoryListGetParametersApiModel(targetIdList=$targetIdList, count=$count, lastItemId=$lastItemId, lastItemCreated=$lastItemCreated, exceptIdList=$exceptIdList)"
    /**
     * Only slots 0 and 4 hold serializers. They line up with the two List<Long> properties, which
     * sit first and last in the seen1 constructor. PUBLICATION lets racing threads each build a
     * serializer, but only one is kept.
     */
    companion object {
        // Serializers of the list elements, by element index
        @JvmField
        val lazySerializers: Array<Lazy<KSerializer<List<Long>>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Long.serializer()) },
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Long.serializer()) }
        )
    }
}
