/*
 * Reads and writes ScreenNameRemoveActionHistoryApiModel as an eight-element structure under the
 * serial name s_n_r. The elements are five strings, a nullable photo, the screen name s_n and a
 * Long timestamp c. The descriptor, childSerializers, deserialize and serialize share indices 0 to
 * 7, so each element's position must be the same in all four. Decoding marks each element read in
 * a bit mask and fails unless the mask equals 0xff, meaning all eight appeared.
 */
package app.history2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("DuplicatedCode")
object ScreenNameChangeSerializer : GeneratedSerializer<ScreenNameRemoveActionHistoryApiModel> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("s_n_r", this, 8).apply {
            addElement("id", false)
            addElement("t_id", false)
            addElement("t_vk_id", false)
            addElement("t_fu_n", false)
            addElement("t_s", false)
            addElement("t_p", false)
            addElement("s_n", false)
            addElement("c", false)
            // Attaches a class-level annotation to the descriptor for code that reads descriptor
            // annotations.
            pushClassAnnotation(AnnotationImpl(29))
        }

    /**
     * Entry n is the serializer for element n. Index 5 is the only nullable one, and index 6 is
     * the plain String s_n.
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

    override fun deserialize(decoder: Decoder): ScreenNameRemoveActionHistoryApiModel {
        val sd = descriptor
        val cc = decoder.beginStructure(sd)
        var id: String
        var targetId: String
        var targetVkId: String
        var targetFullName: String
        var targetSex: String
        // Starts as null because it is passed back as the previous value to
        // decodeNullableSerializableElement.
        var targetPhoto: String? = null
        var screenName: String
        var created: Long
        // one bit per element index that has been read
        var seen = 0
        // The empty and zero values exist only for definite assignment. A missing element throws
        // at the mask check, so none of them is returned.
        run {
            id = ""
            targetId = ""
            targetVkId = ""
            targetFullName = ""
            targetSex = ""
            screenName = ""
            created = 0
            var b = true
            // Reads elements in the order the decoder reports them until DECODE_DONE. A duplicate
            // index replaces the earlier value, and an index outside 0 to 7 throws
            // SerializationException.
            while (b) {
                when (val index =
                    cc.decodeElementIndex(sd)) {
                    CompositeDecoder.DECODE_DONE -> b = false

                    0 -> {
                        id = cc.decodeStringElement(sd, 0)
                        seen = seen or 0x1
                    }
                    1 -> {
                        targetId = cc.decodeStringElement(sd, 1)
                        seen = seen or 0x2
                    }
                    2 -> {
                        targetVkId = cc.decodeStringElement(sd, 2)
                        seen = seen or 0x4
                    }
                    3 -> {
                        targetFullName = cc.decodeStringElement(sd, 3)
                        seen = seen or 0x8
                    }
                    4 -> {
                        targetSex = cc.decodeStringElement(sd, 4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        targetPhoto =
                            cc.decodeNullableSerializableElement(sd, 5, String.serializer(), targetPhoto)
                        seen = seen or 0x20
                    }
                    6 -> {
                        screenName = cc.decodeStringElement(sd, 6)
                        seen = seen or 0x40
                    }
                    7 -> {
                        created = cc.decodeLongElement(sd, 7)
                        seen = seen or 0x80
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }
        cc.endStructure(sd)
        // Example: input without s_n leaves seen at 0xbf, which is not 0xff, so the missing-field
        // exception is thrown instead of building the model.
        if (seen != 0xff)
            throwMissingFieldException(seen, 0xff, sd)
        // Constructor arguments follow element order 0 to 7.
        return ScreenNameRemoveActionHistoryApiModel(
            id,
            targetId,
            targetVkId,
            targetFullName,
            targetSex,
            targetPhoto,
            screenName,
            created
        )
    }

    /**
     * Writes the eight elements in index order. A null photo goes to
     * encodeNullableSerializableElement, which decides how null is written.
     */
    override fun serialize(encoder: Encoder, value: ScreenNameRemoveActionHistoryApiModel) {
        val sd = descriptor
        val cc = encoder.beginStructure(sd)
        cc.encodeStringElement(sd, 0, value.id)
        cc.encodeStringElement(sd, 1, value.targetId)
        cc.encodeStringElement(sd, 2, value.targetVkId)
        cc.encodeStringElement(sd, 3, value.targetFullName)
        cc.encodeStringElement(sd, 4, value.targetSex)
        cc.encodeNullableSerializableElement(sd, 5, String.serializer(), value.targetPhoto)
        cc.encodeStringElement(sd, 6, value.screenName)
        cc.encodeLongElement(sd, 7, value.created)
        cc.endStructure(sd)
    }

    /**
     * Empty because the model has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
