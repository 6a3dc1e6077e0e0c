/*
 * Converts OfflineSwapActionHistoryApiModel to and from kotlinx.serialization formats, using short
 * keys and eight required elements. The descriptor, childSerializers, deserialize and serialize
 * all share the same element indices. Element 6 is a nested object handled by
 * TargetLastSeenApiModelSerializer; the others are strings, a nullable photo string and a Long
 * timestamp. Decoding marks each element read in a bit mask and builds the model only after all
 * eight bits are set. Encoding writes every element in index order.
 */
package app.history2

import api.model.target.TargetLastSeenApiModel
import api.model.target.TargetLastSeenApiModelSerializer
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
object OfflineActionHistorySerializer : GeneratedSerializer<OfflineSwapActionHistoryApiModel> {
    /**
     * The serial name is "of_s", with eight non-optional elements and a class annotation carrying
     * 22. These element names are the keys written to, and expected in, the encoded data.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("of_s", this, 8).apply {
            addElement("id", false)
            addElement("t_id", false)
            addElement("t_vk_id", false)
            addElement("t_fu_n", false)
            addElement("t_s", false)
            addElement("t_p", false)
            addElement("l_s", false)
            addElement("c", false)
            pushClassAnnotation(HistoryAnnotationImpl(22))
        }

    /**
     * Index 6 uses the nested last-seen serializer; index 5 is the only nullable entry.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        TargetLastSeenApiModelSerializer,
        Long.serializer(),
    )

    override fun deserialize(decoder: Decoder): OfflineSwapActionHistoryApiModel {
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
        // This is nullable only as a local placeholder, because there is no starting object; the
        // model is given the decoded value.
        var lastSeen: TargetLastSeenApiModel? = null
        var created: Long = 0

        // Elements may arrive in any order. -1 ends the loop, and any index outside 0..7 throws
        // UnknownFieldException.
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
                    targetPhoto = inputDec.decodeNullableSerializableElement(
                        serialDesc,
                        5,
                        String.serializer(),
                        targetPhoto,
                    )
                    seen = seen or 0x20
                }
                6 -> {
                    // The current lastSeen is passed as the previous value. It is null on the
                    // first occurrence; a repeated key decodes again and replaces it.
                    lastSeen = inputDec.decodeSerializableElement(
                        serialDesc,
                        6,
                        TargetLastSeenApiModelSerializer,
                        lastSeen,
                    )
                    seen = seen or 0x40
                }
                7 -> {
                    created = inputDec.decodeLongElement(
                        serialDesc,
                        7,
                    )
                    seen = seen or 0x80
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closed before the mask check, so the decoder finishes the object first.
        inputDec.endStructure(serialDesc)
        // Every element is required
        if (0xff != (seen and 0xff)) {
            // 0xff has eight bits, one per element. Example: with no "l_s" key, seen = 0xbf, so
            // the check fails before the null placeholder can reach the constructor.
            throwMissingFieldException(seen, 0xff, serialDesc)
        }
        // The mask itself is passed as the first constructor argument, ahead of the field values.
        // Reaching this line means element 6 was decoded, so lastSeen holds what that decode
        // returned, not its null placeholder.
        return OfflineSwapActionHistoryApiModel(
            seen,
            id,
            targetId,
            targetVkId,
            targetFullName,
            targetSex,
            targetPhoto,
            lastSeen!!,
            created,
        )
    }

    /**
     * Writes all eight elements in index order. The nested last-seen object is handed to its own
     * serializer at index 6.
     */
    override fun serialize(encoder: Encoder, value: OfflineSwapActionHistoryApiModel) {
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
        output.encodeSerializableElement(
            serialDesc,
            6,
            TargetLastSeenApiModelSerializer,
            value.lastSeen,
        )
        output.encodeLongElement(
            serialDesc,
            7,
            value.created,
        )
        output.endStructure(serialDesc)
    }

    /**
     * There are no type parameters, so the inherited default stays.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

}
