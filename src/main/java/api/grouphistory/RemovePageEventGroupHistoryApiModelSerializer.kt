/*
 * Hand-written kotlinx.serialization serializer for RemovePageEventGroupHistoryApiModel, covering
 * eleven elements at indices 0 to 10. Compared with the "r_g" layout, there is no gr_i_c, so c
 * moves to index 10. Deserialize gathers values in any order, marks each index in a bitmask, and
 * fails unless all eleven bits are set. It then builds the model positionally in the same order.
 * Serialize writes the elements in that order, and childSerializers lists their types to match.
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

object RemovePageEventGroupHistoryApiModelSerializer : GeneratedSerializer<RemovePageEventGroupHistoryApiModel> {
    /**
     * The serial name is "r_p" with 11 elements; this supplies the element types through
     * childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "r_p",
        this,
        11
    ).apply {
        // All eleven elements are non-optional, and the order here fixes the indices used in every
        // method below.
        addElement("id", false)
        addElement("t_id", false)
        addElement("t_vk_id", false)
        addElement("t_fu_n", false)
        addElement("t_s", false)
        // t_p, gr_s_n and gr_p must be present as keys, but their values may be null.
        addElement("t_p", false)
        addElement("gr_vk_id", false)
        addElement("gr_s_n", false)
        addElement("gr_ti", false)
        addElement("gr_p", false)
        // c takes index 10 here, because this layout has no gr_i_c.
        addElement("c", false)
        // Attaches a JsonDiscriminatorAnnotation carrying 14 to the descriptor's class
        // annotations.
        pushClassAnnotation(JsonDiscriminatorAnnotation(14))
    }

    override fun deserialize(decoder: Decoder): RemovePageEventGroupHistoryApiModel {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // The holders stay null until their key is decoded. Presence is tracked by seenFields,
        // since the nullable ones may decode to null.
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
        var createdV : Long? = null
        // one bit per element index that was read
        var seenFields = 0

        // Holds the loop-ending flag, set on DECODE_DONE.
        val loopDecoder = object {
            var done = false
        }

        while (!loopDecoder.done) {
            // Each branch sets bit 1 shl index, for example index 9 (gr_p) sets 0x200. Indices
            // above 10 throw UnknownFieldException.
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                DECODE_DONE -> loopDecoder.done = true
                0 -> { idV = compositeDecoder.decodeStringElement(descriptor, elementIndex); seenFields = seenFields or 0x1 }
                1 -> { targetIdV = compositeDecoder.decodeStringElement(descriptor, elementIndex); seenFields = seenFields or 0x2 }
                2 -> { targetVkIdV = compositeDecoder.decodeStringElement(descriptor, elementIndex); seenFields = seenFields or 0x4 }
                3 -> { targetFullNameV = compositeDecoder.decodeStringElement(descriptor, elementIndex); seenFields = seenFields or 0x8 }
                4 -> { targetSexV = compositeDecoder.decodeStringElement(descriptor, elementIndex); seenFields = seenFields or 0x10 }
                // The nullable serializer allows an explicit null, and a repeated key overwrites
                // the earlier value.
                5 -> { targetPhotoV = compositeDecoder.decodeNullableSerializableElement(descriptor,elementIndex, StringSerializer.nullable, targetPhotoV); seenFields = seenFields or 0x20 }
                6 -> { groupVkIdV = compositeDecoder.decodeStringElement(descriptor, elementIndex); seenFields = seenFields or 0x40 }
                7 -> { groupScreenNameV = compositeDecoder.decodeNullableSerializableElement(descriptor,elementIndex, StringSerializer.nullable, groupScreenNameV); seenFields = seenFields or 0x80 }
                8 -> { groupTitleV = compositeDecoder.decodeStringElement(descriptor, elementIndex); seenFields = seenFields or 0x100 }
                9 -> { groupPhotoV = compositeDecoder.decodeNullableSerializableElement(descriptor,elementIndex, StringSerializer.nullable, groupPhotoV); seenFields = seenFields or 0x200 }
                // created uses the Long decoder at index 10, which sets bit 0x400.
                10 -> { createdV = compositeDecoder.decodeLongElement(descriptor, elementIndex); seenFields = seenFields or 0x400 }

                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // The structure is closed once the format reports the end, and before the presence check.
        compositeDecoder.endStructure(descriptor)
        // every element is required
        if (2047 != (seenFields and 0x7ff)) {
            // Eleven bits give the mask 0x7ff = 2047. If c (bit 0x400) is absent, seenFields is
            // 1023, so decoding throws and the exception reports the absent element.
            throwMissingFieldException(seenFields, 2047, descriptor)
        }
        // After the mask check, every non-null holder has been assigned, so the !! calls hold; the
        // eleven values are passed in descriptor order.
        return RemovePageEventGroupHistoryApiModel(idV!!, targetIdV!!, targetVkIdV!!, targetFullNameV!!, targetSexV!!, targetPhotoV, groupVkIdV!!, groupScreenNameV, groupTitleV!!, groupPhotoV, createdV!!)
    }
    /**
     * Writes the eleven elements in index order, with nullable values going through the nullable
     * string serializer.
     */
    override fun serialize(encoder: Encoder, value: RemovePageEventGroupHistoryApiModel) {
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
        compositeEncoder.encodeLongElement(descriptor, 10, value.created)
        compositeEncoder.endStructure(descriptor)
    }
    /**
     * Element serializers in index order: nullable strings at 5, 7 and 9, and Long for c at 10.
     */
    override fun childSerializers(): Array<KSerializer<*>> =arrayOf(StringSerializer,StringSerializer,StringSerializer,StringSerializer,StringSerializer, StringSerializer.nullable,StringSerializer,StringSerializer.nullable,StringSerializer,StringSerializer.nullable,LongSerializer)
}
