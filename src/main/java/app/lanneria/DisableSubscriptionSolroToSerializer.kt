/*
 * Converts DisableSubscriptionSolroToApiModel to and from a seven-key object with short key names.
 * The descriptor defines the keys. deserialize accepts them in any order the decoder yields,
 * records each arrival in a bitmask and rejects input where any key is absent. serialize always
 * writes all seven in index order.
 */
package app.lanneria

import app.history2.JsonClassDiscriminatorImpl
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Hand-written serializer for DisableSubscriptionSolroToApiModel. Indices 0..6 must line up
 * across the descriptor, childSerializers, deserialize and serialize.
 */
@OptIn(InternalSerializationApi::class)
object DisableSubscriptionSolroToSerializer : GeneratedSerializer<DisableSubscriptionSolroToApiModel> {

    /**
     * Serial name "d_s". The count 7 must equal the number of addElement calls below, because it
     * sizes the descriptor's element tables.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("d_s", this, 7).apply {

        addElement("id", false)

        addElement("t_id", false)

        addElement("t_vk_id", false)

        addElement("t_fu_n", false)

        addElement("t_s", false)

        // Declared non-optional even though the value is nullable, so the key must appear in the
        // input, but it may carry null.
        addElement("t_p", false)

        addElement("c", false)

        // Adds a class-level annotation that formats can read through the descriptor's annotations
        // list.
        pushClassAnnotation(JsonClassDiscriminatorImpl(24))

    }

    /**
     * The descriptor builds its element descriptors from this array, so entry 5 has to stay
     * nullable to match targetPhoto.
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

    override fun deserialize(decoder: Decoder): DisableSubscriptionSolroToApiModel {

        var index: Int

        val desc = descriptor

        val input = decoder.beginStructure(desc)

        var seen = 0

        var id: String? = null

        var targetId: String? = null

        var targetVkId: String? = null

        var targetFullName: String? = null

        var targetSex: String? = null

        var targetPhoto: String? = null

        // The 0 is only a placeholder: if "c" is absent, the mask check throws before this value
        // is used.
        var created: Long = 0

        while (true) {

            index = input.decodeElementIndex(desc)

            if (index == CompositeDecoder.DECODE_DONE) {
                break
            }

            when (index) {
                0 -> id = input.decodeStringElement(desc, index)
                1 -> targetId = input.decodeStringElement(desc, index)
                2 -> targetVkId = input.decodeStringElement(desc, index)
                3 -> targetFullName = input.decodeStringElement(desc, index)
                4 -> targetSex = input.decodeStringElement(desc, index)
                5 -> targetPhoto = input.decodeNullableSerializableElement(desc, index, String.serializer(), targetPhoto)
                6 -> created = input.decodeLongElement(desc, index)
                else -> throw UnknownFieldException(index)
            }

            // Sets the bit for this key. A repeated key overwrites the variable and sets the same
            // bit again, so the later value wins.
            seen = seen or (1 shl index)
        }

        input.endStructure(desc)

        // Every element is required; report the ones the input lacked.
        if ((seen and 0x7f) != 0x7f) {
            // For example, input without "t_p" leaves seen at 0x5f instead of 0x7f, so the
            // exception names t_p.
            throwMissingFieldException(seen, 0x7f, desc)
        }

        // These !! calls cannot fail, because passing the mask check means each string element was
        // decoded.
        return DisableSubscriptionSolroToApiModel(
            id = id!!,
            targetId = targetId!!,
            targetVkId = targetVkId!!,
            targetFullName = targetFullName!!,
            targetSex = targetSex!!,
            targetPhoto = targetPhoto,
            created = created
        )
    }

    override fun serialize(encoder: Encoder, value: DisableSubscriptionSolroToApiModel) = with(encoder) {

        val output = beginStructure(descriptor)

        output.encodeStringElement(descriptor, 0, value.id)

        output.encodeStringElement(descriptor, 1, value.targetId)

        output.encodeStringElement(descriptor, 2, value.targetVkId)

        output.encodeStringElement(descriptor, 3, value.targetFullName)

        output.encodeStringElement(descriptor, 4, value.targetSex)

        output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.targetPhoto)

        output.encodeLongElement(descriptor, 6, value.created)

        output.endStructure(descriptor)
    }
}
