/*
 * Converts RemoveEventEventGroupHistoryApiModel to and from a kotlinx.serialization format by
 * hand, with the same twelve elements as the add-group serializer but serial name r_e. The
 * descriptor's index order is shared by childSerializers, deserialize and serialize. Decoding
 * fills locals in whatever order elements arrive and tracks them in a bitmask. It constructs the
 * model only after all twelve are confirmed.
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
internal object RemoveEventGroupHistoryApiModelSerializer : GeneratedSerializer<RemoveEventEventGroupHistoryApiModel> {
    /**
     * r_e names the structure for the format. Elements get indices 0 to 11 in call order, and none
     * is optional, so each key must appear in the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("r_e", this, 12).apply {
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
        addElement("gr_i_c", false)
        addElement("c", false)
        // Puts a JsonDiscriminatorAnnotation with value 12 on the descriptor; the other
        // serializers in this package use 6 and 7.
        pushClassAnnotation(JsonDiscriminatorAnnotation(12))
    }

    /**
     * Indexed like the descriptor. Positions 5, 7 and 9 are nullable String serializers, gr_i_c at
     * 10 is a plain String and c at 11 is a Long.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(stringSerializer, stringSerializer, stringSerializer,
                stringSerializer, stringSerializer, stringSerializer.nullable,
                stringSerializer, stringSerializer.nullable, stringSerializer,
                stringSerializer.nullable, stringSerializer, Long.serializer())
    }

    override fun deserialize(decoder: Decoder): RemoveEventEventGroupHistoryApiModel {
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
        var groupIsClosed: String? = null
        var created = 0L
        // One bit per element index: t_s at index 4 sets 0x10, and a complete record gives 0xfff.
        var seen = 0
        while (true) {
            // Order comes from the decoder, so input need not follow index order; an unknown index
            // throws UnknownFieldException.
            when (val elementIndex = beginStructure.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> { id = beginStructure.decodeStringElement(descriptor, 0); seen = seen or 1 }
                1 -> { targetId = beginStructure.decodeStringElement(descriptor, 1); seen = seen or 2 }
                2 -> { targetVkId = beginStructure.decodeStringElement(descriptor, 2); seen = seen or 4 }
                3 -> { targetFullName = beginStructure.decodeStringElement(descriptor, 3); seen = seen or 0x8 }
                4 -> { targetSex = beginStructure.decodeStringElement(descriptor, 4); seen = seen or 0x10 }
                // Reading an explicit null for t_p still marks bit 0x20, so the record passes the
                // check with a null photo.
                5 -> { targetPhoto = beginStructure.decodeNullableSerializableElement(descriptor, 5, String.serializer(), targetPhoto); seen = seen or 0x20 }
                6 -> { groupVkId = beginStructure.decodeStringElement(descriptor, 6); seen = seen or 0x40 }
                7 -> { groupScreenName = beginStructure.decodeNullableSerializableElement(descriptor, 7, String.serializer(), groupScreenName); seen = seen or 0x80 }
                8 -> { groupTitle = beginStructure.decodeStringElement(descriptor, 8); seen = seen or 0x100 }
                9 -> { groupPhoto = beginStructure.decodeNullableSerializableElement(descriptor, 9, String.serializer(), groupPhoto); seen = seen or 0x200 }
                10 -> { groupIsClosed = beginStructure.decodeStringElement(descriptor, 10); seen = seen or 0x400 }
                11 -> { created = beginStructure.decodeLongElement(descriptor, 11); seen = seen or 0x800 }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // The structure is closed before validation, so a missing element is reported only after
        // the whole input structure has been consumed.
        beginStructure.endStructure(descriptor)
        // All twelve elements are required
        if ((seen and 0xfff) != 4095) {
            // Example: with gr_i_c absent, bit 0x400 stays clear, seen is 0xbff, which is 3071 and
            // not 4095, and decoding fails here.
            throwMissingFieldException(seen, 4095, descriptor)
        }
        // The !! operators apply only to elements whose bit the check above confirmed. created
        // needs no check of its own because bit 0x800 proves it replaced the 0L default.
        return RemoveEventEventGroupHistoryApiModel(id!!, targetId!!, targetVkId!!, targetFullName!!, targetSex!!,
                targetPhoto, groupVkId!!, groupScreenName, groupTitle!!, groupPhoto, groupIsClosed!!, created)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    /**
     * Always writes the full set of twelve elements in index order, passing nullable values to the
     * encoder as they are.
     */
    override fun serialize(encoder: Encoder, value: RemoveEventEventGroupHistoryApiModel) {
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
        beginStructure.encodeStringElement(descriptor, 10, value.groupIsClosed)
        beginStructure.encodeLongElement(descriptor, 11, value.created)
        beginStructure.endStructure(descriptor)
    }
}
