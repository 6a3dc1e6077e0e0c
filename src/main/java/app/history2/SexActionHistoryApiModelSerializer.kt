/*
 * Converts SexActionHistoryApiModel to and from an eight-element structure named "s". It has keys
 * for the id, the target snapshot, "n_s" and "c". The element indices 0 to 7 set by the descriptor
 * are shared by childSerializers, the cases in deserialize and the writes in serialize.
 * deserialize reads keys in any order, records each one in a flags bit, and constructs the model
 * only after all eight bits are set. serialize writes every element in index order.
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
internal object SexActionHistoryApiModelSerializer : GeneratedSerializer<SexActionHistoryApiModel> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("s", this, 8).apply {
            addElement("id", isOptional = false)
            addElement("t_id", isOptional = false)
            addElement("t_vk_id", isOptional = false)
            addElement("t_fu_n", isOptional = false)
            addElement("t_s", isOptional = false)
            // "t_p" is required even though targetPhoto is nullable: the key must be present, but
            // its value may be null.
            addElement("t_p", isOptional = false)
            addElement("n_s", isOptional = false)
            addElement("c", isOptional = false)

            // Attaches JsonClassDiscriminatorImpl(1) to the descriptor as a class annotation.
            pushClassAnnotation(JsonClassDiscriminatorImpl(1))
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
            Long.serializer(),
        )

    override fun deserialize(decoder: Decoder): SexActionHistoryApiModel {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)

        var idIgnored: String? = null
        var targetIdIgnored: String? = null
        var targetVkIdIgnored: String? = null
        var targetFullNameIgnored: String? = null
        var targetSexIgnored: String? = null
        var targetPhotoIgnored: String? = null
        var newSexIgnored: String? = null
        var createdIgnored: Long = 0
        // Bits 1 through 128 map to indices 0 to 7, so a complete object gives 255.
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
                    // A null photo still sets bit 32; only an absent "t_p" key leaves the bit
                    // clear.
                    targetPhotoIgnored = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), targetPhotoIgnored)
                    flags = flags or 32
                }
                6 -> {
                    // newSex arrives under key "n_s" at index 6 and is marked with bit 64.
                    newSexIgnored = compositeDecoder.decodeStringElement(descriptor, 6)
                    flags = flags or 64
                }
                7 -> {
                    createdIgnored = compositeDecoder.decodeLongElement(descriptor, 7)
                    flags = flags or 128
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)

        // every element is required
        if (255 != (flags and 0xff)) {
            // Example: input without "n_s" leaves flags = 255 − 64 = 191, which fails the check
            // and aborts decoding here.
            throwMissingFieldException(flags, 255, descriptor)
        }

        // Every !! is covered by the flag check; only targetPhoto may be null.
        return SexActionHistoryApiModel(
            id = idIgnored!!,
            targetId = targetIdIgnored!!,
            targetVkId = targetVkIdIgnored!!,
            targetFullName = targetFullNameIgnored!!,
            targetSex = targetSexIgnored!!,
            targetPhoto = targetPhotoIgnored,
            newSex = newSexIgnored!!,
            created = createdIgnored,
        )
    }

    override fun serialize(encoder: Encoder, value: SexActionHistoryApiModel) {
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
        compositeEncoder.encodeStringElement(descriptor, 6, value.newSex)
        compositeEncoder.encodeLongElement(descriptor, 7, value.created)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Empty because the model has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
