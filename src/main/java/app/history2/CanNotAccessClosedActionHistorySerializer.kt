/*
 * Converts a CanNotAccessClosedActionHistoryApiModel to and from any kotlinx.serialization format
 * as a structure of seven elements with short serial names. deserialize reads elements in whatever
 * order the decoder yields them and records each one in a bitmask. After the structure ends, it
 * refuses to build the model unless all seven bits are set. serialize writes the same seven
 * elements strictly by index. The descriptor, childSerializers, the decode branches and the encode
 * calls must agree on index, name and type; changing one alone misroutes fields.
 */
package app.history2

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CanNotAccessClosedActionHistorySerializer : GeneratedSerializer<CanNotAccessClosedActionHistoryApiModel> {
    /**
     * Element indices follow addElement order: id 0, t_id 1, t_vk_id 2, t_fu_n 3, t_s 4, t_p 5, c
     * 6. "c_n_a_c" is the serial name of the whole structure, not of an element.
     */
    override val descriptor: SerialDescriptor
            = PluginGeneratedSerialDescriptor(
            "c_n_a_c",
            this,
            7
    ).apply {
        addElement(
                name = "id",
                isOptional = false
        )
        addElement(
                name = "t_id",
                isOptional = false
        )
        addElement(
                name = "t_vk_id",
                isOptional = false
        )
        addElement(
                name = "t_fu_n",
                isOptional = false
        )
        addElement(
                name = "t_s",
                isOptional = false
        )
        // Non-optional even though its value may be null: the element must be present, but it may
        // carry null.
        addElement(
                name = "t_p",
                isOptional = false
        )
        addElement(
                name = "c",
                isOptional = false
        )

        // Adds the annotation to the descriptor's class-level annotations, where code reading the
        // descriptor's annotations can find its argument.
        pushClassAnnotation(ActionHistoryApiModelSerializerArgument(6))
    }

    /**
     * Array positions match the descriptor indices. Only index 5 is wrapped with nullable,
     * matching targetPhoto.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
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
     * There are no type parameters to supply, so this defers to the GeneratedSerializer default.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    override fun deserialize(decoder: Decoder): CanNotAccessClosedActionHistoryApiModel {
        val theDecoder = decoder.beginStructure(descriptor)

        // one bit per decoded element; the model's constructor checks that all are present
        var seen1 = 0
        var id: String? = null
        var targetId: String? = null
        var targetVkId: String? = null
        var targetFullName: String? = null
        var targetSex: String? = null
        var targetPhoto: String? = null
        // 0L is only a placeholder: it never reaches the model, because the mask check below
        // throws unless bit 0x40 was set by an actual read.
        var created = 0L

        loop_@ while (true) {
            // Returns the next element's index, or -1 when the structure is exhausted. A repeated
            // index overwrites the earlier value while its bit stays set.
            val elementIndex = theDecoder.decodeElementIndex(descriptor)
            when (elementIndex) {
                - 1 -> break@loop_
                0 -> {
                    id = theDecoder.decodeStringElement(
                            descriptor,
                            0
                    )
                    seen1 = seen1 or 1
                }
                1 -> {
                    targetId = theDecoder.decodeStringElement(
                            descriptor,
                            1
                    )
                    seen1 = seen1 or 2
                }
                2 -> {
                    targetVkId = theDecoder.decodeStringElement(
                            descriptor,
                            2
                    )
                    seen1 = seen1 or 4
                }
                3 -> {
                    targetFullName = theDecoder.decodeStringElement(
                            descriptor,
                            3
                    )
                    seen1 = seen1 or 8
                }
                4 -> {
                    targetSex = theDecoder.decodeStringElement(
                            descriptor,
                            4
                    )
                    seen1 = seen1 or 0x10
                }
                5 -> {
                    // Passes the current value in as the previous one and accepts a decoded null
                    // without error.
                    targetPhoto = theDecoder.decodeNullableSerializableElement(
                            descriptor,
                            5,
                            String.serializer(),
                            targetPhoto
                    )
                    seen1 = seen1 or 0x20
                }
                6 -> {
                    created = theDecoder.decodeLongElement(descriptor, 6)
                    seen1 = seen1 or 0x40
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }

        theDecoder.endStructure(descriptor)
        // Example: input without "c" leaves seen1 = 0x3F = 63. 63 and 127 is 63, not 127, so the
        // missing-field exception is thrown instead of the model being built.
        if (127 != (seen1 and 127)) throwMissingFieldException(seen1, 127, descriptor)
        // Arguments are positional with created second, unlike the descriptor where it is last.
        // The !! unwraps cannot fail here, because each set bit came from a non-null string read.
        return CanNotAccessClosedActionHistoryApiModel(
                id!!,
                created,
                targetId!!,
                targetVkId!!,
                targetFullName!!,
                targetSex!!,
                targetPhoto
        )
    }

    override fun serialize(encoder: Encoder, value: CanNotAccessClosedActionHistoryApiModel) {
        // Writes elements in index order 0 to 6. t_p goes through the nullable path so that a null
        // targetPhoto can be encoded.
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor,0 , value.id)
        composite.encodeStringElement(descriptor, 1, value.targetId)
        composite.encodeStringElement(descriptor, 2, value.targetVkId)
        composite.encodeStringElement(descriptor, 3, value.targetFullName)
        composite.encodeStringElement(descriptor, 4, value.targetSex)
        composite.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.targetPhoto)
        composite.encodeLongElement(descriptor, 6, value.created)
        composite.endStructure(descriptor)
    }
}
