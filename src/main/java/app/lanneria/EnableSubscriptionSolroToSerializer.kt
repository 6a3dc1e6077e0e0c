/*
 * Converts EnableSubscriptionSolroToApiModel to and from a seven-key object with short key names.
 * deserialize loops over whatever keys the decoder reports and notes each in a bitmask. After the
 * structure ends, it throws if any key was missing, and otherwise builds the model. serialize
 * writes every element in index order between beginStructure and endStructure.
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
 * Hand-written serializer for EnableSubscriptionSolroToApiModel. Its seven elements mirror
 * the disable event under serial name "e_s", so indices must stay aligned across all four members.
 */
@OptIn(InternalSerializationApi::class)
object EnableSubscriptionSolroToSerializer : GeneratedSerializer<EnableSubscriptionSolroToApiModel> {

    /**
     * The element count 7 must match the seven addElement calls. The keys get indices in the order
     * they are added, from 0 to 6.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("e_s", this, 7).apply {

        addElement("id", false)

        addElement("t_id", false)

        addElement("t_vk_id", false)

        addElement("t_fu_n", false)

        addElement("t_s", false)

        // Non-optional means the key itself is required, although a null value is accepted for it.
        addElement("t_p", false)

        addElement("c", false)

        // Adds a class-level annotation that formats can read through the descriptor's annotations
        // list.
        pushClassAnnotation(JsonClassDiscriminatorImpl(25))

    }

    /**
     * The descriptor reads this array to get its element descriptors, so the order and the
     * nullability of entry 5 must follow the indices above.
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

    override fun deserialize(decoder: Decoder): EnableSubscriptionSolroToApiModel {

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

        // The 0 is never returned on its own: a missing "c" leaves bit 6 clear and the check below
        // throws first.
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

            // For example, decoding "t_s" gives index 4 and adds 0x10 to seen. Duplicates set the
            // same bit, and their later value replaces the earlier one.
            seen = seen or (1 shl index)
        }

        input.endStructure(desc)

        // Every element is required; report the ones the input lacked.
        if ((seen and 0x7f) != 0x7f) {
            // For example, input lacking only "c" yields seen 0x3f rather than 0x7f, and the
            // exception lists c.
            throwMissingFieldException(seen, 0x7f, desc)
        }

        // The mask check above guarantees that every non-null string was assigned, so the !! calls
        // hold.
        return EnableSubscriptionSolroToApiModel(
            id = id!!,
            targetId = targetId!!,
            targetVkId = targetVkId!!,
            targetFullName = targetFullName!!,
            targetSex = targetSex!!,
            targetPhoto = targetPhoto,
            created = created
        )
    }

    /**
     * Writes all seven elements unconditionally in index order. targetPhoto goes through the
     * nullable element call so that null is passed to the encoder.
     */
    override fun serialize(encoder: Encoder, value: EnableSubscriptionSolroToApiModel) = with(encoder) {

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
