/*
 * Converts DialogActionApiModel to and from any kotlinx.serialization format by hand, with the
 * same structure the serialization plugin would produce. The descriptor declares two required
 * elements, "ti" at index 0 and "l_d" at index 1. childSerializers, deserialize and serialize all
 * address elements by those indices, so moving one element means changing every place. Decoding
 * records each key it meets in a bitmask and builds the object only once both keys have appeared,
 * while the lanteDor part is handled by LanteDorApiModelSerializer.
 */
package app.dialog2

import app.lantedor.LanteDorApiModel
import app.lantedor.LanteDorApiModelSerializer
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
object DialogActionApiModelSerializer : GeneratedSerializer<DialogActionApiModel> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ru.notifications.vk.core.api.model.dialog.DialogActionApiModel",
        this,
        2
    ).apply {
        addElement("ti", isOptional = false)
        addElement("l_d", isOptional = false)
    }

    /**
     * Entries follow element index: String for "ti" at 0, then the nullable wrapper of
     * LanteDorApiModelSerializer for "l_d" at 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        LanteDorApiModelSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): DialogActionApiModel = decoder.decodeStructure(descriptor) {
        // Bit 1 marks "ti" and bit 2 marks "l_d", so both together give 3. If only "ti" arrived,
        // seen is 1 and the check after the loop throws.
        var seen = 0
        var title: String? = null
        var lanteDor: LanteDorApiModel? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    title = decodeStringElement(descriptor, index)
                    seen = seen or 1
                }
                1 -> {
                    // The earlier lanteDor value is passed in, so a repeated key decodes on top of
                    // it. An explicit null is stored as null but still counts as seen.
                    lanteDor = decodeNullableSerializableElement(
                        descriptor,
                        index,
                        LanteDorApiModelSerializer,
                        lanteDor
                    )
                    seen = seen or 2
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        // Every element is required, the nullable one included
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        // title!! cannot fail here, because bit 1 is set only after decodeStringElement has
        // returned a String.
        DialogActionApiModel(
            title!!,
            lanteDor
        )
    }

    override fun serialize(encoder: Encoder, value: DialogActionApiModel) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.title)
        encodeNullableSerializableElement(descriptor, 1, LanteDorApiModelSerializer, value.lanteDor)
    }

    /**
     * The model has no type parameters, so there are no argument serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
