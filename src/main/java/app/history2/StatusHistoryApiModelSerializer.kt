/*
 * Converts StatusSetActionHistoryApiModel to and from an eight-element structure named st_s. It
 * uses the shared six leading keys, plus n_st for newStatus at index 6 and c for created at index
 * 7. The descriptor and childSerializers agree on those indices. serialize writes in that order,
 * and deserialize reads in any order, tracking arrivals as bits 0 to 7 of an Int. It constructs
 * the model only when every bit is set, giving 255. Unlike the other serializers in this package,
 * the class annotation pushed on its descriptor is a StatusArgument.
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
object StatusHistoryApiModelSerializer : GeneratedSerializer<StatusSetActionHistoryApiModel> {
    /**
     * 8 is the element count and must match the addElement calls, the childSerializers length and
     * the mask width in deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("st_s", this, 8).also {
        it.addElement("id", false)
        it.addElement("t_id", false)
        it.addElement("t_vk_id", false)
        it.addElement("t_fu_n", false)
        it.addElement("t_s", false)
        it.addElement("t_p", false)
        it.addElement("n_st", false)
        it.addElement("c", false)
        // The annotation is attached to the descriptor, where formats and any code reading
        // descriptor.annotations can find it.
        it.pushClassAnnotation(StatusArgument(6))
    }

    /**
     * Only index 5 may be null. n_st at index 6 is a required non-null string.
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

    override fun serialize(encoder: Encoder, value: StatusSetActionHistoryApiModel) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.targetId)
            encodeStringElement(descriptor, 2, value.targetVkId)
            encodeStringElement(descriptor, 3, value.targetFullName)
            encodeStringElement(descriptor, 4, value.targetSex)
            encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.targetPhoto)
            encodeStringElement(descriptor, 6, value.newStatus)
            encodeLongElement(descriptor, 7, value.created)
        }
    }

    override fun deserialize(decoder: Decoder): StatusSetActionHistoryApiModel {
        return with(decoder.beginStructure(descriptor)) {
            // seen starts empty and gains one bit per element decoded. A repeated key sets an
            // already set bit and leaves the mask unchanged.
            var seen = 0

            var id: String? = null
            var targetId: String? = null
            var targetVkId: String? = null
            var targetFullName: String? = null
            var targetSex: String? = null
            var targetPhoto: String? = null
            var newStatus: String? = null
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
                        // Bit 5 is set whether the photo decodes to a value or to null. Only
                        // leaving out the t_p key fails the check.
                        targetPhoto = decodeNullableSerializableElement(descriptor, 5, String.serializer(), targetPhoto)
                        seen = seen or (1 shl 5)
                    }

                    6 -> {
                        newStatus = decodeStringElement(descriptor, 6)
                        seen = seen or (1 shl 6)
                    }

                    7 -> {
                        created = decodeLongElement(descriptor, 7)
                        seen = seen or (1 shl 7)
                    }

                    else -> throw UnknownFieldException(index)
                }
            }

            // The structure is ended before the mask is tested, so the decoder has consumed the
            // whole object.
            endStructure(descriptor)

            // Example: input without both c and n_st gives seen = 255 - 128 - 64 = 63. 63 is not
            // 255, so throwMissingFieldException reports both missing keys.
            if (255 != (seen and 255)) throwMissingFieldException(seen, 255, descriptor)
            // Once the check passes, every String? local except targetPhoto was assigned by
            // decodeStringElement, so the !! assertions hold.
            StatusSetActionHistoryApiModel(
                    id = id!!,
                    targetId = targetId!!,
                    targetVkId = targetVkId!!,
                    targetFullName = targetFullName!!,
                    targetSex = targetSex!!,
                    targetPhoto = targetPhoto,
                    newStatus = newStatus!!,
                    created = created
            )
        }
    }
}
