/*
 * Converts CanAccessClosedActionHistoryApiModel to and from kotlinx.serialization formats, using
 * short keys and seven required elements: five strings, a nullable photo string and a Long
 * timestamp. The descriptor's index order is shared by childSerializers, deserialize and
 * serialize. Decoding reads elements in any order into locals and marks each in a bit mask,
 * building the model only when all seven are present. Encoding writes all seven in index order.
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
object PhotoActionHistorySerializer : GeneratedSerializer<CanAccessClosedActionHistoryApiModel> {
    /**
     * The serial name is "c_a_c", with seven non-optional elements and a class annotation carrying
     * 5. The element names are the keys used in the encoded form.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("c_a_c", this, 7).apply {
            addElement("id", false)
            addElement("t_id", false)
            addElement("t_vk_id", false)
            addElement("t_fu_n", false)
            addElement("t_s", false)
            addElement("t_p", false)
            addElement("c", false)
            pushClassAnnotation(HistoryAnnotationImpl(5))
        }

    /**
     * The order must match the descriptor: entry 5 is the nullable photo and entry 6 is the
     * timestamp.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        Long.serializer(),
    )

    override fun deserialize(decoder: Decoder): CanAccessClosedActionHistoryApiModel {
        val serialDesc = descriptor
        val inputDec = decoder.beginStructure(serialDesc)
        var isNotDone = true
        // Bit mask of the elements read so far
        var seen = 0
        var id: String = ""
        var targetId: String = ""
        var targetVkId: String = ""
        var targetFullName: String = ""
        var targetSex: String = ""
        var targetPhoto: String? = null
        var created: Long = 0

        // -1 ends the loop, and any index outside 0..6 throws UnknownFieldException.
        while (isNotDone) {
            val index = inputDec.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> isNotDone = false
                0 -> {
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
                    // An explicit null counts as present and still sets bit 0x20.
                    targetPhoto = inputDec.decodeNullableSerializableElement(
                        serialDesc,
                        5,
                        String.serializer(),
                        targetPhoto,
                    )
                    seen = seen or 0x20
                }
                6 -> {
                    // Here created is element 6, the last one, so it sets bit 0x40.
                    created = inputDec.decodeLongElement(
                        serialDesc,
                        6,
                    )
                    seen = seen or 0x40
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closed before the mask check, so the decoder has consumed the whole object before any
        // missing-field error.
        inputDec.endStructure(serialDesc)
        // Every element is required
        if (0x7f != (seen and 0x7f)) {
            // 0x7f covers bits 0x1 through 0x40. Example: a record without "t_vk_id" gives seen =
            // 0x7b, so this throws and construction is never reached.
            throwMissingFieldException(seen, 0x7f, serialDesc)
        }
        // Unlike the element order, the constructor takes the mask first, then id, then created,
        // then the target fields. Keep this order when editing, because it follows the model's
        // constructor, not the descriptor indices.
        return CanAccessClosedActionHistoryApiModel(
            seen,
            id,
            created,
            targetId,
            targetVkId,
            targetFullName,
            targetSex,
            targetPhoto,
        )
    }

    /**
     * Encoding follows descriptor index order, so created is written last even though the
     * constructor takes it third.
     */
    override fun serialize(encoder: Encoder, value: CanAccessClosedActionHistoryApiModel) {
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
        output.encodeLongElement(
            serialDesc,
            6,
            value.created,
        )
        output.endStructure(serialDesc)
    }

    /**
     * There are no type parameters, so the inherited default stays.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

}
