/*
 * Reads and writes NotificationTokenRegistrationParametersApiModel as a two-element structure:
 * "ty" at index 0 and "t" at index 1, both strings. Decoding loops over whatever indexes the
 * decoder reports, in any order. It records each index in a bit mask and hands the mask to the
 * model's mask constructor, which enforces that both elements were present. Encoding always writes
 * both elements in index order.
 */
package api.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object NotificationTokenRegistrationParametersApiModelSerializer : GeneratedSerializer<NotificationTokenRegistrationParametersApiModel> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ru.notifications.vk.core.api.model.NotificationTokenRegistrationParametersApiModel",
        this,
        2
    ).apply {
        // This index order must match the indexes used in deserialize and serialize and the order
        // of childSerializers. The false flag marks each element as required.
        addElement("ty", false)
        addElement("t", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One string serializer per element, in descriptor order.
        val stringSerializer = String.serializer()
        return arrayOf(stringSerializer, stringSerializer)
    }

    override fun deserialize(decoder: Decoder): NotificationTokenRegistrationParametersApiModel {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var type: String? = null
        var readAll = true
        var seen = 0
        var token: String? = null
        while (readAll) {
            // Elements may arrive in any order. A repeated key overwrites the earlier value and
            // sets the same bit again.
            when (val index = composite.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> readAll = false
                0 -> {
                    type = composite.decodeStringElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    token = composite.decodeStringElement(desc, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the model is built, so a missing-field failure comes only
        // after the whole structure has been read.
        composite.endStructure(desc)
        // For input holding only "ty", seen is 1, so the constructor throws a missing-field
        // exception for "t".
        return NotificationTokenRegistrationParametersApiModel(seen, type, token)
    }

    override fun serialize(encoder: Encoder, value: NotificationTokenRegistrationParametersApiModel) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        // Writes the elements in index order. Both are always written, so the output always
        // satisfies the required-element check on the way back in.
        composite.encodeStringElement(desc, 0, value.type)
        composite.encodeStringElement(desc, 1, value.token)
        composite.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
