/*
 * Converts a LastNameActionHistoryApiModel to and from kotlinx.serialization formats as a
 * nine-element structure with short serial names. deserialize gathers elements in any order into
 * nullable locals and records each read in a bitmask. It then hands the bitmask and the raw values
 * to the model's constructor, which does the completeness check. serialize writes the nine
 * elements strictly by index. Descriptor entries, childSerializers, decode branches, encode calls
 * and the model's constructor order must all stay aligned by index.
 */
package app.history2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object LastNameActionHistorySerializer : GeneratedSerializer<LastNameActionHistoryApiModel> {
    /**
     * Indices follow addElement order: id 0, t_id 1, t_vk_id 2, t_fu_n 3, t_s 4, t_p 5, l_n 6,
     * n_l_n 7, c 8. The structure's serial name "l_n" is separate from the element of the same
     * name at index 6.
     */
    override val descriptor: SerialDescriptor
            = PluginGeneratedSerialDescriptor(
            "l_n",
            this,
            9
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
        // Required even though targetPhoto may be null: the element must appear, but it may carry
        // null.
        addElement(
                name = "t_p",
                isOptional = false
        )
        addElement(
                name = "l_n",
                isOptional = false
        )
        addElement(
                name = "n_l_n",
                isOptional = false
        )
        addElement(
                name = "c",
                isOptional = false
        )

        // Uses the same annotation type as CanNotAccessClosedActionHistorySerializer, here built
        // with 14. It becomes one of the descriptor's class annotations.
        pushClassAnnotation(ActionHistoryApiModelSerializerArgument(14))
    }

    /**
     * Array positions mirror the descriptor indices. Index 5 alone is nullable, matching
     * targetPhoto.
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
                stringSerializer,
                stringSerializer,
                Long.serializer()
        )
    }

    /**
     * There are no type parameters, so this defers to the GeneratedSerializer default.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>>
            = super.typeParametersSerializers()

    override fun deserialize(decoder: Decoder): LastNameActionHistoryApiModel {
        val theDecoder = decoder.beginStructure(descriptor)

        // one bit per decoded element; the model's constructor checks that all are present
        var seen1 = 0
        var id: String? = null
        var targetId: String? = null
        var targetVkId: String? = null
        var targetFullName: String? = null
        var targetSex: String? = null
        var targetPhoto: String? = null
        var lastName: String? = null
        var newLastName: String? = null
        // A placeholder only: an absent c leaves bit 0x100 clear, and the constructor then rejects
        // the result.
        var created = 0L

        loop_@ while (true) {
            // -1 ends the loop, and any index above 8 throws UnknownFieldException. A repeated
            // index overwrites the earlier value.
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
                    // Supplies the current value as the previous one, so a null decodes without
                    // error.
                    targetPhoto = theDecoder.decodeNullableSerializableElement(
                            descriptor,
                            5,
                            String.serializer(),
                            targetPhoto
                    )
                    seen1 = seen1 or 0x20
                }
                6 -> {
                    lastName = theDecoder.decodeStringElement(
                            descriptor,
                            6
                    )
                    seen1 = seen1 or 0x40
                }
                7 -> {
                    newLastName = theDecoder.decodeStringElement(
                            descriptor,
                            7
                    )
                    seen1 = seen1 or 0x80
                }
                8 -> {
                    created = theDecoder.decodeLongElement(descriptor, 8)
                    // 0x100 is bit 8, so a complete read makes seen1 = 0x1FF = 511, exactly the
                    // mask the constructor demands.
                    seen1 = seen1 or 0x100
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }

        // The structure is closed before construction, so any missing-field error from the
        // constructor comes after the whole input was consumed.
        theDecoder.endStructure(descriptor)
        // The positional order must equal the model's parameter order. Passing null for an absent
        // value does not fail early, because the constructor's init checks seen1 before its !!
        // unwraps run.
        return LastNameActionHistoryApiModel(
                seen1,
                id,
                targetId,
                targetVkId,
                targetFullName,
                targetSex,
                targetPhoto,
                lastName,
                newLastName,
                created
        )
    }

    override fun serialize(encoder: Encoder, value: LastNameActionHistoryApiModel) {
        val composite = encoder.beginStructure(descriptor)
        // Writes in index order 0 to 8. The nullable call lets a null targetPhoto be encoded.
        composite.encodeStringElement(descriptor,0 , value.id)
        composite.encodeStringElement(descriptor, 1, value.targetId)
        composite.encodeStringElement(descriptor, 2, value.targetVkId)
        composite.encodeStringElement(descriptor, 3, value.targetFullName)
        composite.encodeStringElement(descriptor, 4, value.targetSex)
        composite.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.targetPhoto)
        composite.encodeStringElement(descriptor, 6, value.lastName)
        composite.encodeStringElement(descriptor, 7, value.newLastName)
        composite.encodeLongElement(descriptor, 8, value.created)
        composite.endStructure(descriptor)
    }
}
