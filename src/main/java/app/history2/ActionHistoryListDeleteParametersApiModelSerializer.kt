/*
 * Converts ActionHistoryListDeleteParametersApiModel to and from a structure with a single
 * element, "t_id", which holds a nullable string. The key is declared non-optional, so deserialize
 * requires "t_id" to be present even though its value may be null. serialize writes it through the
 * nullable element encoder. Unlike the action-history serializers in this package, this descriptor
 * carries no class annotation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.history2

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object ActionHistoryListDeleteParametersApiModelSerializer :
    GeneratedSerializer<ActionHistoryListDeleteParametersApiModel> {
    override val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.ru.notifications.vk.core.api.model.actionhistory.ActionHistoryListDeleteParametersApiModel",
        generatedSerializer = this,
        elementsCount = 1
    ).also { pluginGeneratedSerialDescriptor: PluginGeneratedSerialDescriptor ->
        pluginGeneratedSerialDescriptor.addElement("t_id", false)
    }

    override fun serialize(encoder: Encoder, value: ActionHistoryListDeleteParametersApiModel) {
        with(receiver = encoder.beginStructure(descriptor)) {
            this.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.targetId)
            this.endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): ActionHistoryListDeleteParametersApiModel {
        var flag = true
        var target_id: String? = null
        var bitMask1: Int = 0
        val beginStructure = decoder.beginStructure(descriptor)
        loop@ while (flag) {
            when (val elementIndex = beginStructure.decodeElementIndex(descriptor)) {
                -1 -> flag = false
                0 -> {
                    // Here the bit is set after the read rather than before it. If the read
                    // throws, the mask is never consulted, so the order has no effect.
                    target_id = beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer, target_id)
                    bitMask1 = bitMask1 or 1
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        beginStructure.endStructure(descriptor)
        // Input without "t_id" leaves the mask at 0, so 1 and 0 is 0 and the missing-field
        // exception is raised. An explicit null sets bit 1 and passes.
        if (1 != (bitMask1 and 1)) throwMissingFieldException(bitMask1, 1, descriptor)
        return ActionHistoryListDeleteParametersApiModel(target_id)
    }

    /**
     * One entry for the one element, nullable to match targetId.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable
    )

    /**
     * The model takes no type parameters, so the shared empty array is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
