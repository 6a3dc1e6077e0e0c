/*
 * Converts ShowSolroToApiModel to and from an eleven-key object that pairs target fields with
 * friend fields and a creation time. deserialize loops until DECODE_DONE and stores each key's
 * value in a local. It tracks the seen keys in a bitmask, ends the structure and throws if the
 * mask is incomplete. serialize writes each element in index order and closes the structure.
 */
package app.lanneria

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
 * Hand-written serializer for ShowSolroToApiModel. It uses the same eleven-element layout as
 * the remove event under serial name "s", so the indices must match in all four members.
 */
@OptIn(InternalSerializationApi::class)
object ShowSolroToSerializer : GeneratedSerializer<ShowSolroToApiModel> {

    /**
     * Serial name "s". The count 11 must equal the addElement calls that follow, since their call
     * order sets indices 0 through 10.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("s", this, 11).apply {

        addElement("id", false)

        addElement("t_id", false)

        addElement("t_vk_id", false)

        addElement("t_fu_n", false)

        addElement("t_s", false)

        // The "t_p" key must be present even though its value may be null.
        addElement("t_p", false)

        addElement("fr_vk_id", false)

        addElement("fr_fu_n", false)

        addElement("fr_s", false)

        // "fr_p" is required in the same way, while still accepting null.
        addElement("fr_p", false)

        addElement("c", false)

        // Adds a JsonDiscriminatorAnnotation to the class annotations exposed by this descriptor.
        pushClassAnnotation(JsonDiscriminatorAnnotation(0))

    }

    /**
     * The descriptor takes its element descriptors from this array, so it must follow the index
     * order above, with entries 5 and 9 nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        Long.serializer()
    )

    override fun deserialize(decoder: Decoder): ShowSolroToApiModel {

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

        var friendVkId: String? = null

        var friendFullName: String? = null

        var friendSex: String? = null

        var friendPhoto: String? = null

        // The 0 is never returned on its own: if "c" never arrives, bit 10 stays clear and the
        // check throws.
        var created: Long = 0

        while (true) {

            index = input.decodeElementIndex(desc)

            if (index == CompositeDecoder.DECODE_DONE) {
                break
            }

            // Any index outside 0..10 that is not DECODE_DONE raises UnknownFieldException.
            when (index) {
                0 -> id = input.decodeStringElement(desc, index)
                1 -> targetId = input.decodeStringElement(desc, index)
                2 -> targetVkId = input.decodeStringElement(desc, index)
                3 -> targetFullName = input.decodeStringElement(desc, index)
                4 -> targetSex = input.decodeStringElement(desc, index)
                5 -> targetPhoto = input.decodeNullableSerializableElement(desc, index, String.serializer(), targetPhoto)
                6 -> friendVkId = input.decodeStringElement(desc, index)
                7 -> friendFullName = input.decodeStringElement(desc, index)
                8 -> friendSex = input.decodeStringElement(desc, index)
                9 -> friendPhoto = input.decodeNullableSerializableElement(desc, index, String.serializer(), friendPhoto)
                10 -> created = input.decodeLongElement(desc, index)
                else -> throw UnknownFieldException(index)
            }

            // For example, "fr_vk_id" arrives as index 6 and adds 0x40. A repeated key overwrites
            // its value without changing the mask.
            seen = seen or (1 shl index)
        }

        input.endStructure(desc)

        // Every element is required; report the ones the input lacked.
        if ((seen and 0x7ff) != 0x7ff) {
            // For example, input missing only "c" leaves seen at 0x3ff instead of 0x7ff, so the
            // exception names c.
            throwMissingFieldException(seen, 0x7ff, desc)
        }

        // Reaching this point means every required string was decoded, so the !! calls succeed.
        return ShowSolroToApiModel(
            id = id!!,
            targetId = targetId!!,
            targetVkId = targetVkId!!,
            targetFullName = targetFullName!!,
            targetSex = targetSex!!,
            targetPhoto = targetPhoto,
            friendVkId = friendVkId!!,
            friendFullName = friendFullName!!,
            friendSex = friendSex!!,
            friendPhoto = friendPhoto,
            created = created
        )
    }

    /**
     * Emits all eleven keys unconditionally. The photo fields use the nullable element call so
     * that a null value reaches the encoder as null.
     */
    override fun serialize(encoder: Encoder, value: ShowSolroToApiModel) = with(encoder) {

        val output = beginStructure(descriptor)

        output.encodeStringElement(descriptor, 0, value.id)

        output.encodeStringElement(descriptor, 1, value.targetId)

        output.encodeStringElement(descriptor, 2, value.targetVkId)

        output.encodeStringElement(descriptor, 3, value.targetFullName)

        output.encodeStringElement(descriptor, 4, value.targetSex)

        output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.targetPhoto)

        output.encodeStringElement(descriptor, 6, value.friendVkId)

        output.encodeStringElement(descriptor, 7, value.friendFullName)

        output.encodeStringElement(descriptor, 8, value.friendSex)

        output.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.friendPhoto)

        output.encodeLongElement(descriptor, 10, value.created)

        output.endStructure(descriptor)
    }
}
