/*
 * Reads and writes DialogApiModel as four required elements, "ti", "de", "p" and "n", at indices 0
 * to 3. Both action elements are handled by DialogActionApiModelSerializer through its nullable
 * wrapper, so each nested action is decoded under that serializer's own required-key check. The
 * index of each element is shared by the descriptor, childSerializers, deserialize and serialize,
 * and all four must stay aligned.
 */
package app.dialog2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object DialogApiModelSerializer : GeneratedSerializer<DialogApiModel> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ru.notifications.vk.core.api.model.dialog.DialogApiModel",
        this,
        4
    ).apply {
        addElement("ti", isOptional = false)
        addElement("de", isOptional = false)
        addElement("p", isOptional = false)
        addElement("n", isOptional = false)
    }

    /**
     * The first entry is nullable because title may be null, while description at index 1 is a
     * plain String.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer,
        DialogActionApiModelSerializer.nullable,
        DialogActionApiModelSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): DialogApiModel = decoder.decodeStructure(descriptor) {
        // Bits 1, 2, 4 and 8 mark "ti", "de", "p" and "n", so all four give 15. If "de" is
        // missing, seen stays at 13 and throwMissingFieldException reports it.
        var seen = 0
        var title: String? = null
        var description: String? = null
        var positive: DialogActionApiModel? = null
        var negative: DialogActionApiModel? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    // Using the nullable path instead of decodeStringElement lets an explicit null
                    // title arrive and still set its bit.
                    title = decodeNullableSerializableElement(descriptor, index, StringSerializer, title)
                    seen = seen or 1
                }
                1 -> {
                    description = decodeStringElement(descriptor, index)
                    seen = seen or 2
                }
                2 -> {
                    positive = decodeNullableSerializableElement(descriptor, index, DialogActionApiModelSerializer, positive)
                    seen = seen or 4
                }
                3 -> {
                    negative = decodeNullableSerializableElement(descriptor, index, DialogActionApiModelSerializer, negative)
                    seen = seen or 8
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        // Every element is required, the nullable ones included
        if ((seen and 15) != 15) throwMissingFieldException(seen, 15, descriptor)
        // Only description needs !!, and it is non-null once bit 2 is set. The other three values
        // pass through as decoded, nulls included.
        DialogApiModel(
            title,
            description!!,
            positive,
            negative
        )
    }

    /**
     * Elements are written in index order. Null values are handed to the encoder rather than
     * skipped.
     */
    override fun serialize(encoder: Encoder, value: DialogApiModel) = encoder.encodeStructure(descriptor) {
        encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.title)
        encodeStringElement(descriptor, 1, value.description)
        encodeNullableSerializableElement(descriptor, 2, DialogActionApiModelSerializer, value.actionPositive)
        encodeNullableSerializableElement(descriptor, 3, DialogActionApiModelSerializer, value.actionNegative)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
