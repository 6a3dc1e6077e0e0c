/*
 * Converts BalanceHistoryListUpdateGetParametersApiModel to and from a structure of three nullable
 * elements: f_i_id, f_i_c and e_id_l. deserialize gathers the values into locals along with a
 * presence mask, and the model's secondary constructor then checks that mask. serialize writes the
 * values back at the same indices, using the list serializer from LIST_SERIALIZERS at index 2.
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
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object BalanceHistoryListUpdateGetParametersApiModelSerializer : GeneratedSerializer<BalanceHistoryListUpdateGetParametersApiModel> {

    /**
     * The order of these addElement calls sets positions 0 to 2, and the decode branches, the
     * encode calls and childSerializers all depend on it.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ru.notifications.vk.core.api.model.balancehistory.BalanceHistoryListUpdateGetParametersApiModel", this, 3).apply {
            addElement("f_i_id", isOptional = false)
            addElement("f_i_c", isOptional = false)
            addElement("e_id_l", isOptional = false)
        }


    override fun childSerializers(): Array<KSerializer<*>> {
        val l = BalanceHistoryListUpdateGetParametersApiModel.LIST_SERIALIZERS
        // Every entry is nullable to match the model. Entry 2 is the lazily provided list
        // serializer, cast unchecked.
        return arrayOf(StringSerializer.nullable, LongSerializer.nullable, (l[2]!!.value as KSerializer<List<String>>).nullable)
    }

    override fun deserialize(decoder: Decoder): BalanceHistoryListUpdateGetParametersApiModel {
        // This is a bit mask of the elements read: bit 0 for f_i_id, bit 1 for f_i_c and bit 2 for
        // e_id_l.
        var elementCount = 0
        val l = BalanceHistoryListUpdateGetParametersApiModel.LIST_SERIALIZERS
        var f_i_id: String? = null
        var f_i_c: Long? = null

        val descriptor = this.descriptor

        var e_id_l: List<String>? = null
        decoder.decodeStructure(descriptor) {
            var index = this.decodeElementIndex(descriptor)
            // Elements are taken in the order the input lists them until the decoder reports
            // DECODE_DONE.
            while (index != CompositeDecoder.DECODE_DONE) {
                when (index) {
                    0 -> {
                        // An explicit null still sets the bit, so an element that is present but
                        // null counts as supplied.
                        f_i_id = decodeNullableSerializableElement(descriptor, index, StringSerializer, f_i_id)
                        elementCount = elementCount or 0x1
                    }
                    1 -> {
                        f_i_c = decodeNullableSerializableElement(descriptor, index, LongSerializer, f_i_c)
                        elementCount = elementCount or 0x2
                    }
                    2 -> {
                        e_id_l = decodeNullableSerializableElement(descriptor, index, l[2]!!.value as KSerializer<List<String>>, e_id_l)
                        elementCount = elementCount or 0x4
                    }
                    else -> {
                        // Any index other than 0 to 2 aborts decoding.
                        throw UnknownFieldException(index)
                    }
                }
                index = this.decodeElementIndex(descriptor)
            }
        }

        // For example, reading only f_i_id and e_id_l gives seen 0b101 = 5, which the constructor
        // rejects because it is not 7.
        return BalanceHistoryListUpdateGetParametersApiModel(
            seen = elementCount,
            firstItemId = f_i_id,
            firstItemCreated = f_i_c,
            exceptIdList = e_id_l
        )
    }


    override fun serialize(
        encoder: Encoder,
        value: BalanceHistoryListUpdateGetParametersApiModel
    ) {
        val descriptor = this.descriptor
        encoder.encodeStructure(descriptor) {
            val l = BalanceHistoryListUpdateGetParametersApiModel.LIST_SERIALIZERS
            // These indices must stay in step with the descriptor's addElement order.
            encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.firstItemId)
            encodeNullableSerializableElement(descriptor, 1, LongSerializer, value.firstItemCreated)
            encodeNullableSerializableElement(descriptor, 2, l[2]!!.value as KSerializer<List<String>>, value.exceptIdList)
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

}
