/*
 * Serializer for DeactivatedBannedActionHistoryApiModel covering seven elements: the id, five
 * target fields with a nullable photo at index 5, and created at index 6. deserialize collects
 * elements in any order into locals and a bit mask, rejects the input unless all seven bits are
 * set, and then builds the model. serialize writes the same seven indices in order, so its output
 * satisfies that check. The indices used by the descriptor, childSerializers and both methods must
 * stay aligned.
 */
package app.history2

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
internal object BlockedActionHistorySerializer : GeneratedSerializer<DeactivatedBannedActionHistoryApiModel> {
    /**
     * Seven non-optional elements; the order of the addElement calls fixes indices 0–6. Passing
     * this makes the descriptor read its element descriptors from childSerializers. The
     * ActionHistoryApiModelSerializerArgument annotation is attached as a class annotation.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("d_b", this, 7).run {
        addElement("id", false)
        addElement("t_id", false)
        addElement("t_vk_id", false)
        addElement("t_fu_n", false)
        addElement("t_s", false)
        addElement("t_p", false)
        addElement("c", false)
        pushClassAnnotation(ActionHistoryApiModelSerializerArgument(8))
        this
    }

    /**
     * Each position must hold the serializer for the element at the same index; only index 5 is
     * wrapped as nullable, to match targetPhoto.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        Long.serializer()
    )

    override fun deserialize(decoder: Decoder): DeactivatedBannedActionHistoryApiModel {
        // Bit 2^n records that element n was read; the null and 0 starting values are only
        // placeholders until then.
        var bitField = 0
        var id: String? = null
        var targetId: String? = null
        var targetVkId: String? = null
        var targetFullName: String? = null
        var targetSex: String? = null
        var targetPhoto: String? = null
        var created: Long = 0
        val input = decoder.beginStructure(descriptor)
        while (true) {
            // -1 ends the loop, and each declared index assigns its local, with a repeat
            // overwriting the earlier value. Any other index throws UnknownFieldException.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break
                0 -> {
                    id = input.decodeStringElement(descriptor, 0)
                    bitField = bitField or 1
                }
                1 -> {
                    targetId = input.decodeStringElement(descriptor, 1)
                    bitField = bitField or 2
                }
                2 -> {
                    targetVkId = input.decodeStringElement(descriptor, 2)
                    bitField = bitField or 4
                }
                3 -> {
                    targetFullName = input.decodeStringElement(descriptor, 3)
                    bitField = bitField or 8
                }
                4 -> {
                    targetSex = input.decodeStringElement(descriptor, 4)
                    bitField = bitField or 16
                }
                5 -> {
                    // A decoded null sets bit 32 like any other value, so an explicit null photo
                    // is accepted while an absent one is not.
                    targetPhoto = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), targetPhoto)
                    bitField = bitField or 32
                }
                6 -> {
                    created = input.decodeLongElement(descriptor, 6)
                    bitField = bitField or 64
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // every element is required
        if (127 != (bitField and 0x7f)) {
            throwMissingFieldException(bitField, 127, descriptor)
        }
        // Arguments go in constructor order, with created last.
        return DeactivatedBannedActionHistoryApiModel(
            id!!,
            targetId!!,
            targetVkId!!,
            targetFullName!!,
            targetSex!!,
            targetPhoto,
            created
        )
    }

    /**
     * Writes all seven elements in index order; targetPhoto goes through the nullable path, so
     * null is passed to the encoder instead of being dropped.
     */
    override fun serialize(encoder: Encoder, value: DeactivatedBannedActionHistoryApiModel) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.targetId)
        output.encodeStringElement(descriptor, 2, value.targetVkId)
        output.encodeStringElement(descriptor, 3, value.targetFullName)
        output.encodeStringElement(descriptor, 4, value.targetSex)
        output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.targetPhoto)
        output.encodeLongElement(descriptor, 6, value.created)
        output.endStructure(descriptor)
    }

    /**
     * Returns an empty array because the model has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
