/*
 * Converts MaidenNameRemoveActionHistoryApiModel to and from an eight-element
 * kotlinx.serialization structure. The descriptor fixes each element's name and index, and
 * serialize, deserialize and childSerializers all use that same order, so an element must be added
 * or moved in all four places together. Decoding takes elements in whatever order the format
 * yields them and marks each one in a bit mask. It builds the model only when all eight bits are
 * set.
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
internal object MaidenNameRemoveActionHistoryApiModelSerializer : GeneratedSerializer<MaidenNameRemoveActionHistoryApiModel> {
    /**
     * The serial name is "m_n_r", with eight elements and none of them optional. Every key must
     * therefore appear when decoding, including "t_p", even though its value may be null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("m_n_r", this, 8).run {
        addElement("id", false)
        addElement("t_id", false)
        addElement("t_vk_id", false)
        addElement("t_fu_n", false)
        addElement("t_s", false)
        addElement("t_p", false)
        addElement("m_n", false)
        addElement("c", false)
        // Attaches a class-level ActionHistoryApiModelSerializerArgument with argument 16 to the
        // descriptor. The block must end with this, so run yields the descriptor rather than Unit.
        pushClassAnnotation(ActionHistoryApiModelSerializerArgument(16))
        this
    }

    /**
     * Index order must match the descriptor: index 5 is the nullable photo, index 7 is the Long
     * creation time, and the rest are plain strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer(),
        Long.serializer()
    )

    override fun deserialize(decoder: Decoder): MaidenNameRemoveActionHistoryApiModel {
        var bitField = 0
        var id: String? = null
        var targetId: String? = null
        var targetVkId: String? = null
        var targetFullName: String? = null
        var targetSex: String? = null
        var targetPhoto: String? = null
        var maidenName: String? = null
        var created: Long = 0
        val input = decoder.beginStructure(descriptor)
        while (true) {
            // Formats may return elements in any order. -1 ends the loop, an index beyond 7 throws
            // UnknownFieldException, and a repeated key overwrites the earlier value while its bit
            // stays set.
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
                    // An explicit null still sets bit 32, so a null photo satisfies the
                    // required-element check; only a missing key fails it.
                    targetPhoto = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), targetPhoto)
                    bitField = bitField or 32
                }
                6 -> {
                    maidenName = input.decodeStringElement(descriptor, 6)
                    bitField = bitField or 64
                }
                7 -> {
                    created = input.decodeLongElement(descriptor, 7)
                    bitField = bitField or 128
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // every element is required
        if (255 != (bitField and 0xff)) {
            // Example: if "c" is absent, bitField is 127, which is not 255, so the exception names
            // each element whose bit is clear.
            throwMissingFieldException(bitField, 255, descriptor)
        }
        // The !! calls cannot throw here because every bit was verified. targetPhoto stays
        // nullable, and created holds its decoded value.
        return MaidenNameRemoveActionHistoryApiModel(
            id!!,
            targetId!!,
            targetVkId!!,
            targetFullName!!,
            targetSex!!,
            targetPhoto,
            maidenName!!,
            created
        )
    }

    /**
     * Writes all eight elements in descriptor order every time. The photo goes through the
     * nullable path, so a null value is accepted.
     */
    override fun serialize(encoder: Encoder, value: MaidenNameRemoveActionHistoryApiModel) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.targetId)
        output.encodeStringElement(descriptor, 2, value.targetVkId)
        output.encodeStringElement(descriptor, 3, value.targetFullName)
        output.encodeStringElement(descriptor, 4, value.targetSex)
        output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.targetPhoto)
        output.encodeStringElement(descriptor, 6, value.maidenName)
        output.encodeLongElement(descriptor, 7, value.created)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
