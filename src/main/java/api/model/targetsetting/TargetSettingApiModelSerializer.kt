/*
 * Converts TargetSettingApiModel to and from kotlinx.serialization formats field by field, with
 * id, s and e fixed at descriptor indices 0, 1 and 2. Deserialize accepts elements in any order,
 * records each one in a bit mask and fails if any of the three is absent.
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

internal object TargetSettingApiModelSerializer : GeneratedSerializer<TargetSettingApiModel> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ru.notifications.vk.core.api.model.targetsetting.TargetSettingApiModel", this, 3).apply {
            // The false flag marks each element as not optional, so input lacking one fails in
            // deserialize rather than taking a default.
            addElement("id", false)
            addElement("s", false)
            addElement("e", false)
        }

    override fun serialize(
        encoder: Encoder,
        `value`: TargetSettingApiModel
    ) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.subscription)
        output.encodeIntElement(descriptor, 2, value.enabled)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TargetSettingApiModel {
        var targetId: String? = null
        var subscription: String? = null
        var enabled: Int? = null
        // Bit 1, 2 or 4 is set as id, s or e is read, so reading only id and e gives 5.
        var seenMask = 0

        var readAllValues = false

        val input = decoder.beginStructure(descriptor)
        while (!readAllValues) {
            // -1 is the decoder's signal that no elements remain, and an index outside 0 to 2
            // throws.
            when (val i = input.decodeElementIndex(descriptor)) {
                0 -> {
                    targetId = input.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    subscription = input.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    enabled = input.decodeIntElement(descriptor, 2)
                    seenMask = seenMask or 4
                }
                -1 -> readAllValues = true
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)

        // All three fields are required
        if ((seenMask and 7) != 7) {
            // With mask 5, 5 and 7 gives 5, so this throws and reports s as missing.
            throwMissingFieldException(seenMask, 7, descriptor)
        }

        // The !! calls hold because each value was assigned together with its mask bit.
        return TargetSettingApiModel(
            id = targetId!!,
            subscription = subscription!!,
            enabled = enabled!!
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        Int.serializer()
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
