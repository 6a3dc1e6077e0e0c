/*
 * Converts AddPageEventGroupHistoryApiModel to and from a kotlinx.serialization format by hand,
 * using eleven indexed elements. It has no gr_i_c element, so created sits at index 10. Decoding
 * records each element it reads in a bitmask and builds the model only when all eleven bits are
 * set. Encoding writes the elements back in the same index order.
 */
package api.grouphistory

import app.lanneria.JsonDiscriminatorAnnotation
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object AddPostGroupHistoryApiModelSerializer : GeneratedSerializer<AddPageEventGroupHistoryApiModel> {
    /**
     * Serial name a_p with eleven elements. Indices run 0 to 10 in addElement order, and false
     * makes every key required on input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("a_p", this, 11).apply {
        addElement("id", false)
        addElement("t_id", false)
        addElement("t_vk_id", false)
        addElement("t_fu_n", false)
        addElement("t_s", false)
        addElement("t_p", false)
        addElement("gr_vk_id", false)
        addElement("gr_s_n", false)
        addElement("gr_ti", false)
        addElement("gr_p", false)
        addElement("c", false)
        // Stores a JsonDiscriminatorAnnotation with value 7 among the descriptor's class
        // annotations, distinct from the 6 and 12 used by the sibling serializers.
        pushClassAnnotation(JsonDiscriminatorAnnotation(7))
    }

    /**
     * Must follow descriptor index order. String? properties at 5, 7 and 9 get nullable wrappers,
     * and the last entry is the Long serializer for c.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(stringSerializer, stringSerializer, stringSerializer,
                stringSerializer, stringSerializer, stringSerializer.nullable,
                stringSerializer, stringSerializer.nullable, stringSerializer,
                stringSerializer.nullable, Long.serializer())
    }

    override fun deserialize(decoder: Decoder): AddPageEventGroupHistoryApiModel {
        val descriptor = descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        var id: String? = null
        var targetId: String? = null
        var targetVkId: String? = null
        var targetFullName: String? = null
        var targetSex: String? = null
        var targetPhoto: String? = null
        var groupVkId: String? = null
        var groupScreenName: String? = null
        var groupTitle: String? = null
        var groupPhoto: String? = null
        var created = 0L
        // Element i sets bit 1 shl i, so after all eleven are read the mask is 0x7ff.
        var seen = 0
        while (true) {
            // Elements can come in any order the decoder reports; an index above 10 throws
            // UnknownFieldException.
            when (val elementIndex = beginStructure.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> { id = beginStructure.decodeStringElement(descriptor, 0); seen = seen or 1 }
                1 -> { targetId = beginStructure.decodeStringElement(descriptor, 1); seen = seen or 2 }
                2 -> { targetVkId = beginStructure.decodeStringElement(descriptor, 2); seen = seen or 4 }
                3 -> { targetFullName = beginStructure.decodeStringElement(descriptor, 3); seen = seen or 0x8 }
                4 -> { targetSex = beginStructure.decodeStringElement(descriptor, 4); seen = seen or 0x10 }
                // An explicit null still counts as present because the bit is set; only a missing
                // key leaves 0x20 clear.
                5 -> { targetPhoto = beginStructure.decodeNullableSerializableElement(descriptor, 5, String.serializer(), targetPhoto); seen = seen or 0x20 }
                6 -> { groupVkId = beginStructure.decodeStringElement(descriptor, 6); seen = seen or 0x40 }
                7 -> { groupScreenName = beginStructure.decodeNullableSerializableElement(descriptor, 7, String.serializer(), groupScreenName); seen = seen or 0x80 }
                8 -> { groupTitle = beginStructure.decodeStringElement(descriptor, 8); seen = seen or 0x100 }
                9 -> { groupPhoto = beginStructure.decodeNullableSerializableElement(descriptor, 9, String.serializer(), groupPhoto); seen = seen or 0x200 }
                10 -> { created = beginStructure.decodeLongElement(descriptor, 10); seen = seen or 0x400 }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        beginStructure.endStructure(descriptor)
        // All eleven elements are required
        if ((seen and 0x7ff) != 2047) {
            // If c is missing, seen stops at 0x3ff, which is 1023 and not 2047, so this throws
            // with the mask and the descriptor to name what is absent.
            throwMissingFieldException(seen, 2047, descriptor)
        }
        // Every !! applies to an element whose bit the check above confirmed, and
        // decodeStringElement only ever assigns a String. The nullable values may still be null.
        return AddPageEventGroupHistoryApiModel(id!!, targetId!!, targetVkId!!, targetFullName!!, targetSex!!,
                targetPhoto, groupVkId!!, groupScreenName, groupTitle!!, groupPhoto, created)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    /**
     * Emits all eleven elements in index order, with c last at index 10. Null photos and screen
     * names go through encodeNullableSerializableElement.
     */
    override fun serialize(encoder: Encoder, value: AddPageEventGroupHistoryApiModel) {
        val descriptor = descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeStringElement(descriptor, 0, value.id)
        beginStructure.encodeStringElement(descriptor, 1, value.targetId)
        beginStructure.encodeStringElement(descriptor, 2, value.targetVkId)
        beginStructure.encodeStringElement(descriptor, 3, value.targetFullName)
        beginStructure.encodeStringElement(descriptor, 4, value.targetSex)
        val stringSerializer = String.serializer()
        beginStructure.encodeNullableSerializableElement(descriptor, 5, stringSerializer, value.targetPhoto)
        beginStructure.encodeStringElement(descriptor, 6, value.groupVkId)
        beginStructure.encodeNullableSerializableElement(descriptor, 7, stringSerializer, value.groupScreenName)
        beginStructure.encodeStringElement(descriptor, 8, value.groupTitle)
        beginStructure.encodeNullableSerializableElement(descriptor, 9, stringSerializer, value.groupPhoto)
        beginStructure.encodeLongElement(descriptor, 10, value.created)
        beginStructure.endStructure(descriptor)
    }
}
