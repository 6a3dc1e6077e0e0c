/*
 * Converts RemoveSolroToApiModel to and from an eleven-key object with short names: six target
 * keys, four friend keys and a creation time. The descriptor owns the key list. deserialize reads
 * keys in any order and marks each one in an 11-bit mask, then throws if any mark is missing
 * before it builds the model. serialize emits every key in ascending index order, so its output
 * always passes that mask check.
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
 * Hand-written serializer for RemoveSolroToApiModel. Element indices 0..10 are shared by the
 * descriptor, childSerializers, deserialize and serialize, so all four must change together.
 */
@OptIn(InternalSerializationApi::class)
object RemoveSolroToSerializer : GeneratedSerializer<RemoveSolroToApiModel> {

    /**
     * Serial name "r". The count 11 must equal the addElement calls below, which assign indices 0
     * through 10 in call order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("r", this, 11).apply {

        addElement("id", false)

        addElement("t_id", false)

        addElement("t_vk_id", false)

        addElement("t_fu_n", false)

        addElement("t_s", false)

        // Required key with a nullable value: "t_p" must be present, but it may hold null.
        addElement("t_p", false)

        addElement("fr_vk_id", false)

        addElement("fr_fu_n", false)

        addElement("fr_s", false)

        // Like "t_p", the "fr_p" key is required even though friendPhoto may be null.
        addElement("fr_p", false)

        addElement("c", false)

        // Adds a class-level annotation that formats can read through the descriptor's annotations
        // list.
        pushClassAnnotation(JsonClassDiscriminatorImpl(29))

    }

    /**
     * The descriptor draws its element descriptors from this array. Entries 5 and 9 are nullable
     * to match targetPhoto and friendPhoto.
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

    override fun deserialize(decoder: Decoder): RemoveSolroToApiModel {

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

        // The 0 is a placeholder that is never returned, because a missing "c" fails the mask
        // check first.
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

            // Index 10 sets bit 0x400, the highest bit in the 0x7ff mask. A repeated key
            // overwrites the variable and leaves the mask unchanged.
            seen = seen or (1 shl index)
        }

        input.endStructure(desc)

        // Every element is required; report the ones the input lacked.
        if ((seen and 0x7ff) != 0x7ff) {
            // For example, input lacking only "fr_p" (index 9, bit 0x200) gives seen 0x5ff, so the
            // exception reports fr_p.
            throwMissingFieldException(seen, 0x7ff, desc)
        }

        // The mask check has already proved that each string element was decoded, so none of the
        // !! calls can throw.
        return RemoveSolroToApiModel(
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
     * Writes all eleven elements in index order. The two photo fields go through the nullable
     * element call so that null values pass to the encoder.
     */
    override fun serialize(encoder: Encoder, value: RemoveSolroToApiModel) = with(encoder) {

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
