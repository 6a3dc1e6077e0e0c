/*
 * Serializes TargetAccessRestoredHistory with the same seven-element layout as the access-lost
 * serializer, but under serial name "t_ac_r" and with 2 as the annotation argument. Deserialize
 * gathers each element into a local by its descriptor index and marks it in a bit mask. After the
 * structure ends, it requires the mask to cover all seven bits before calling the constructor.
 * Serialize writes the same indices back in fixed order.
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
object TargetAccessRestoredSolroToSerializer : GeneratedSerializer<TargetAccessRestoredHistory> {
    /**
     * Element order here defines the indices 0 to 6 used below, and none is optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("t_ac_r", TargetAccessRestoredSolroToSerializer, 7).apply {
            addElement("id", false)
            addElement("t_id", false)
            addElement("t_vk_id", false)
            addElement("t_fu_n", false)
            addElement("t_s", false)
            addElement("t_p", false)
            addElement("c", false)
            // Only this argument differs from the access-lost descriptor. Nothing in this object
            // reads the annotation back.
            pushClassAnnotation(SolroToClassAnnotation(2))
        }

    /**
     * Listed in element index order; the nullable entry at index 5 matches the String? photo.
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
     * Keys may come in any order, and each index goes to its own branch. A repeated key overwrites
     * the earlier value without error.
     */
    override fun deserialize(decoder: Decoder): TargetAccessRestoredHistory {
        // Left unassigned until the matching element is decoded.
        lateinit var id: String
        lateinit var targetId: String
        lateinit var targetVkId: String
        lateinit var targetFullName: String
        lateinit var targetSex: String
        var targetPhoto: String? = null
        // Stays 0 only if "c" is absent, which the mask test rejects.
        var created: Long = 0

        val compositeDecoder = decoder.beginStructure(descriptor)
        var cont = true
        // Bits 0x1 through 0x40 correspond to indices 0 through 6.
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
                    // Passes the prior value as the old value. A null input is kept as null and
                    // still sets the bit.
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
        // Closes the structure before validating, so the decoder has finished consuming the
        // object.
        compositeDecoder.endStructure(descriptor)
        // Every element is required
        if ((bitMask and 0x7f) != 0x7f) {
            // For instance, missing "id" and "t_id" leaves bitMask at 0x7c. The test fails, and
            // the exception reports both names from the descriptor.
            throwMissingFieldException(bitMask, 0x7f, descriptor)
        }
        // Reached only once all seven locals hold decoded values.
        return TargetAccessRestoredHistory(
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
     * Writes elements 0 to 6 in descriptor order, with no conditional skipping.
     */
    override fun serialize(encoder: Encoder, value: TargetAccessRestoredHistory) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.id)
        compositeEncoder.encodeStringElement(descriptor, 1, value.targetId)
        compositeEncoder.encodeStringElement(descriptor, 2, value.targetVkId)
        compositeEncoder.encodeStringElement(descriptor, 3, value.targetFullName)
        compositeEncoder.encodeStringElement(descriptor, 4, value.targetSex)
        // The nullable call lets a null photo be written as null.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.targetPhoto)
        compositeEncoder.encodeLongElement(descriptor, 6, value.created)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * No type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()
}
