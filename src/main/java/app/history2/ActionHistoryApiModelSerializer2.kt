/*
 * Converts ActivatedBannedActionHistoryApiModel to and from a structure of seven required keys.
 * The descriptor fixes each key's index from 0 to 6, and childSerializers lists the element
 * serializers in that same order. serialize writes the elements by index. deserialize accepts them
 * in any order, marks each one as a bit in an Int, and builds the model only once all seven bits
 * are set. If an element changes, it must change at the same index in each of these places and in
 * the mask.
 */
package app.history2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ActionHistoryApiModelSerializer2 : GeneratedSerializer<ActivatedBannedActionHistoryApiModel> {
    /**
     * The count 7 given to the descriptor must equal the number of addElement calls. Passing this
     * lets the descriptor take its element descriptors from childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("a_b", this, 7).also {
        // false marks the key as not optional, so deserialize requires every key. That includes
        // t_p, although its value may be null.
        it.addElement("id", false)
        it.addElement("t_id", false)
        it.addElement("t_vk_id", false)
        it.addElement("t_fu_n", false)
        it.addElement("t_s", false)
        it.addElement("t_p", false)
        it.addElement("c", false)
        it.pushClassAnnotation(JsonClassDiscriminatorImpl(3))
    }

    /**
     * Entry i serializes element i. t_p at index 5 is the only nullable entry, and c at index 6 is
     * the only Long.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf<KSerializer<*>>(
                stringSerializer,
                stringSerializer,
                stringSerializer,
                stringSerializer,
                stringSerializer,
                stringSerializer.nullable,
                Long.serializer()
        )
    }

    override fun serialize(encoder: Encoder, value: ActivatedBannedActionHistoryApiModel) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.targetId)
            encodeStringElement(descriptor, 2, value.targetVkId)
            encodeStringElement(descriptor, 3, value.targetFullName)
            encodeStringElement(descriptor, 4, value.targetSex)
            encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.targetPhoto)
            encodeLongElement(descriptor, 6, value.created)
        }
    }

    override fun deserialize(decoder: Decoder): ActivatedBannedActionHistoryApiModel {
        return with(decoder.beginStructure(descriptor)) {
            // Bit i of seen is set when element i arrives, so with seven elements a complete read
            // leaves seen at 127.
            var seen = 0

            var targetPhoto: String? = null
            var id: String? = null
            var targetId: String? = null
            var targetVkId: String? = null
            var targetFullName: String? = null
            var targetSex: String? = null
            var created = 0L

            var stillDecoding = true

            while (stillDecoding) {
                // Elements may arrive in any order. DECODE_DONE ends the loop, and any index
                // outside 0..6 raises UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> stillDecoding = false

                    0 -> {
                        id = decodeStringElement(descriptor, 0)
                        seen = seen or (1 shl 0)
                    }

                    1 -> {
                        targetId = decodeStringElement(descriptor, 1)
                        seen = seen or (1 shl 1)
                    }

                    2 -> {
                        targetVkId = decodeStringElement(descriptor, 2)
                        seen = seen or (1 shl 2)
                    }

                    3 -> {
                        targetFullName = decodeStringElement(descriptor, 3)
                        seen = seen or (1 shl 3)
                    }

                    4 -> {
                        targetSex = decodeStringElement(descriptor, 4)
                        seen = seen or (1 shl 4)
                    }

                    5 -> {
                        targetPhoto = decodeNullableSerializableElement(descriptor, 5, String.serializer(), targetPhoto)
                        seen = seen or (1 shl 5)
                    }

                    6 -> {
                        created = decodeLongElement(descriptor, 6)
                        seen = seen or (1 shl 6)
                    }

                    else -> throw UnknownFieldException(index)
                }
            }

            endStructure(descriptor)

            // Example: input without t_p sets bits 0 to 4 and 6, so seen is 95. 95 and 127 is 95,
            // not 127, so throwMissingFieldException reports the missing key using the descriptor.
            if (127 != (seen and 127)) throwMissingFieldException(seen, 127, descriptor)
            // Passing the check means every string variable was assigned, so the !! assertions
            // hold. It also means created holds the decoded value rather than its 0L start.
            ActivatedBannedActionHistoryApiModel(
                    id = id!!,
                    created = created,
                    targetId = targetId!!,
                    targetVkId = targetVkId!!,
                    targetFullName = targetFullName!!,
                    targetSex = targetSex!!,
                    targetPhoto = targetPhoto
            )
        }
    }
}
