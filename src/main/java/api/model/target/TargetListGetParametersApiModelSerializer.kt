/*
 * Reads and writes TargetListGetParametersApiModel, a structure of five elements in which only the
 * count is non-null. The list element's serializer is not built here. It comes from the model's
 * companion array lazySerializers at index 4, and childSerializers, deserialize and serialize all
 * use that same Lazy. Deserialize collects elements in any order, ORs one bit per element into
 * readField, and hands the mask to the model's secondary constructor, which throws unless all five
 * bits (31) are set.
 */
@file:OptIn(InternalSerializationApi::class)

package api.model.target

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TargetListGetParametersApiModelSerializer : GeneratedSerializer<TargetListGetParametersApiModel> {
    /**
     * All five elements are marked non-optional, so q, l_i_id, l_i_c and e_id_l must each be read
     * even when their value is null.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.ru.notifications.vk.core.api.model.target.TargetListGetParametersApiModel", this, 5) {
        init {
            addElement("q", false)
            addElement("c", false)
            addElement("l_i_id", false)
            addElement("l_i_c", false)
            addElement("e_id_l", false)
        }
    }

    /**
     * The list serializer is wrapped as nullable here, matching the nullable decode and encode of
     * element 4. Reading lazySerializers[4] forces the Lazy on the first call.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            Int.serializer(),
            String.serializer().nullable,
            Long.serializer().nullable,
            TargetListGetParametersApiModel.lazySerializers[4]!!.value.nullable
        )
    }

    override fun deserialize(decoder: Decoder): TargetListGetParametersApiModel {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        // Only index 4 of the companion array holds a Lazy, so the !! on that slot succeeds while
        // the other slots are null.
        val lazySerializers = TargetListGetParametersApiModel.lazySerializers
        var readField = 0
        var query: String? = null
        var count = 0
        var lastItemId: String? = null
        var lastItemCreated: Long? = null
        var exceptIdList: List<Int>? = null
        loop@ while(true) {
            when (val i = composite.decodeElementIndex(desc)) {
                -1 -> {
                    break@loop
                }
                0 -> {
                    query = composite.decodeNullableSerializableElement(desc, i, String.serializer(), query)
                    readField = readField or 1
                }
                1 -> {
                    // count is the only primitive element. It starts at 0 and stays 0 only if c is
                    // never read, and in that case the constructor rejects the mask.
                    count = composite.decodeIntElement(desc, i)
                    readField = readField or 2
                }
                2 -> {
                    lastItemId = composite.decodeNullableSerializableElement(desc, i, String.serializer(), lastItemId)
                    readField = readField or 4
                }
                3 -> {
                    lastItemCreated = composite.decodeNullableSerializableElement(desc, i, Long.serializer(), lastItemCreated)
                    readField = readField or 8
                }
                4 -> {
                    exceptIdList = composite.decodeNullableSerializableElement(desc, i, lazySerializers[4]!!.value, exceptIdList)
                    readField = readField or 16
                }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(desc)
        // readField goes first to match the secondary constructor's parameter order. If e_id_l was
        // missing, readField is 15, and 15 and 31 gives 15, so the constructor throws.
        return TargetListGetParametersApiModel(readField, query, count, lastItemId, lastItemCreated, exceptIdList)
    }

    override fun serialize(encoder: Encoder, value: TargetListGetParametersApiModel) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        val lazySerializers = TargetListGetParametersApiModel.lazySerializers
        composite.encodeNullableSerializableElement(desc, 0, String.serializer(), value.query)
        composite.encodeIntElement(desc, 1, value.count)
        composite.encodeNullableSerializableElement(desc, 2, String.serializer(), value.lastItemId)
        composite.encodeNullableSerializableElement(desc, 3, Long.serializer(), value.lastItemCreated)
        // The list is written with the same lazily built ListSerializer that decoding uses, and
        // encodeNullableSerializableElement handles a null list.
        composite.encodeNullableSerializableElement(desc, 4, lazySerializers[4]!!.value, value.exceptIdList)
        composite.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
