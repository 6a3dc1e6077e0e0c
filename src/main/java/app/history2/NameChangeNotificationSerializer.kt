/*
 * Converts NicknameChangeActionHistoryApiModel to and from a nine-element structure named "nn_c".
 * It carries the target fields, the old nickname "nn", the new nickname "n_nn" and the creation
 * time "c". The addElement order defines indexes 0 to 8, which serialize, deserialize and
 * childSerializers all rely on, so any element change must be made in all four places. deserialize
 * takes elements in any order, marks each in a bit mask, and refuses to build the model until all
 * nine are marked.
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

internal object NameChangeNotificationSerializer :
    GeneratedSerializer<NicknameChangeActionHistoryApiModel> {
    override val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "nn_c",
        generatedSerializer = this,
        elementsCount = 9
    ).also { pluginGeneratedSerialDescriptor: PluginGeneratedSerialDescriptor ->
        pluginGeneratedSerialDescriptor.addElement("id", false)
        pluginGeneratedSerialDescriptor.addElement("t_id", false)
        pluginGeneratedSerialDescriptor.addElement("t_vk_id", false)
        pluginGeneratedSerialDescriptor.addElement("t_fu_n", false)
        pluginGeneratedSerialDescriptor.addElement("t_s", false)
        pluginGeneratedSerialDescriptor.addElement("t_p", false)
        pluginGeneratedSerialDescriptor.addElement("nn", false)
        pluginGeneratedSerialDescriptor.addElement("n_nn", false)
        pluginGeneratedSerialDescriptor.addElement("c", false)
        // Stores ActionHistoryApiModelSerializerArgument(18) among the descriptor's class
        // annotations. serialize and deserialize do not read it.
        pluginGeneratedSerialDescriptor.pushClassAnnotation(
            ActionHistoryApiModelSerializerArgument(18)
        )
    }

    override fun serialize(encoder: Encoder, value: NicknameChangeActionHistoryApiModel) {
        with(receiver = encoder.beginStructure(descriptor)) {
            this.encodeStringElement(descriptor, 0, value.id)
            this.encodeStringElement(descriptor, 1, value.targetId)
            this.encodeStringElement(descriptor, 2, value.targetVkId)
            this.encodeStringElement(descriptor, 3, value.targetFullName)
            this.encodeStringElement(descriptor, 4, value.targetSex)
            // Index 5 is the only nullable element. Every other element is written with a non-null
            // string or long encoder.
            this.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.targetPhoto)
            this.encodeStringElement(descriptor, 6, value.nickname)
            this.encodeStringElement(descriptor, 7, value.newNickname)
            this.encodeLongElement(descriptor, 8, value.created)
            this.endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): NicknameChangeActionHistoryApiModel {
        var flag = true
        // Bit n marks element n as seen, and nine bits together give 511 (0x1ff).
        var bitMask1: Int = 0
        var str: String? = null
        var str2: String? = null
        var str3: String? = null
        var str4: String? = null
        var str5: String? = null
        var str6: String? = null
        var str7: String? = null
        var str8: String? = null
        var j: Long = 0
        val beginStructure = decoder.beginStructure(descriptor)
        loop@ while (flag) {
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop. Any index outside 0 to 8
            // raises UnknownFieldException.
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
                    // The previous str6 is handed to the decoder as the old value. A decoded null
                    // still counts as present, since bit 32 is set either way.
                    str6 = beginStructure.decodeNullableSerializableElement(descriptor, 5, StringSerializer, str6)
                }
                6 -> {
                    bitMask1 = bitMask1 or 64
                    str7 = beginStructure.decodeStringElement(descriptor, 6)
                }
                7 -> {
                    bitMask1 = bitMask1 or 128
                    str8 = beginStructure.decodeStringElement(descriptor, 7)
                }
                8 -> {
                    bitMask1 = bitMask1 or 256
                    j = beginStructure.decodeLongElement(descriptor, 8)
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        beginStructure.endStructure(descriptor)
        // If "n_nn" is absent, the mask is 511 - 128 = 383. Since 383 and 511 is 383,
        // throwMissingFieldException reports the gap by descriptor name.
        if (511 != (bitMask1 and 511)) throwMissingFieldException(bitMask1, 511, descriptor)
        // Each asserted string had its bit confirmed above, so none can still be null. Only str6
        // may legitimately be null.
        return NicknameChangeActionHistoryApiModel(str!!, str2!!, str3!!, str4!!, str5!!, str6, str7!!, str8!!, j)
    }

    /**
     * Entries follow descriptor order, with the nullable string at index 5 and the Long at index
     * 8.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer.nullable,
        StringSerializer,
        StringSerializer,
        LongSerializer
    )

    /**
     * There are no type parameters, so this returns the shared empty array.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
