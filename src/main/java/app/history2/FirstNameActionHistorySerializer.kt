/*
 * Converts FirstNameActionHistoryApiModel to and from any kotlinx.serialization format, using
 * short element keys. The descriptor fixes nine elements and their indices. childSerializers,
 * deserialize and serialize all depend on that index order, so adding or moving a field means
 * changing all four together. Decoding reads elements in any order into locals and records each
 * one in a bit mask; it builds the model only after all nine have been seen. Encoding writes every
 * element in index order.
 */
package app.history2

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
object FirstNameActionHistorySerializer : GeneratedSerializer<FirstNameActionHistoryApiModel> {
    /**
     * The serial name is "f_n" and there are nine elements. Each is added as not optional, which
     * is why deserialize requires all nine bits. These short keys are the names that appear in
     * encoded data, so renaming one breaks reading of data already written. The class annotation
     * carries the value 13.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("f_n", this, 9).apply {
            addElement("id", false)
            addElement("t_id", false)
            addElement("t_vk_id", false)
            addElement("t_fu_n", false)
            addElement("t_s", false)
            addElement("t_p", false)
            addElement("f_n", false)
            addElement("n_f_n", false)
            addElement("c", false)
            pushClassAnnotation(HistoryAnnotationImpl(13))
        }

    /**
     * Entry i must be the serializer for descriptor element i. Only element 5, the photo, is
     * nullable, matching the String? type of targetPhoto.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer(),
        String.serializer(),
        Long.serializer(),
    )

    override fun deserialize(decoder: Decoder): FirstNameActionHistoryApiModel {
        val serialDesc = descriptor
        val inputDec = decoder.beginStructure(serialDesc)
        // The loop flag is cleared only when the decoder reports -1.
        var isNotDone = true
        // Bit mask of the elements read so far
        var seen = 0
        // These placeholder values never reach the result, because a missing element fails the
        // mask check before construction.
        var id: String = ""
        var targetId: String = ""
        var targetVkId: String = ""
        var targetFullName: String = ""
        var targetSex: String = ""
        var targetPhoto: String? = null
        var firstName: String = ""
        var newFirstName: String = ""
        var created: Long = 0

        while (isNotDone) {
            val index = inputDec.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> isNotDone = false
                0 -> {
                    // If an element repeats in the input, it is decoded again: the later value
                    // replaces the earlier one, and its bit is already set.
                    id = inputDec.decodeStringElement(
                        serialDesc,
                        0,
                    )
                    seen = seen or 0x1
                }
                1 -> {
                    targetId = inputDec.decodeStringElement(
                        serialDesc,
                        1,
                    )
                    seen = seen or 0x2
                }
                2 -> {
                    targetVkId = inputDec.decodeStringElement(
                        serialDesc,
                        2,
                    )
                    seen = seen or 0x4
                }
                3 -> {
                    targetFullName = inputDec.decodeStringElement(
                        serialDesc,
                        3,
                    )
                    seen = seen or 0x8
                }
                4 -> {
                    targetSex = inputDec.decodeStringElement(
                        serialDesc,
                        4,
                    )
                    seen = seen or 0x10
                }
                5 -> {
                    // This is the only nullable element. An explicit null in the input still
                    // counts as present and sets bit 0x20, while an absent key fails the required
                    // check.
                    targetPhoto = inputDec.decodeNullableSerializableElement(
                        serialDesc,
                        5,
                        String.serializer(),
                        targetPhoto,
                    )
                    seen = seen or 0x20
                }
                6 -> {
                    firstName = inputDec.decodeStringElement(
                        serialDesc,
                        6,
                    )
                    seen = seen or 0x40
                }
                7 -> {
                    newFirstName = inputDec.decodeStringElement(
                        serialDesc,
                        7,
                    )
                    seen = seen or 0x80
                }
                8 -> {
                    created = inputDec.decodeLongElement(
                        serialDesc,
                        8,
                    )
                    seen = seen or 0x100
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the mask check, so a missing-field error is raised only
        // after the decoder has consumed the whole object.
        inputDec.endStructure(serialDesc)
        // Every element is required
        if (0x1ff != (seen and 0x1ff)) {
            // The mask 0x1ff has nine bits, one per element. Example: input lacking only "c"
            // leaves seen = 0xff. Then 0xff and 0x1ff is 0xff, which is not 0x1ff, so this throws
            // and reports the missing element by name.
            throwMissingFieldException(seen, 0x1ff, serialDesc)
        }
        // The arguments follow the model's constructor order, which here matches the element
        // order.
        return FirstNameActionHistoryApiModel(
            id,
            targetId,
            targetVkId,
            targetFullName,
            targetSex,
            targetPhoto,
            firstName,
            newFirstName,
            created,
        )
    }

    /**
     * Writes all nine elements in index order, skipping none. A null targetPhoto is written as an
     * explicit null, which deserialize accepts as present.
     */
    override fun serialize(encoder: Encoder, value: FirstNameActionHistoryApiModel) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        output.encodeStringElement(
            serialDesc,
            0,
            value.id,
        )
        output.encodeStringElement(
            serialDesc,
            1,
            value.targetId,
        )
        output.encodeStringElement(
            serialDesc,
            2,
            value.targetVkId,
        )
        output.encodeStringElement(
            serialDesc,
            3,
            value.targetFullName,
        )
        output.encodeStringElement(
            serialDesc,
            4,
            value.targetSex,
        )
        output.encodeNullableSerializableElement(
            serialDesc,
            5,
            String.serializer(),
            value.targetPhoto,
        )
        output.encodeStringElement(
            serialDesc,
            6,
            value.firstName,
        )
        output.encodeStringElement(
            serialDesc,
            7,
            value.newFirstName,
        )
        output.encodeLongElement(
            serialDesc,
            8,
            value.created,
        )
        output.endStructure(serialDesc)
    }

    /**
     * The model has no type parameters, so the inherited default is kept.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

}
