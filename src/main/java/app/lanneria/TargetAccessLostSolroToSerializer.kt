/*
 * Reads and writes TargetAccessLostSolroToApiModel as a seven-element structure named "t_ac_l".
 * The element names and indices declared in the descriptor drive three places at once: the child
 * serializer array, the index branches in deserialize and the fixed write order in serialize.
 * Decoding collects values into locals and sets one bit for each element it sees. It constructs
 * the model only when the mask equals 0x7f.
 */
package app.lanneria

import app.history2.JsonClassDiscriminatorImpl as SolroToClassAnnotation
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

@Suppress("SpellCheckingInspection")
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object TargetAccessLostSolroToSerializer : GeneratedSerializer<TargetAccessLostSolroToApiModel> {
    /**
     * All seven elements are declared non-optional, so a missing key is an error on decode,
     * including the nullable t_p.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("t_ac_l", TargetAccessLostSolroToSerializer, 7).apply {
            addElement("id", false)
            addElement("t_id", false)
            addElement("t_vk_id", false)
            addElement("t_fu_n", false)
            addElement("t_s", false)
            addElement("t_p", false)
            addElement("c", false)
            // SolroToClassAnnotation(1) is attached to the descriptor. The access-restored
            // serializer passes 2 instead.
            pushClassAnnotation(SolroToClassAnnotation(1))
        }

    /**
     * Array position equals element index. Index 5 wraps the string serializer as nullable, and
     * index 6 is a Long.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            Long.serializer(),
        )
    }
    /**
     * The format drives the order: decodeElementIndex returns the next element's index, or -1 once
     * the structure is exhausted, which ends the loop.
     */
    override fun deserialize(decoder: Decoder): TargetAccessLostSolroToApiModel {
        // Declared lateinit so no dummy strings are needed; the mask test ensures each is assigned
        // before use.
        lateinit var id: String
        lateinit var targetId: String
        lateinit var targetVkId: String
        lateinit var targetFullName: String
        lateinit var targetSex: String
        var targetPhoto: String? = null
        // Placeholder only; any successful decode overwrites it.
        var created: Long = 0

        val compositeDecoder = decoder.beginStructure(descriptor)
        var cont = true
        // Collects one bit per decoded element: index k sets 1 shl k. The mask reaches 0x7f once
        // all of 0 to 6 have appeared.
        var bitMask = 0
        while (cont) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> cont = false
                0 -> {
                    id = compositeDecoder.decodeStringElement(descriptor, index)
                    bitMask = bitMask or 0x1
                }
                1 -> {
                    targetId = compositeDecoder.decodeStringElement(descriptor, index)
                    bitMask = bitMask or 0x2
                }
                2 -> {
                    targetVkId = compositeDecoder.decodeStringElement(descriptor, index)
                    bitMask = bitMask or 0x4
                }
                3 -> {
                    targetFullName = compositeDecoder.decodeStringElement(descriptor, index)
                    bitMask = bitMask or 0x8
                }
                4 -> {
                    targetSex = compositeDecoder.decodeStringElement(descriptor, index)
                    bitMask = bitMask or 0x10
                }
                5 -> {
                    // A null from the input is accepted and still marks the element as seen.
                    targetPhoto = compositeDecoder.decodeNullableSerializableElement(descriptor, index, String.serializer(), targetPhoto)
                    bitMask = bitMask or 0x20
                }
                6 -> {
                    created = compositeDecoder.decodeLongElement(descriptor, index)
                    bitMask = bitMask or 0x40
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Must run after the loop, so the decoder closes the object before the model is built.
        compositeDecoder.endStructure(descriptor)
        // Every element is required
        if ((bitMask and 0x7f) != 0x7f) {
            // Worked case: an object with every key but "c" gives bitMask 0x3f. Since 0x3f and
            // 0x7f is 0x3f, this throws and reports c as missing, rather than letting created keep
            // its 0.
            throwMissingFieldException(bitMask, 0x7f, descriptor)
        }
        // Only reached with a full mask, so every lateinit local has been assigned.
        return TargetAccessLostSolroToApiModel(
            id = id,
            targetId = targetId,
            targetVkId = targetVkId,
            targetFullName = targetFullName,
            targetSex = targetSex,
            targetPhoto = targetPhoto,
            created = created,
        )
    }

    /**
     * Emits every element in index order 0 to 6, each under the name its index has in the
     * descriptor.
     */
    override fun serialize(encoder: Encoder, value: TargetAccessLostSolroToApiModel) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.id)
        compositeEncoder.encodeStringElement(descriptor, 1, value.targetId)
        compositeEncoder.encodeStringElement(descriptor, 2, value.targetVkId)
        compositeEncoder.encodeStringElement(descriptor, 3, value.targetFullName)
        compositeEncoder.encodeStringElement(descriptor, 4, value.targetSex)
        // targetPhoto may be null; the nullable encoder call lets the format write that null.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.targetPhoto)
        compositeEncoder.encodeLongElement(descriptor, 6, value.created)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Returns an empty array because the model has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()
}
