/*
 * Encodes and decodes AddEventEventGroupHistoryApiModel as a twelve-element structure named "a_e",
 * even though the object is called GroupHistoryItemSerializer. The descriptor lists the wire keys
 * in a fixed order, and childSerializers, the decoding branches, the mask bits and serialize all
 * use the same indexes 0 to 11, so adding or moving a field means editing all of them together.
 * Only "t_p", "gr_s_n" and "gr_p" hold nullable strings, and "c" is a Long. Deserialize accepts
 * elements in any order but requires all twelve keys to appear.
 */
package api.grouphistory

import app.lanneria.JsonDiscriminatorAnnotation
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object GroupHistoryItemSerializer : GeneratedSerializer<AddEventEventGroupHistoryApiModel> {
    /**
     * The 12 is the element count and has to match the twelve addElement calls. The key strings
     * are the names looked for in the input, so renaming one changes which payloads are accepted.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("a_e", GroupHistoryItemSerializer, 12).also {
        it.addElement("id", isOptional = false)
        it.addElement("t_id", isOptional = false)
        it.addElement("t_vk_id", isOptional = false)
        it.addElement("t_fu_n", isOptional = false)
        it.addElement("t_s", isOptional = false)
        it.addElement("t_p", isOptional = false)
        it.addElement("gr_vk_id", isOptional = false)
        it.addElement("gr_s_n", isOptional = false)
        it.addElement("gr_ti", isOptional = false)
        it.addElement("gr_p", isOptional = false)
        it.addElement("gr_i_c", isOptional = false)
        it.addElement("c", isOptional = false)
        // pushClassAnnotation attaches to the descriptor itself, not to any element, so the
        // discriminator is found among the class annotations.
        it.pushClassAnnotation(JsonDiscriminatorAnnotation(5))
    }

    /**
     * The order mirrors the descriptor, which builds its element descriptors from this array.
     * Entries 5, 7 and 9 are wrapped with .nullable, and that wrapping marks those elements as
     * nullable in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        /* [0] */ StringSerializer,
        /* [1] */ StringSerializer,
        /* [2] */ StringSerializer,
        /* [3] */ StringSerializer,
        /* [4] */ StringSerializer,
        /* [5] */ StringSerializer.nullable,
        /* [6] */ StringSerializer,
        /* [7] */ StringSerializer.nullable,
        /* [8] */ StringSerializer,
        /* [9] */ StringSerializer.nullable,
        /* [10] */ StringSerializer,
        /* [11] */ LongSerializer
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): AddEventEventGroupHistoryApiModel {
        val descriptor = this.descriptor
        // beginStructure and the endStructure call after the loop bracket the whole object for the
        // decoder.
        val input = decoder.beginStructure(descriptor)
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
        var created: Long? = null
        var flag: Boolean? = true
        // Bit n of mask0 is set when element n is read, from 0b1 for "id" up to 0b100000000000 for
        // "c".
        var mask0 = 0
        while (flag!!) {
            var elem = input.decodeElementIndex(descriptor)
            when (elem) {
                /* id -> */ 0 -> {
                    id = input.decodeStringElement(/* descriptor = */ descriptor, /* index = */ 0)
                    mask0 = mask0 or 0b1
                }
                /* t_id -> */ 1 -> {
                    targetId = input.decodeStringElement(/* descriptor = */ descriptor, /* index = */ 1)
                    mask0 = mask0 or 0b10
                }
                /* t_vk_id -> */ 2 -> {
                    targetVkId = input.decodeStringElement(/* descriptor = */ descriptor, /* index = */ 2)
                    mask0 = mask0 or 0b100
                }
                /* t_fu_n -> */ 3 -> {
                    targetFullName = input.decodeStringElement(/* descriptor = */ descriptor, /* index = */ 3)
                    mask0 = mask0 or 0b1000
                }
                /* t_s -> */ 4 -> {
                    targetSex = input.decodeStringElement(/* descriptor = */ descriptor, /* index = */ 4)
                    mask0 = mask0 or 0b10000
                }
                /* t_p -> */ 5 -> {
                    // Nullable elements go through decodeNullableSerializableElement, which
                    // accepts an explicit null. previousValue passes along whatever an earlier
                    // occurrence of the same key stored.
                    targetPhoto = input.decodeNullableSerializableElement(/* descriptor = */ descriptor, /* index = */ 5, /* deserializer = */ StringSerializer, /* previousValue = */ targetPhoto)
                    mask0 = mask0 or 0b100000
                }
                /* gr_vk_id -> */ 6 -> {
                    groupVkId = input.decodeStringElement(/* descriptor = */ descriptor, /* index = */ 6)
                    mask0 = mask0 or 0b1000000
                }
                /* gr_s_n -> */ 7 -> {
                    groupScreenName = input.decodeNullableSerializableElement(/* descriptor = */ descriptor, /* index = */ 7, /* deserializer = */ StringSerializer, /* previousValue = */ groupScreenName)
                    mask0 = mask0 or 0b10000000
                }
                /* gr_ti -> */ 8 -> {
                    groupTitle = input.decodeStringElement(/* descriptor = */ descriptor, /* index = */ 8)
                    mask0 = mask0 or 0b100000000
                }
                /* gr_p -> */ 9 -> {
                    groupPhoto = input.decodeNullableSerializableElement(/* descriptor = */ descriptor, /* index = */ 9, /* deserializer = */ StringSerializer, /* previousValue = */ groupPhoto)
                    mask0 = mask0 or 0b1000000000
                }
                /* gr_i_c -> */ 10 -> {
                    groupIsClosed = input.decodeStringElement(/* descriptor = */ descriptor, /* index = */ 10)
                    mask0 = mask0 or 0b10000000000
                }
                /* c -> */ 11 -> {
                    created = input.decodeLongElement(/* descriptor = */ descriptor, /* index = */ 11)
                    mask0 = mask0 or 0b100000000000
                }
                /* -1: */ -1 -> {
                    // -1 means the decoder has no more elements, and setting it ends the loop.
                    flag = false
                }
                else -> {
                    // Any index outside 0 to 11 that is not -1 stops decoding with
                    // UnknownFieldException.
                    throw UnknownFieldException(elem)
                }
            }
        }
        input.endStructure(descriptor = descriptor)
        // Every element is required, even the nullable ones.
        if ((mask0 and 0b111111111111) != 0b111111111111) {
            // With all twelve bits set, mask0 is 4095. If "gr_p" never appeared, bit 9 (512) stays
            // clear and mask0 is 3583, so this call reports the absent element through the
            // descriptor.
            throwMissingFieldException(mask0, 0b111111111111, descriptor)
        }
        // Arguments are passed by name, so their order here need not follow the descriptor. After
        // the mask check, the non-null casts cannot fail, and the three nullable casts may yield
        // null.
        return AddEventEventGroupHistoryApiModel(
            created = (created as Long),
            groupIsClosed = (groupIsClosed as String),
            groupPhoto = (groupPhoto as String?),
            groupTitle = (groupTitle as String),
            groupScreenName = (groupScreenName as String?),
            groupVkId = (groupVkId as String),
            targetPhoto = (targetPhoto as String?),
            targetSex = (targetSex as String),
            targetFullName = (targetFullName as String),
            targetVkId = (targetVkId as String),
            targetId = (targetId as String),
            id = (id as String)
        )
    }

    /**
     * Writes all twelve elements in index order. The three nullable fields go through
     * encodeNullableSerializableElement, so a null is handed to the encoder as a value.
     */
    override fun serialize(encoder: Encoder, value: AddEventEventGroupHistoryApiModel) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(/* descriptor = */ descriptor, /* index = */ 0, value = value.id)
        output.encodeStringElement(/* descriptor = */ descriptor, /* index = */ 1, value = value.targetId)
        output.encodeStringElement(/* descriptor = */ descriptor, /* index = */ 2, value = value.targetVkId)
        output.encodeStringElement(/* descriptor = */ descriptor, /* index = */ 3, value = value.targetFullName)
        output.encodeStringElement(/* descriptor = */ descriptor, /* index = */ 4, value = value.targetSex)
        output.encodeNullableSerializableElement(/* descriptor = */ descriptor, /* index = */ 5, /* serializer = */ StringSerializer, /* value = */ value.targetPhoto)
        output.encodeStringElement(/* descriptor = */ descriptor, /* index = */ 6, value = value.groupVkId)
        output.encodeNullableSerializableElement(/* descriptor = */ descriptor, /* index = */ 7, /* serializer = */ StringSerializer, /* value = */ value.groupScreenName)
        output.encodeStringElement(/* descriptor = */ descriptor, /* index = */ 8, value = value.groupTitle)
        output.encodeNullableSerializableElement(/* descriptor = */ descriptor, /* index = */ 9, /* serializer = */ StringSerializer, /* value = */ value.groupPhoto)
        output.encodeStringElement(/* descriptor = */ descriptor, /* index = */ 10, value = value.groupIsClosed)
        output.encodeLongElement(/* descriptor = */ descriptor, /* index = */ 11, value = value.created)
        output.endStructure(descriptor = descriptor)
    }
}
