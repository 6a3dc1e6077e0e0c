/*
 * Converts AddGroupEventGroupHistoryApiModel to and from a kotlinx.serialization format by hand,
 * in the shape the plugin generates. The descriptor fixes twelve elements by index, and
 * childSerializers, deserialize and serialize all rely on that same order. Decoding gathers fields
 * into locals and marks each in a bitmask. It builds the model only once the mask shows all twelve
 * were read.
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
internal object AddGroupEventGroupHistoryApiModelSerializer : GeneratedSerializer<AddGroupEventGroupHistoryApiModel> {
    /**
     * The format sees serial name a_g and these short element names. Each addElement call takes
     * the next index, 0 to 11, and false marks the element as not optional, so an absent key on
     * input is an error.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("a_g", this, 12).apply {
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
        // Adds a JsonDiscriminatorAnnotation with value 6 to the descriptor's class annotations,
        // where code inspecting the descriptor can read it; the sibling serializers here use 7 and
        // 12.
        pushClassAnnotation(JsonDiscriminatorAnnotation(6))
    }

    /**
     * Element serializers in descriptor index order. The nullable wrappers at 5, 7 and 9 match the
     * three String? properties. Reordering this array without the descriptor would pair elements
     * with the wrong serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(stringSerializer, stringSerializer, stringSerializer,
                stringSerializer, stringSerializer, stringSerializer.nullable,
                stringSerializer, stringSerializer.nullable, stringSerializer,
                stringSerializer.nullable, stringSerializer, Long.serializer())
    }

    override fun deserialize(decoder: Decoder): AddGroupEventGroupHistoryApiModel {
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
        // Bitmask of decoded elements, where index i sets bit 1 shl i: id sets 0x1, and c at index
        // 11 sets 0x800.
        var seen = 0
        while (true) {
            // The decoder picks the order, so elements may arrive in any sequence; an index
            // outside 0 to 11 throws UnknownFieldException.
            when (val elementIndex = beginStructure.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> { id = beginStructure.decodeStringElement(descriptor, 0); seen = seen or 1 }
                1 -> { targetId = beginStructure.decodeStringElement(descriptor, 1); seen = seen or 2 }
                2 -> { targetVkId = beginStructure.decodeStringElement(descriptor, 2); seen = seen or 4 }
                3 -> { targetFullName = beginStructure.decodeStringElement(descriptor, 3); seen = seen or 0x8 }
                4 -> { targetSex = beginStructure.decodeStringElement(descriptor, 4); seen = seen or 0x10 }
                // A decoded explicit null still sets the bit, so a null t_p counts as present;
                // only an absent key leaves 0x20 clear.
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
        beginStructure.endStructure(descriptor)
        // All twelve elements are required
        if ((seen and 0xfff) != 4095) {
            // If c is absent, seen ends at 0x7ff, which is 2047 and not 4095, so this throws. The
            // helper gets the mask and the expected value so it can report the missing names from
            // the descriptor.
            throwMissingFieldException(seen, 4095, descriptor)
        }
        // Each !! rests on the mask check: a set bit for a non-null element means its variable
        // received a String. The three nullable values pass through as read.
        return AddGroupEventGroupHistoryApiModel(id!!, targetId!!, targetVkId!!, targetFullName!!, targetSex!!,
                targetPhoto, groupVkId!!, groupScreenName, groupTitle!!, groupPhoto, groupIsClosed!!, created)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    /**
     * Writes all twelve elements in index order. The nullable ones go through the nullable path,
     * so a null value is handed to the encoder rather than dropped here.
     */
    override fun serialize(encoder: Encoder, value: AddGroupEventGroupHistoryApiModel) {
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
