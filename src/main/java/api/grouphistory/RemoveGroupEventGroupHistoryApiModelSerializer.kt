/*
 * Hand-written kotlinx.serialization serializer for RemoveGroupEventGroupHistoryApiModel, covering
 * twelve elements at indices 0 to 11. The descriptor order defines the indices. Deserialize
 * matches on them, serialize writes them, and childSerializers lists a type for each in that
 * order, so a field can only be added or moved by changing all four places together. Decoding
 * collects values in any order, marks each received index in a bitmask, and fails unless all
 * twelve bits are set. Only then does it call the constructor positionally.
 */
package api.grouphistory

import app.lanneria.JsonDiscriminatorAnnotation
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object RemoveGroupEventGroupHistoryApiModelSerializer : GeneratedSerializer<RemoveGroupEventGroupHistoryApiModel> {
    /**
     * The serial name is "r_g" with 12 elements; this supplies the element types through
     * childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "r_g",
        this,
        12
    ).apply {
        // All twelve elements are non-optional, and each one's position is the index used by the
        // when branches and the encode calls.
        addElement("id", false)
        addElement("t_id", false)
        addElement("t_vk_id", false)
        addElement("t_fu_n", false)
        addElement("t_s", false)
        // t_p, gr_s_n and gr_p must appear, but their values may be null.
        addElement("t_p", false)
        addElement("gr_vk_id", false)
        addElement("gr_s_n", false)
        addElement("gr_ti", false)
        addElement("gr_p", false)
        // gr_i_c is a required plain string, not a Boolean.
        addElement("gr_i_c", false)
        addElement("c", false)
        // Attaches a JsonDiscriminatorAnnotation carrying 13 to the descriptor's class
        // annotations.
        pushClassAnnotation(JsonDiscriminatorAnnotation(13))
    }

    override fun deserialize(decoder: Decoder): RemoveGroupEventGroupHistoryApiModel {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // The holders start as null. The bitmask, not a null check, decides whether each key
        // arrived, because the nullable elements may legitimately decode to null.
        var idV : String? = null
        var targetIdV : String? = null
        var targetVkIdV : String? = null
        var targetFullNameV : String? = null
        var targetSexV : String? = null
        var targetPhotoV : String? = null
        var groupVkIdV : String? = null
        var groupScreenNameV : String? = null
        var groupTitleV : String? = null
        var groupPhotoV : String? = null
        var groupIsClosedV : String? = null
        var createdV : Long? = null
        // one bit per element index that was read
        var seenFields = 0

        // Holds the flag that ends the loop once the format reports DECODE_DONE.
        val loopDecoder = object {
            var done = false
        }

        while (!loopDecoder.done) {
            // Each branch sets bit 1 shl index, so gr_ti at index 8 sets 0x100. Any index outside
            // 0 to 11 throws UnknownFieldException.
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                DECODE_DONE -> loopDecoder.done = true
                0 -> { idV = compositeDecoder.decodeStringElement(descriptor, elementIndex); seenFields = seenFields or 0x1 }
                1 -> { targetIdV = compositeDecoder.decodeStringElement(descriptor, elementIndex); seenFields = seenFields or 0x2 }
                2 -> { targetVkIdV = compositeDecoder.decodeStringElement(descriptor, elementIndex); seenFields = seenFields or 0x4 }
                3 -> { targetFullNameV = compositeDecoder.decodeStringElement(descriptor, elementIndex); seenFields = seenFields or 0x8 }
                4 -> { targetSexV = compositeDecoder.decodeStringElement(descriptor, elementIndex); seenFields = seenFields or 0x10 }
                // The nullable string serializer lets an explicit null through. A repeated key
                // overwrites the earlier value, and its bit is already set.
                5 -> { targetPhotoV = compositeDecoder.decodeNullableSerializableElement(descriptor,elementIndex, StringSerializer.nullable, targetPhotoV); seenFields = seenFields or 0x20 }
                6 -> { groupVkIdV = compositeDecoder.decodeStringElement(descriptor, elementIndex); seenFields = seenFields or 0x40 }
                7 -> { groupScreenNameV = compositeDecoder.decodeNullableSerializableElement(descriptor,elementIndex, StringSerializer.nullable, groupScreenNameV); seenFields = seenFields or 0x80 }
                8 -> { groupTitleV = compositeDecoder.decodeStringElement(descriptor, elementIndex); seenFields = seenFields or 0x100 }
                9 -> { groupPhotoV = compositeDecoder.decodeNullableSerializableElement(descriptor,elementIndex, StringSerializer.nullable, groupPhotoV); seenFields = seenFields or 0x200 }
                10 -> { groupIsClosedV = compositeDecoder.decodeStringElement(descriptor, elementIndex); seenFields = seenFields or 0x400 }
                11 -> { createdV = compositeDecoder.decodeLongElement(descriptor, elementIndex); seenFields = seenFields or 0x800 }

                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // The structure is closed after the loop ends and before the required-field check.
        compositeDecoder.endStructure(descriptor)
        // every element is required
        if (4095 != (seenFields and 0xfff)) {
            // Twelve bits give the mask 0xfff = 4095. With gr_i_c (index 10, bit 0x400) absent,
            // seenFields is 4095 - 1024 = 3071, so decoding fails and the exception reports the
            // absent element.
            throwMissingFieldException(seenFields, 4095, descriptor)
        }
        // The passed mask check ensures that every non-null holder was set, so the !! calls are
        // safe here; targetPhotoV, groupScreenNameV and groupPhotoV go in as they are.
        return RemoveGroupEventGroupHistoryApiModel(idV!!, targetIdV!!, targetVkIdV!!, targetFullNameV!!, targetSexV!!, targetPhotoV, groupVkIdV!!, groupScreenNameV, groupTitleV!!, groupPhotoV, groupIsClosedV!!, createdV!!)
    }
    /**
     * Writes all twelve elements in index order, encoding the three nullable ones through the
     * nullable serializer even when they are null.
     */
    override fun serialize(encoder: Encoder, value: RemoveGroupEventGroupHistoryApiModel) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.id)
        compositeEncoder.encodeStringElement(descriptor, 1, value.targetId)
        compositeEncoder.encodeStringElement(descriptor, 2, value.targetVkId)
        compositeEncoder.encodeStringElement(descriptor, 3, value.targetFullName)
        compositeEncoder.encodeStringElement(descriptor, 4, value.targetSex)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 5, StringSerializer.nullable, value.targetPhoto)
        compositeEncoder.encodeStringElement(descriptor, 6, value.groupVkId)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 7, StringSerializer.nullable, value.groupScreenName)
        compositeEncoder.encodeStringElement(descriptor, 8, value.groupTitle)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 9, StringSerializer.nullable, value.groupPhoto)
        compositeEncoder.encodeStringElement(descriptor, 10, value.groupIsClosed)
        compositeEncoder.encodeLongElement(descriptor, 11, value.created)
        compositeEncoder.endStructure(descriptor)
    }
    /**
     * Element serializers in index order: nullable strings at 5, 7 and 9, a plain string for
     * gr_i_c at 10, and Long for c at 11.
     */
    override fun childSerializers(): Array<KSerializer<*>> =arrayOf(StringSerializer,StringSerializer,StringSerializer,StringSerializer,StringSerializer, StringSerializer.nullable,StringSerializer,StringSerializer.nullable,StringSerializer,StringSerializer.nullable,StringSerializer,LongSerializer)
}
