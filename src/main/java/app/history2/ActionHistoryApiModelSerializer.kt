/*
 * Converts ClosedIsClosedActionHistoryApiModel to and from a seven-element structure named "c".
 * The descriptor fixes each key's index, and childSerializers lists the element serializers in
 * that same order. deserialize and serialize both switch on those indices, so all four must stay
 * aligned. deserialize collects values into locals and marks each one in a bit of flags. It
 * constructs the model only when all seven bits are present. serialize writes all seven elements
 * in index order, with created last.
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
internal object ActionHistoryApiModelSerializer : GeneratedSerializer<ClosedIsClosedActionHistoryApiModel> {
    /**
     * The index order differs from the constructor order: created is index 6 under key "c", after
     * the five target keys and "t_p".
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("c", this, 7).apply {
            addElement("id", isOptional = false)
            addElement("t_id", isOptional = false)
            addElement("t_vk_id", isOptional = false)
            addElement("t_fu_n", isOptional = false)
            addElement("t_s", isOptional = false)
            // "t_p" is declared non-optional although its value is nullable, so the key must
            // appear even when there is no photo.
            addElement("t_p", isOptional = false)
            addElement("c", isOptional = false)

            // Attaches ActionHistoryApiModelSerializerArgument(7) to the descriptor as a class
            // annotation.
            pushClassAnnotation(ActionHistoryApiModelSerializerArgument(7))
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            Long.serializer(),
        )

    override fun deserialize(decoder: Decoder): ClosedIsClosedActionHistoryApiModel {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)

        var idIgnored: String? = null
        var createdIgnored: Long = 0
        var targetIdIgnored: String? = null
        var targetVkIdIgnored: String? = null
        var targetFullNameIgnored: String? = null
        var targetSexIgnored: String? = null
        var targetPhotoIgnored: String? = null
        // Bits 1, 2, 4, 8, 16, 32 and 64 stand for indices 0 to 6, so a complete read yields 127.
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
                    // A null photo still sets bit 32. An explicit null therefore counts as
                    // present, while a missing "t_p" key does not.
                    targetPhotoIgnored = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), targetPhotoIgnored)
                    flags = flags or 32
                }
                6 -> {
                    createdIgnored = compositeDecoder.decodeLongElement(descriptor, 6)
                    flags = flags or 64
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)

        // every element is required
        if (127 != (flags and 0x7f)) {
            // For example, input lacking only "t_s" leaves flags = 127 − 16 = 111, which fails the
            // check and stops decoding here.
            throwMissingFieldException(flags, 127, descriptor)
        }

        // Arguments are passed by name, so the index order above need not match the constructor
        // order. Every !! is covered by the flag check, and only targetPhoto may be null.
        return ClosedIsClosedActionHistoryApiModel(
            id = idIgnored!!,
            created = createdIgnored,
            targetId = targetIdIgnored!!,
            targetVkId = targetVkIdIgnored!!,
            targetFullName = targetFullNameIgnored!!,
            targetSex = targetSexIgnored!!,
            targetPhoto = targetPhotoIgnored,
        )
    }

    override fun serialize(encoder: Encoder, value: ClosedIsClosedActionHistoryApiModel) {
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
        compositeEncoder.encodeLongElement(descriptor, 6, value.created)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Empty because the model has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
