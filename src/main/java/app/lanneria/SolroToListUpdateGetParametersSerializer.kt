/*
 * Converts SolroToListUpdateGetParametersApiModel to and from a four-element structure in which
 * every element may be null. The list elements at indexes 0 and 3 use serializers taken from
 * entries 0 and 3 of the model's companion childSerializers array, so those entries must be
 * non-null. The same entries feed this object's childSerializers, which the descriptor reads for
 * its element descriptors. deserialize records each element it reads in a four-bit mask and throws
 * unless every bit is set.
 */
package app.lanneria

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SolroToListUpdateGetParametersSerializer : GeneratedSerializer<SolroToListUpdateGetParametersApiModel> {
    /**
     * The count 4 sizes the descriptor's tables and must equal the number of addElement calls
     * below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ru.notifications.vk.core.api.model.solroto.SolroToListUpdateGetParametersApiModel",
        this,
        4
    ).also {
        // Every element is non-optional, so input lacking any of them, even one whose value is
        // null, fails the mask check at the end of deserialize.
        it.addElement("t_id_l", false)
        it.addElement("f_i_id", false)
        it.addElement("f_i_c", false)
        it.addElement("e_id_l", false)
    }

    /**
     * The order here must follow the addElement order of list, string, long and list, each made
     * nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = SolroToListUpdateGetParametersApiModel.childSerializers
        return arrayOf(
            lazySerializers[0]!!.value.nullable,
            String.serializer().nullable,
            Long.serializer().nullable,
            lazySerializers[3]!!.value.nullable
        )
    }

    override fun serialize(encoder: Encoder, value: SolroToListUpdateGetParametersApiModel) {
        descriptor.let { desc ->
            encoder.beginStructure(desc).also { enc ->
                enc.encodeNullableSerializableElement(desc, 0, SolroToListUpdateGetParametersApiModel.childSerializers[0]!!.value, value.targetIdList)
                // The string and long elements use plain serializers, and
                // encodeNullableSerializableElement writes the null case itself.
                enc.encodeNullableSerializableElement(desc, 1, String.serializer(), value.firstItemId)
                enc.encodeNullableSerializableElement(desc, 2, Long.serializer(), value.firstItemCreated)
                enc.encodeNullableSerializableElement(desc, 3, SolroToListUpdateGetParametersApiModel.childSerializers[3]!!.value, value.exceptIdList)
                enc.endStructure(desc)
            }
        }
    }

    override fun deserialize(decoder: Decoder): SolroToListUpdateGetParametersApiModel {
        descriptor.let { desc ->

            var targetIdList: List<String>? = null
            var firstItemId: String? = null
            var firstItemCreated: Long? = null
            var exceptIdList: List<String>? = null
            
            // Bits are targetIdList 1, firstItemId 2, firstItemCreated 4 and exceptIdList 8, so
            // all four together make 15.
            var bitMask: Int = 0

            // The loop runs until the decoder reports DECODE_DONE. Any other index outside 0 to 3
            // throws UnknownFieldException.
            decoder.beginStructure(desc).let { dec ->
                do {
                    when (val index = dec.decodeElementIndex(desc)) {
                        0 -> {
                            targetIdList = dec.decodeNullableSerializableElement(desc, index, SolroToListUpdateGetParametersApiModel.childSerializers[0]!!.value, targetIdList)
                            bitMask = bitMask or 1
                        }
                        1 -> {
                            firstItemId = dec.decodeNullableSerializableElement(desc, index, String.serializer(), firstItemId)
                            bitMask = bitMask or 2
                        }
                        2 -> {
                            firstItemCreated = dec.decodeNullableSerializableElement(desc, index, Long.serializer(), firstItemCreated)
                            bitMask = bitMask or 4
                        }
                        3 -> {
                            exceptIdList = dec.decodeNullableSerializableElement(desc, index, SolroToListUpdateGetParametersApiModel.childSerializers[3]!!.value, exceptIdList)
                            bitMask = bitMask or 8
                        }
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                } while (true)
                // endStructure runs only after DECODE_DONE, because an exception thrown in the
                // loop leaves before reaching it.
                dec.endStructure(desc)
            }

            // Every element is required.
            if (15 != (bitMask and 15)) {
                // Example: input with only "t_id_l" and "e_id_l" gives 1 or 8 = 9, and 9 and 15 is
                // 9, not 15, so "f_i_id" and "f_i_c" are reported missing.
                throwMissingFieldException(bitMask, 15, desc)
            }

            // Decoded nulls are kept as null, since the constructor accepts null for all four
            // properties.
            return SolroToListUpdateGetParametersApiModel(
                targetIdList = targetIdList,
                firstItemId = firstItemId,
                firstItemCreated = firstItemCreated,
                exceptIdList = exceptIdList
            )
        }
    }
}
