/*
 * Converts ScreenNameSetActionHistoryApiModel to and from kotlinx.serialization formats, using
 * short keys and eight required elements: the target fields, a nullable photo, the new screen name
 * and a Long timestamp. The descriptor's index order is shared by childSerializers, deserialize
 * and serialize, so a field change touches all of them. Decoding gathers elements in any order and
 * marks each in a bit mask. It fails with the missing names unless all eight bits are set.
 * Encoding writes every element in index order.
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
object ScreenNameActionHistorySerializer : GeneratedSerializer<ScreenNameSetActionHistoryApiModel> {
    /**
     * The serial name is "s_n_s", with eight non-optional elements. Unlike the other serializers
     * in this package shown here, its class annotation is ScreenNameAnnotationImpl, carrying 0.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("s_n_s", this, 8).apply {
            addElement("id", false)
            addElement("t_id", false)
            addElement("t_vk_id", false)
            addElement("t_fu_n", false)
            addElement("t_s", false)
            addElement("t_p", false)
            addElement("n_s_n", false)
            addElement("c", false)
            pushClassAnnotation(ScreenNameAnnotationImpl(0))
        }

    /**
     * Index 6 is a plain required string for the new screen name; only index 5 is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer(),
        Long.serializer(),
    )

    override fun deserialize(decoder: Decoder): ScreenNameSetActionHistoryApiModel {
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
        // This is only a placeholder: an absent "n_s_n" key fails the mask check rather than
        // producing a model with this value.
        var newScreenName: String = ""
        var created: Long = 0

        while (isNotDone) {
            // -1 ends the loop, and an index outside 0..7 throws UnknownFieldException.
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
                    // An explicit null counts as present and sets bit 0x20.
                    targetPhoto = inputDec.decodeNullableSerializableElement(
                        serialDesc,
                        5,
                        String.serializer(),
                        targetPhoto,
                    )
                    seen = seen or 0x20
                }
                6 -> {
                    // Bit 0x40 belongs to the new screen name, so created moves to bit 0x80.
                    newScreenName = inputDec.decodeStringElement(
                        serialDesc,
                        6,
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
            // Example: if every key but "t_p" is present, seen = 0xdf and 0xdf and 0xff is 0xdf,
            // so the photo is reported missing. A nullable element is still required as a key.
            throwMissingFieldException(seen, 0xff, serialDesc)
        }
        // The mask is passed first, then the fields in element order.
        return ScreenNameSetActionHistoryApiModel(
            seen,
            id,
            targetId,
            targetVkId,
            targetFullName,
            targetSex,
            targetPhoto,
            newScreenName,
            created,
        )
    }

    /**
     * Writes all eight elements in index order, including an explicit null when there is no photo.
     */
    override fun serialize(encoder: Encoder, value: ScreenNameSetActionHistoryApiModel) {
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
            value.newScreenName,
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
