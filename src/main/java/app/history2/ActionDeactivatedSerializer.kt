/*
 * Reads and writes ActivatedDeletedActionHistoryApiModel as a structure of seven elements. The
 * descriptor fixes each element's serial name and index. childSerializers gives the type at each
 * index, and deserialize and serialize address the elements by those same indices, 0 to 6.
 * Decoding records each element it reads as a bit in a mask and builds the model only when all
 * seven bits are set. Any change to the element list must therefore be made in the descriptor,
 * childSerializers, both methods and the mask together.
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
object ActionDeactivatedSerializer : GeneratedSerializer<ActivatedDeletedActionHistoryApiModel> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("a_d", this, 7).apply {
            addElement("id", false)
            addElement("t_id", false)
            addElement("t_vk_id", false)
            addElement("t_fu_n", false)
            addElement("t_s", false)
            addElement("t_p", false)
            addElement("c", false)
            // Attaches a class-level annotation to the descriptor, where code that inspects
            // descriptor annotations can read it.
            pushClassAnnotation(AnnotationImpl(4))
        }

    /**
     * Entry n is the serializer for element n, so this order must follow the descriptor. Only
     * index 5 (t_p) accepts null.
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

    override fun deserialize(decoder: Decoder): ActivatedDeletedActionHistoryApiModel {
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
        var created: Long
        // one bit per element index that has been read
        var seen = 0
        // The empty and zero values only satisfy definite assignment. They never reach the result,
        // because a missing element fails the mask check first.
        run {
            id = ""
            targetId = ""
            targetVkId = ""
            targetFullName = ""
            targetSex = ""
            created = 0
            var b = true
            // Elements may arrive in any order until DECODE_DONE. If an index comes twice, the
            // later value wins and its bit is set again. An index outside 0 to 6 throws.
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
                        created = cc.decodeLongElement(sd, 6)
                        seen = seen or 0x40
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }
        cc.endStructure(sd)
        // Example: input without c leaves seen at 0x3f, which is not 0x7f, so this throws and
        // names the unset elements instead of returning a model.
        if (seen != 0x7f)
            throwMissingFieldException(seen, 0x7f, sd)
        return ActivatedDeletedActionHistoryApiModel(
            id,
            targetId,
            targetVkId,
            targetFullName,
            targetSex,
            targetPhoto,
            created
        )
    }

    /**
     * Writes the seven elements in index order. A null photo is handed to
     * encodeNullableSerializableElement, which decides how null appears in the output.
     */
    override fun serialize(encoder: Encoder, value: ActivatedDeletedActionHistoryApiModel) {
        val sd = descriptor
        val cc = encoder.beginStructure(sd)
        cc.encodeStringElement(sd, 0, value.id)
        cc.encodeStringElement(sd, 1, value.targetId)
        cc.encodeStringElement(sd, 2, value.targetVkId)
        cc.encodeStringElement(sd, 3, value.targetFullName)
        cc.encodeStringElement(sd, 4, value.targetSex)
        cc.encodeNullableSerializableElement(sd, 5, String.serializer(), value.targetPhoto)
        cc.encodeLongElement(sd, 6, value.created)
        cc.endStructure(sd)
    }

    /**
     * Empty because the model has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
