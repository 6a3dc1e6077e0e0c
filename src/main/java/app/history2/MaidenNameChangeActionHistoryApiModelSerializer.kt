/*
 * Converts MaidenNameChangeActionHistoryApiModel to and from a nine-element structure named
 * "m_n_c". It has keys for the id, the target snapshot, "m_n", "n_m_n" and "c". The descriptor
 * assigns indices 0 to 8, and childSerializers, the index cases in deserialize and the element
 * writes in serialize all follow that numbering. Adding or reordering a key therefore means
 * updating all four. deserialize accepts keys in any order, sets one flags bit per index read, and
 * builds the model only when all nine bits are set. serialize always writes the nine elements in
 * index order.
 */
package app.history2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object MaidenNameChangeActionHistoryApiModelSerializer : GeneratedSerializer<MaidenNameChangeActionHistoryApiModel> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("m_n_c", this, 9).apply {
            addElement("id", isOptional = false)
            addElement("t_id", isOptional = false)
            addElement("t_vk_id", isOptional = false)
            addElement("t_fu_n", isOptional = false)
            addElement("t_s", isOptional = false)
            addElement("t_p", isOptional = false)
            // "m_n" and "n_m_n" carry maidenName and newMaidenName and, like every element here,
            // must be present.
            addElement("m_n", isOptional = false)
            addElement("n_m_n", isOptional = false)
            addElement("c", isOptional = false)

            // Attaches ActionHistoryApiModelSerializerArgument(15) to the descriptor as a class
            // annotation.
            pushClassAnnotation(ActionHistoryApiModelSerializerArgument(15))
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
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

    override fun deserialize(decoder: Decoder): MaidenNameChangeActionHistoryApiModel {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)

        var idIgnored: String? = null
        var targetIdIgnored: String? = null
        var targetVkIdIgnored: String? = null
        var targetFullNameIgnored: String? = null
        var targetSexIgnored: String? = null
        var targetPhotoIgnored: String? = null
        var maidenNameIgnored: String? = null
        var newMaidenNameIgnored: String? = null
        var createdIgnored: Long = 0
        // Nine indices need nine bits, 1 through 256, so the complete mask is 511 (0x1ff).
        var flags: Int = 0

        keys@ while (true) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@keys
                0 -> {
                    idIgnored = compositeDecoder.decodeStringElement(descriptor, 0)
                    flags = flags or 1
                }
                1 -> {
                    targetIdIgnored = compositeDecoder.decodeStringElement(descriptor, 1)
                    flags = flags or 2
                }
                2 -> {
                    targetVkIdIgnored = compositeDecoder.decodeStringElement(descriptor, 2)
                    flags = flags or 4
                }
                3 -> {
                    targetFullNameIgnored = compositeDecoder.decodeStringElement(descriptor, 3)
                    flags = flags or 8
                }
                4 -> {
                    targetSexIgnored = compositeDecoder.decodeStringElement(descriptor, 4)
                    flags = flags or 16
                }
                5 -> {
                    // A null photo still sets bit 32, so an explicit null satisfies the required
                    // "t_p" key while a missing key does not.
                    targetPhotoIgnored = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), targetPhotoIgnored)
                    flags = flags or 32
                }
                6 -> {
                    maidenNameIgnored = compositeDecoder.decodeStringElement(descriptor, 6)
                    flags = flags or 64
                }
                7 -> {
                    newMaidenNameIgnored = compositeDecoder.decodeStringElement(descriptor, 7)
                    flags = flags or 128
                }
                8 -> {
                    // created is read as a Long and marked with bit 256, the highest bit in use.
                    createdIgnored = compositeDecoder.decodeLongElement(descriptor, 8)
                    flags = flags or 256
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)

        // every element is required
        if (511 != (flags and 0x1ff)) {
            // Example: input missing only "n_m_n" leaves flags = 511 − 128 = 383. Since 383 and
            // 0x1ff = 383, which is not 511, decoding fails here.
            throwMissingFieldException(flags, 511, descriptor)
        }

        // Every !! is covered by the flag check; only targetPhoto may be null.
        return MaidenNameChangeActionHistoryApiModel(
            id = idIgnored!!,
            targetId = targetIdIgnored!!,
            targetVkId = targetVkIdIgnored!!,
            targetFullName = targetFullNameIgnored!!,
            targetSex = targetSexIgnored!!,
            targetPhoto = targetPhotoIgnored,
            maidenName = maidenNameIgnored!!,
            newMaidenName = newMaidenNameIgnored!!,
            created = createdIgnored,
        )
    }

    override fun serialize(encoder: Encoder, value: MaidenNameChangeActionHistoryApiModel) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.id)
        compositeEncoder.encodeStringElement(descriptor, 1, value.targetId)
        compositeEncoder.encodeStringElement(descriptor, 2, value.targetVkId)
        compositeEncoder.encodeStringElement(descriptor, 3, value.targetFullName)
        compositeEncoder.encodeStringElement(descriptor, 4, value.targetSex)
        // The photo is the only element written through the nullable path, which accepts a null
        // targetPhoto.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.targetPhoto)
        compositeEncoder.encodeStringElement(descriptor, 6, value.maidenName)
        compositeEncoder.encodeStringElement(descriptor, 7, value.newMaidenName)
        compositeEncoder.encodeLongElement(descriptor, 8, value.created)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Empty because the model has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
