/*
 * Serializes and deserializes TargetSettingListGetParametersApiModel by hand with a two-element
 * descriptor, t_id at index 0 and ty at index 1. Serialize writes both strings in that order.
 * Deserialize accepts them in any order, marks each in a bit mask and fails if either is absent or
 * an unknown index appears.
 */
@file:OptIn(InternalSerializationApi::class)

package api.model.targetsetting

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object TargetSettingListGetParametersApiModelSerializer : GeneratedSerializer<TargetSettingListGetParametersApiModel> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ru.notifications.vk.core.api.model.targetsetting.TargetSettingListGetParametersApiModel", this, 2).apply {
            // Both elements are declared required, so no default applies when one is missing.
            addElement("t_id", false)
            addElement("ty", false)
        }

    override fun serialize(
        encoder: Encoder,
        `value`: TargetSettingListGetParametersApiModel
    ) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.targetId)
        output.encodeStringElement(descriptor, 1, value.type)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TargetSettingListGetParametersApiModel {
        var targetId: String? = null
        var type: String? = null
        // Bit 1 marks t_id and bit 2 marks ty, so 3 means both were read.
        var seenMask = 0

        var readAllValues = false

        val input = decoder.beginStructure(descriptor)
        while (!readAllValues) {
            // -1 ends the loop, and any index other than 0 or 1 throws.
            when (val i = input.decodeElementIndex(descriptor)) {
                0 -> {
                    targetId = input.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    type = input.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
                -1 -> readAllValues = true
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)

        // Both fields are required
        if ((seenMask and 3) != 3) {
            // Input with only ty gives mask 2, and 2 and 3 gives 2, so this throws for t_id.
            throwMissingFieldException(seenMask, 3, descriptor)
        }

        // The non-null assertions hold because the mask check passed.
        return TargetSettingListGetParametersApiModel(
            targetId = targetId!!,
            type = type!!
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer()
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
