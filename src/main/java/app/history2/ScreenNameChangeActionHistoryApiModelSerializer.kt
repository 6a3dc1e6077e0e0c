/*
 * Converts ScreenNameChangeActionHistoryApiModel to and from a nine-element structure named s_n_c.
 * Its two extra string keys, s_n and n_s_n, carry screenName and newScreenName at indices 6 and 7,
 * leaving c at index 8. serialize emits all nine elements in index order. deserialize collects
 * values in whatever order the decoder yields them, sets bit i for element i, and builds the model
 * only when all nine bits (mask 511) are set. Both screen-name keys are plain strings, so swapping
 * their indices in one place but not the others would exchange the values instead of failing.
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
object ScreenNameChangeActionHistoryApiModelSerializer : GeneratedSerializer<ScreenNameChangeActionHistoryApiModel> {
    /**
     * Nine elements are declared, so indices run from 0 to 8 and a complete decode yields seen =
     * 511, which is 2^9 - 1.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("s_n_c", this, 9).also {
        it.addElement("id", false)
        it.addElement("t_id", false)
        it.addElement("t_vk_id", false)
        it.addElement("t_fu_n", false)
        it.addElement("t_s", false)
        it.addElement("t_p", false)
        it.addElement("s_n", false)
        it.addElement("n_s_n", false)
        it.addElement("c", false)
        // Adds a class-level annotation that formats can read from the descriptor's annotations.
        it.pushClassAnnotation(JsonClassDiscriminatorImpl(28))
    }

    /**
     * Indices 6 and 7 are non-null strings and index 8 is the Long for c. The array length must
     * stay at nine to match the descriptor.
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
                stringSerializer,
                Long.serializer()
        )
    }

    /**
     * Writes the elements strictly in index order, so the output's key order follows the
     * descriptor, not the constructor's parameter order.
     */
    override fun serialize(encoder: Encoder, value: ScreenNameChangeActionHistoryApiModel) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.targetId)
            encodeStringElement(descriptor, 2, value.targetVkId)
            encodeStringElement(descriptor, 3, value.targetFullName)
            encodeStringElement(descriptor, 4, value.targetSex)
            encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.targetPhoto)
            encodeStringElement(descriptor, 6, value.screenName)
            encodeStringElement(descriptor, 7, value.newScreenName)
            encodeLongElement(descriptor, 8, value.created)
        }
    }

    override fun deserialize(decoder: Decoder): ScreenNameChangeActionHistoryApiModel {
        return with(decoder.beginStructure(descriptor)) {
            var seen = 0

            var id: String? = null
            var targetId: String? = null
            var targetVkId: String? = null
            var targetFullName: String? = null
            var targetSex: String? = null
            var targetPhoto: String? = null
            var screenName: String? = null
            var newScreenName: String? = null
            var created = 0L

            var stillDecoding = true

            while (stillDecoding) {
                // Each call yields the next element index, or DECODE_DONE at the end. The when
                // branch stores that element's value and sets the bit for its index.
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
                        // Bit 5 is set even if the decoded photo is null. An explicit null counts
                        // as present; only an absent key fails the check.
                        targetPhoto = decodeNullableSerializableElement(descriptor, 5, String.serializer(), targetPhoto)
                        seen = seen or (1 shl 5)
                    }

                    6 -> {
                        screenName = decodeStringElement(descriptor, 6)
                        seen = seen or (1 shl 6)
                    }

                    7 -> {
                        newScreenName = decodeStringElement(descriptor, 7)
                        seen = seen or (1 shl 7)
                    }

                    8 -> {
                        created = decodeLongElement(descriptor, 8)
                        seen = seen or (1 shl 8)
                    }

                    else -> throw UnknownFieldException(index)
                }
            }

            // The object is closed before the mask is tested, so the decoder has consumed it
            // fully.
            endStructure(descriptor)

            // Example: input missing only n_s_n (bit 7, value 128) gives seen = 383. 383 and 511
            // is 383, not 511, so decoding stops with a MissingFieldException naming n_s_n.
            if (511 != (seen and 511)) throwMissingFieldException(seen, 511, descriptor)
            // With the check passed, each String? local except targetPhoto was assigned, so the !!
            // assertions here do not throw.
            ScreenNameChangeActionHistoryApiModel(
                    id = id!!,
                    targetId = targetId!!,
                    targetVkId = targetVkId!!,
                    targetFullName = targetFullName!!,
                    targetSex = targetSex!!,
                    targetPhoto = targetPhoto,
                    screenName = screenName!!,
                    newScreenName = newScreenName!!,
                    created = created
            )
        }
    }
}
