/*
 * Converts ExpireSubscriptionActionHistoryApiModel to and from a seven-element structure with
 * serial name ex_s and required keys id, t_id, t_vk_id, t_fu_n, t_s, t_p and c. serialize writes
 * the seven elements in descriptor order. deserialize loops over whatever indices the decoder
 * returns, stores each value in a local and records it in a bit mask, then checks the mask before
 * calling the constructor. The descriptor, childSerializers, both methods and the mask 127 all
 * rely on the same index for each key.
 */
package app.history2

import kotlinx.serialization.internal.throwMissingFieldException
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ExtendedActionHistoryApiModelSerializer : GeneratedSerializer<ExpireSubscriptionActionHistoryApiModel> {
    /**
     * The 7 here is the element count. Adding an element without raising it, or without a matching
     * childSerializers entry and mask bit, breaks the index agreement.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ex_s", this, 7).also {
        it.addElement("id", false)
        it.addElement("t_id", false)
        it.addElement("t_vk_id", false)
        it.addElement("t_fu_n", false)
        it.addElement("t_s", false)
        it.addElement("t_p", false)
        it.addElement("c", false)
        // Adds a class-level annotation to the descriptor, where formats can read it through the
        // descriptor's annotations.
        it.pushClassAnnotation(JsonClassDiscriminatorImpl(12))
    }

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

    /**
     * encodeStructure opens the structure, runs the block and closes it. Every element is handed
     * to the encoder, including t_p when it is null.
     */
    override fun serialize(encoder: Encoder, value: ExpireSubscriptionActionHistoryApiModel) {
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

    override fun deserialize(decoder: Decoder): ExpireSubscriptionActionHistoryApiModel {
        return with(decoder.beginStructure(descriptor)) {
            var seen = 0

            var targetPhoto: String? = null
            var id: String? = null
            var targetId: String? = null
            var targetVkId: String? = null
            var targetFullName: String? = null
            var targetSex: String? = null
            // created starts at 0L only as a placeholder. The mask check below rejects input that
            // never supplied c.
            var created = 0L

            var stillDecoding = true

            while (stillDecoding) {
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
                        // Bit 5 is set even when the value read is null. So an explicit null t_p
                        // satisfies the check, while an absent key does not.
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

            // The structure is closed before the required-key check, so the decoder finishes the
            // object even when that check then throws.
            endStructure(descriptor)

            // Example: input lacking only c leaves bits 0 to 5 set, so seen is 63. 63 and 127 is
            // 63, so the check fails and the exception reports c as missing.
            if (127 != (seen and 127)) throwMissingFieldException(seen, 127, descriptor)
            // The arguments are named, so their order here, with created second, need not follow
            // the element indices.
            ExpireSubscriptionActionHistoryApiModel(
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
