/*
 * Converts GroupHistoryListDeleteParametersApiModel to and from a structure with one element,
 * "t_id", that holds a nullable string. The descriptor marks the element as not optional. Decoding
 * therefore fails with a missing-field error when the key is absent, while an explicit null is
 * accepted and passed through as the target id.
 */
package api.grouphistory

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

@OptIn(InternalSerializationApi::class)
object GroupHistoryListDeleteParametersApiModelSerializer :
        GeneratedSerializer<GroupHistoryListDeleteParametersApiModel> {
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.ru.notifications.vk.core.api.model.grouphistory.GroupHistoryListDeleteParametersApiModel", this, 1).also {
                it.addElement("t_id", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 0 uses the nullable String serializer, which matches the nullable decode and
        // encode calls below.
        return arrayOf(String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): GroupHistoryListDeleteParametersApiModel {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Typed Any? because it is fed back as the previous value into
        // decodeNullableSerializableElement.
        var targetId: Any? = null

        var reading = true
        var seen = 0
        while (reading) {
            val index = input.decodeElementIndex(desc)

            when (index) {
                -1 -> reading = false
                0 -> {
                    targetId = input.decodeNullableSerializableElement(desc, 0, String.serializer(), targetId)
                    // The bit is set even when the decoded value is null, and this is what lets a
                    // null "t_id" pass the required check.
                    seen = 1 or seen
                }
                else -> throw UnknownFieldException(index)

            }
        }

        input.endStructure(desc)
        // the element is required even though its value may be null
        if (1 != (seen and 1)) throwMissingFieldException(seen, 1, desc)
        // The cast to String? lets a null value through to the constructor.
        return GroupHistoryListDeleteParametersApiModel(targetId as String?)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    override fun serialize(encoder: Encoder, deleteParametersApiModel: GroupHistoryListDeleteParametersApiModel) {
        val desc: SerialDescriptor = descriptor
        val output = encoder.beginStructure(desc)
        // This serializer never skips the element, so how a null targetId is written is left to
        // the encoder.
        output.encodeNullableSerializableElement(desc, 0, String.serializer(), deleteParametersApiModel.targetId)
        output.endStructure(desc)
    }
}
