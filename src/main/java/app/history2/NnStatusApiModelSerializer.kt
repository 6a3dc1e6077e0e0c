/*
 * Converts NicknameSetActionHistoryApiModel to and from an eight-element structure named nn_s. It
 * uses the six leading keys shared with the other history serializers in this package, then n_nn,
 * carrying newNickname, at index 6 and c at index 7. serialize writes the elements in index order.
 * deserialize reads them in any order, records element i as bit i of an Int, and constructs the
 * model only when the mask equals 255, meaning all eight keys arrived. Placing n_nn before c puts
 * c at index 7, so the descriptor, childSerializers, the encode and decode indices and the mask
 * must stay in step.
 */
package app.history2

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object NnStatusApiModelSerializer : GeneratedSerializer<NicknameSetActionHistoryApiModel> {
    /**
     * The element count 8 matches the eight addElement calls below. The mask 255 in deserialize is
     * 2^8 - 1 for the same count.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("nn_s", this, 8).also {
        it.addElement("id", false)
        it.addElement("t_id", false)
        it.addElement("t_vk_id", false)
        it.addElement("t_fu_n", false)
        it.addElement("t_s", false)
        it.addElement("t_p", false)
        // n_nn sits at index 6, ahead of c, so in this serializer created is written and read at
        // index 7.
        it.addElement("n_nn", false)
        it.addElement("c", false)
        it.pushClassAnnotation(JsonClassDiscriminatorImpl(20))
    }

    /**
     * Index 6 is a plain string, so newNickname cannot be null, unlike targetPhoto at index 5.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf<KSerializer<*>>(
                stringSerializer,
                stringSerializer,
                stringSerializer,
                stringSerializer,
                stringSerializer,
                stringSerializer.nullable,
                stringSerializer,
                Long.serializer()
        )
    }

    override fun serialize(encoder: Encoder, value: NicknameSetActionHistoryApiModel) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.targetId)
            encodeStringElement(descriptor, 2, value.targetVkId)
            encodeStringElement(descriptor, 3, value.targetFullName)
            encodeStringElement(descriptor, 4, value.targetSex)
            encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.targetPhoto)
            encodeStringElement(descriptor, 6, value.newNickname)
            encodeLongElement(descriptor, 7, value.created)
        }
    }

    override fun deserialize(decoder: Decoder): NicknameSetActionHistoryApiModel {
        return with(decoder.beginStructure(descriptor)) {
            // Eight bits are tracked here, 0 through 7, one per element.
            var seen = 0

            var id: String? = null
            var targetId: String? = null
            var targetVkId: String? = null
            var targetFullName: String? = null
            var targetSex: String? = null
            var targetPhoto: String? = null
            var newNickname: String? = null
            var created = 0L

            var stillDecoding = true

            while (stillDecoding) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> stillDecoding = false

                    0 -> {
                        id = decodeStringElement(descriptor, 0)
                        seen = seen or (1 shl 0)
                    }

                    1 -> {
                        targetId = decodeStringElement(descriptor, 1)
                        seen = seen or (1 shl 1)
                    }

                    2 -> {
                        targetVkId = decodeStringElement(descriptor, 2)
                        seen = seen or (1 shl 2)
                    }

                    3 -> {
                        targetFullName = decodeStringElement(descriptor, 3)
                        seen = seen or (1 shl 3)
                    }

                    4 -> {
                        targetSex = decodeStringElement(descriptor, 4)
                        seen = seen or (1 shl 4)
                    }

                    5 -> {
                        // An explicit null for t_p still sets bit 5. Only a missing t_p key leaves
                        // it clear.
                        targetPhoto = decodeNullableSerializableElement(descriptor, 5, String.serializer(), targetPhoto)
                        seen = seen or (1 shl 5)
                    }

                    6 -> {
                        newNickname = decodeStringElement(descriptor, 6)
                        seen = seen or (1 shl 6)
                    }

                    7 -> {
                        created = decodeLongElement(descriptor, 7)
                        seen = seen or (1 shl 7)
                    }

                    else -> throw UnknownFieldException(index)
                }
            }

            // Closing the structure first lets the decoder finish the object. The missing-key
            // check runs afterwards on the collected bits.
            endStructure(descriptor)

            // Example: input with every key but n_nn gives seen = 255 - 64 = 191. 191 and 255 is
            // 191, not 255, so the call throws and names n_nn.
            if (255 != (seen and 255)) throwMissingFieldException(seen, 255, descriptor)
            // All bits set means each String? local was assigned by decodeStringElement, so none
            // of the !! assertions can fail here.
            NicknameSetActionHistoryApiModel(
                    id = id!!,
                    targetId = targetId!!,
                    targetVkId = targetVkId!!,
                    targetFullName = targetFullName!!,
                    targetSex = targetSex!!,
                    targetPhoto = targetPhoto,
                    newNickname = newNickname!!,
                    created = created
            )
        }
    }
}
