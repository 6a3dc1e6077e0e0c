/*
 * Encodes and decodes SolroToListGetParametersApiModel as a five-element structure with short
 * element names. The two string-list elements take their serializers from the model's companion
 * array of lazies at indexes 0 and 4. childSerializers, serialize and deserialize all read those
 * two entries, so they must stay non-null. serialize writes all five elements in index order, null
 * ones included. deserialize accepts the elements in any order and rejects input that lacks any
 * element, even one whose value may be null.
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
object SolroToListGetParametersSerializer : GeneratedSerializer<SolroToListGetParametersApiModel> {
    /**
     * The descriptor keeps this object and reads childSerializers from it for element descriptors,
     * so that array must follow the order of the addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ru.notifications.vk.core.api.model.solroto.SolroToListGetParametersApiModel",
        this,
        5
    ).also {
        // All five elements are marked non-optional, so the missing-field check in deserialize
        // covers the nullable ones as well.
        it.addElement("t_id_l", false)
        it.addElement("c", false)
        it.addElement("l_i_id", false)
        it.addElement("l_i_c", false)
        it.addElement("e_id_l", false)
    }

    /**
     * The lists, the string and the long are wrapped as nullable so their element descriptors
     * report null as allowed. Only count stays non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = SolroToListGetParametersApiModel.childSerializers
        return arrayOf(
            lazySerializers[0]!!.value.nullable,
            Int.serializer(),
            String.serializer().nullable,
            Long.serializer().nullable,
            lazySerializers[4]!!.value.nullable
        )
    }

    override fun serialize(encoder: Encoder, value: SolroToListGetParametersApiModel) {
        // Plain list, string and long serializers suffice here because
        // encodeNullableSerializableElement writes a null value itself.
        descriptor.let { desc ->
            encoder.beginStructure(desc).also { enc ->
                enc.encodeNullableSerializableElement(desc, 0, SolroToListGetParametersApiModel.childSerializers[0]!!.value, value.targetIdList)
                enc.encodeIntElement(desc, 1, value.count)
                enc.encodeNullableSerializableElement(desc, 2, String.serializer(), value.lastItemId)
                enc.encodeNullableSerializableElement(desc, 3, Long.serializer(), value.lastItemCreated)
                enc.encodeNullableSerializableElement(desc, 4, SolroToListGetParametersApiModel.childSerializers[4]!!.value, value.exceptIdList)
                enc.endStructure(desc)
            }
        }
    }

    override fun deserialize(decoder: Decoder): SolroToListGetParametersApiModel {
        descriptor.let { desc ->
            var targetIdList: List<String>? = null
            // Placeholder only; the mask check stops it from reaching the model when "c" is
            // absent.
            var count: Int = 0
            var lastItemId: String? = null
            var lastItemCreated: Long? = null
            var exceptIdList: List<String>? = null
            // Bits are targetIdList 1, count 2, lastItemId 4, lastItemCreated 8 and exceptIdList
            // 16, so all five together make 31.
            var bitMask: Int = 0

            decoder.beginStructure(desc).run {
                do {
                    when (val index = decodeElementIndex(desc)) {
                        0 -> {
                            // The current value is passed in as the previous one, which the
                            // decoder may use if the same element appears again.
                            targetIdList = decodeNullableSerializableElement(desc, index, SolroToListGetParametersApiModel.childSerializers[0]!!.value, targetIdList)
                            bitMask = bitMask or 1
                        }
                        1 -> {
                            count = decodeIntElement(desc, index)
                            bitMask = bitMask or 2
                        }
                        2 -> {
                            lastItemId = decodeNullableSerializableElement(desc, index, String.serializer(), lastItemId)
                            bitMask = bitMask or 4
                        }
                        3 -> {
                            lastItemCreated = decodeNullableSerializableElement(desc, index, Long.serializer(), lastItemCreated)
                            bitMask = bitMask or 8
                        }
                        4 -> {
                            exceptIdList = decodeNullableSerializableElement(desc, index, SolroToListGetParametersApiModel.childSerializers[4]!!.value, exceptIdList)
                            bitMask = bitMask or 16
                        }
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                } while (true)
                endStructure(desc)
            }

            // Every element is required.
            if (31 != (bitMask and 0x1f)) {
                // Example: input without "c" gives bitMask 1+4+8+16 = 29, and 29 and 0x1f is 29,
                // not 31, so the exception reports "c" as missing.
                throwMissingFieldException(bitMask, 31, desc)
            }

            // Null values pass through unchanged, since every property except count is nullable in
            // the model.
            return SolroToListGetParametersApiModel(
                targetIdList = targetIdList,
                count = count,
                lastItemId = lastItemId,
                lastItemCreated = lastItemCreated,
                exceptIdList = exceptIdList
            )
        }
    }
}
