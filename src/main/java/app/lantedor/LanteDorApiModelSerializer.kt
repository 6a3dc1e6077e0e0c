/*
 * Converts LanteDorApiModel to and from a two-string structure by hand, through the
 * kotlinx.serialization encoder and decoder. The descriptor places "ty" at index 0 and "l" at
 * index 1. deserialize accepts the elements in any order and records which ones it has seen in a
 * bit mask. serialize always writes both elements in index order.
 */
package app.lantedor

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object LanteDorApiModelSerializer : GeneratedSerializer<LanteDorApiModel> {
    /**
     * The order of the elements fixes the indices used below, and the serial name is the one
     * reported when a field is missing.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.ru.notifications.vk.core.api.model.lantedor.LanteDorApiModel") {
        element<String>("ty")
        element<String>("l")
    }

    /**
     * One String serializer per element, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(stringSerializer, stringSerializer)
    }

    override fun deserialize(decoder: Decoder): LanteDorApiModel {
        val descriptor = descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        var ty: String? = null
        // Bit 0x1 marks "ty" as decoded and bit 0x2 marks "l"; for example, input holding only "l"
        // leaves the mask at 0x2.
        var bitMask = 0
        var l: String? = null
        var decoding = true

        while (decoding) {
            val indexOfFirst = beginStructure.decodeElementIndex(descriptor)
            // -1 is the decoder's end-of-structure signal.
            if (indexOfFirst == -1) {
                decoding = false
            } else if (indexOfFirst == 0) {
                // If a key repeats, the later value overwrites the earlier one.
                ty = beginStructure.decodeStringElement(descriptor, 0)
                bitMask = bitMask or 0x1
            } else if (indexOfFirst != 1) {
                // An index other than 0 or 1 stops decoding with an error rather than being
                // skipped.
                throw UnknownFieldException(indexOfFirst)
            } else {
                l = beginStructure.decodeStringElement(descriptor, 1)
                bitMask = bitMask or 0x2
            }
        }

        beginStructure.endStructure(descriptor)

        // Both fields are required; report the ones that were not decoded.
        if ((bitMask and 0x3) != 0x3) {
            // With a mask of 0x1, index 1 finds bit 0x2 clear, so the list is ["l"].
            val missingFields = (0 until descriptor.elementsCount)
                .filter { (bitMask and (1 shl it)) == 0 }
                .map { descriptor.getElementName(it) }
            throw MissingFieldException(missingFields, descriptor.serialName)
        }
        // Both non-null assertions hold because the mask check above passed.
        return LanteDorApiModel(ty!!, l!!)
    }

    override fun serialize(encoder: Encoder, value: LanteDorApiModel) {
        val descriptor = descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeStringElement(descriptor, 0, value.type)
        beginStructure.encodeStringElement(descriptor, 1, value.link)
        beginStructure.endStructure(descriptor)
    }

    /**
     * The model has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
