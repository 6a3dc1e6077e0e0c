/*
 * Hand-written serializer for SolroToDeleteParams, which carries a single element, "t_id", at
 * index 0. Decoding reads that one element, tracks it in bit 0x1 and rejects input that lacks the
 * key. Encoding writes it back at the same index.
 */
package app.lanneria

import kotlinx.serialization.ExperimentalSerializationApi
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SolroToListDeleteParametersSerializer : GeneratedSerializer<SolroToDeleteParams> {
    /**
     * Unlike the sibling serializers, this serial name is a fully qualified path rather than a
     * short code. The one element is added as non-optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ru.notifications.vk.core.api.model.solroto.SolroToDeleteParams", SolroToListDeleteParametersSerializer, 1).apply {
            addElement("t_id", false)
        }

    /**
     * The only child serializer is nullable, so t_id may carry null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable
        )
    }
    /**
     * targetId starts as null, so only the mask, not the value, shows whether the key appeared.
     */
    override fun deserialize(decoder: Decoder): SolroToDeleteParams {
        var targetId: String? = null

        val compositeDecoder = decoder.beginStructure(descriptor)
        var cont = true
        var bitMask = 0
        while (cont) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> cont = false
                0 -> {
                    // An explicit null still sets bit 0x1. For example, {"t_id": null} decodes to
                    // targetId = null, while {} fails the check below.
                    targetId = compositeDecoder.decodeNullableSerializableElement(descriptor, index, String.serializer(), targetId)
                    bitMask = bitMask or 0x1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The single element is required
        if ((bitMask and 0x1) != 0x1) {
            // With the key absent, bitMask stays 0. Since 0 and 0x1 is 0, not 0x1, a
            // MissingFieldException naming t_id is thrown.
            throwMissingFieldException(bitMask, 0x1, descriptor)
        }
        return SolroToDeleteParams(
            targetId = targetId,
        )
    }

    override fun serialize(encoder: Encoder, value: SolroToDeleteParams) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // A null targetId goes through the nullable path; this code does not omit it.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.targetId)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * No type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()
}
