/*
 * Converts BalanceHistoryListGetApiParametersApiModel to and from a structure of four elements, c,
 * l_i_id, l_i_c and e_id_l, in that index order. childSerializers, deserialize and serialize all
 * rely on these positions, and the list serializer comes from the model's LIST_SERIALIZERS.
 * Decoding builds one bit per element and leaves the completeness check to the model's
 * constructor.
 */
package api.models

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object BalanceHistoryListGetApiParametersApiModelSerializer : GeneratedSerializer<BalanceHistoryListGetApiParametersApiModel> {

    /**
     * The third argument is the element count, and the order of the addElement calls below fixes
     * the indices used everywhere else.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ru.notifications.vk.core.api.model.balancehistory.BalanceHistoryListGetApiParametersApiModel", this, 4).apply {
            addElement("c", isOptional = false)
            addElement("l_i_id", isOptional = false)
            addElement("l_i_c", isOptional = false)
            addElement("e_id_l", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val l = BalanceHistoryListGetApiParametersApiModel.LIST_SERIALIZERS
        // The last three entries are nullable wrappers that mirror the nullable properties. The
        // unchecked cast depends on the provider at index 3 yielding a serializer of string lists.
        return arrayOf(IntSerializer, StringSerializer.nullable, LongSerializer.nullable, (l[3]!!.value as KSerializer<List<String>>).nullable)
    }


    override fun deserialize(decoder: Decoder): BalanceHistoryListGetApiParametersApiModel {
        // elementCount is a bit mask in which bit i is set once element i has been read. For
        // example, reading only c and e_id_l gives 0b1001 = 9.
        var elementCount = 0
        val l = BalanceHistoryListGetApiParametersApiModel.LIST_SERIALIZERS
        var c = 0
        var l_i_id: String? = null
        var l_i_c: Long? = null

        val descriptor = this.descriptor

        var e_id_l: List<String>? = null
        decoder.decodeStructure(descriptor) {
            var index = this.decodeElementIndex(descriptor)
            // Elements arrive in input order, not index order, until DECODE_DONE. A repeated key
            // overwrites the earlier value, and its bit stays set.
            while (index != CompositeDecoder.DECODE_DONE) {
                when (index) {
                    0 -> {
                        c = decodeIntElement(descriptor, index)
                        elementCount = elementCount or 0x1
                    }
                    1 -> {
                        // The current value is passed in as the previous one, and an explicit null
                        // still sets bit 0x2.
                        l_i_id = decodeNullableSerializableElement(descriptor, index, StringSerializer, l_i_id)
                        elementCount = elementCount or 0x2
                    }
                    2 -> {
                        l_i_c = decodeNullableSerializableElement(descriptor, index, LongSerializer, l_i_c)
                        elementCount = elementCount or 0x4
                    }
                    3 -> {
                        e_id_l = decodeNullableSerializableElement(descriptor, index, l[3]!!.value as KSerializer<List<String>>, e_id_l)
                        elementCount = elementCount or 0x8
                    }

                    else -> throw UnknownFieldException(index)
                }
                index = this.decodeElementIndex(descriptor)
            }
        }

        // The 0 and null starting values reach the constructor only with their bits clear, and the
        // constructor then throws.
        return BalanceHistoryListGetApiParametersApiModel(
            seen = elementCount,
            count = c,
            lastItemId = l_i_id,
            lastItemCreated = l_i_c,
            exceptIdList = e_id_l
        )
    }

    override fun serialize(encoder: Encoder, value: BalanceHistoryListGetApiParametersApiModel) {
        val descriptor = this.descriptor
        encoder.encodeStructure(descriptor) {
            val l = BalanceHistoryListGetApiParametersApiModel.LIST_SERIALIZERS
            // Each element is written at the same index that deserialize dispatches on.
            encodeIntElement(descriptor, 0, value.count)
            encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.lastItemId)
            encodeNullableSerializableElement(descriptor, 2, LongSerializer, value.lastItemCreated)
            encodeNullableSerializableElement(descriptor, 3, l[3]!!.value as KSerializer<List<String>>, value.exceptIdList)
        }
    }

    /**
     * The model has no type parameters, so this returns an empty array.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
