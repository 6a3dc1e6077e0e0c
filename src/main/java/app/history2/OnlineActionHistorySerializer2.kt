/*
 * Converts OpenedIsClosedActionHistoryApiModel to and from a seven-element structure named "op".
 * It holds the target's id, identifiers, name, sex, nullable photo and creation time. The
 * addElement order assigns indexes 0 to 6, and serialize, deserialize and childSerializers all
 * depend on that numbering. deserialize reads elements in any order, sets a bit per index, and
 * builds the model only when the mask shows all seven.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.history2

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object OnlineActionHistorySerializer2 :
    GeneratedSerializer<OpenedIsClosedActionHistoryApiModel> {
    /**
     * All seven elements are non-optional, so "t_p" must be present in the input even when its
     * value is null.
     */
    override val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "op",
        generatedSerializer = this,
        elementsCount = 7
    ).also { pluginGeneratedSerialDescriptor: PluginGeneratedSerialDescriptor ->
        pluginGeneratedSerialDescriptor.addElement("id", false)
        pluginGeneratedSerialDescriptor.addElement("t_id", false)
        pluginGeneratedSerialDescriptor.addElement("t_vk_id", false)
        pluginGeneratedSerialDescriptor.addElement("t_fu_n", false)
        pluginGeneratedSerialDescriptor.addElement("t_s", false)
        pluginGeneratedSerialDescriptor.addElement("t_p", false)
        pluginGeneratedSerialDescriptor.addElement("c", false)
        // Records ActionHistoryApiModelSerializerArgument(26) as a class annotation on the
        // descriptor. The encode and decode paths below do not use it.
        pluginGeneratedSerialDescriptor.pushClassAnnotation(
            ActionHistoryApiModelSerializerArgument(26)
        )
    }

    override fun serialize(encoder: Encoder, value: OpenedIsClosedActionHistoryApiModel) {
        with(receiver = encoder.beginStructure(descriptor)) {
            this.encodeStringElement(descriptor, 0, value.id)
            this.encodeStringElement(descriptor, 1, value.targetId)
            this.encodeStringElement(descriptor, 2, value.targetVkId)
            this.encodeStringElement(descriptor, 3, value.targetFullName)
            this.encodeStringElement(descriptor, 4, value.targetSex)
            // The photo is the only element written with the nullable encoder, so null is an
            // accepted value for it.
            this.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.targetPhoto)
            this.encodeLongElement(descriptor, 6, value.created)
            this.endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): OpenedIsClosedActionHistoryApiModel {
        var flag = true
        // One bit per element index, giving 127 once all seven are read.
        var bitMask1: Int = 0
        var str: String? = null
        var str2: String? = null
        var str3: String? = null
        var str4: String? = null
        var str5: String? = null
        var str6: String? = null
        var j: Long = 0
        val beginStructure = decoder.beginStructure(descriptor)
        loop@ while (flag) {
            // -1 (CompositeDecoder.DECODE_DONE) stops the loop. An index the descriptor does not
            // define throws UnknownFieldException.
            when (val elementIndex = beginStructure.decodeElementIndex(descriptor)) {
                -1 -> flag = false
                0 -> {
                    bitMask1 = bitMask1 or 1
                    str = beginStructure.decodeStringElement(descriptor, 0)
                }
                1 -> {
                    bitMask1 = bitMask1 or 2
                    str2 = beginStructure.decodeStringElement(descriptor, 1)
                }
                2 -> {
                    bitMask1 = bitMask1 or 4
                    str3 = beginStructure.decodeStringElement(descriptor, 2)
                }
                3 -> {
                    bitMask1 = bitMask1 or 8
                    str4 = beginStructure.decodeStringElement(descriptor, 3)
                }
                4 -> {
                    bitMask1 = bitMask1 or 16
                    str5 = beginStructure.decodeStringElement(descriptor, 4)
                }
                5 -> {
                    bitMask1 = bitMask1 or 32
                    // str6 goes back in as the previous value. Reading a null still sets bit 32,
                    // so a null photo is not treated as missing.
                    str6 = beginStructure.decodeNullableSerializableElement(descriptor, 5, StringSerializer, str6)
                }
                6 -> {
                    bitMask1 = bitMask1 or 64
                    j = beginStructure.decodeLongElement(descriptor, 6)
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        beginStructure.endStructure(descriptor)
        // Input lacking "t_vk_id" yields 127 - 4 = 123. Since 123 and 127 is 123, the
        // missing-field exception is thrown.
        if (127 != (bitMask1 and 127)) throwMissingFieldException(bitMask1, 127, descriptor)
        // The check above guarantees every asserted string was assigned, and str6 stays nullable.
        return OpenedIsClosedActionHistoryApiModel(str!!, str2!!, str3!!, str4!!, str5!!, str6, j)
    }

    /**
     * Index order matches the descriptor: five strings, a nullable string, then a Long.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer.nullable,
        LongSerializer
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
