// Written in the form of plugin-generated code, which relies on kotlinx.serialization internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.history2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Reads and writes StatusAudioStopStatusAudioActionHistoryApiModel as eleven required elements
 * under the serial name "st_a_s". Indices 0..10 are shared by the descriptor, serialize,
 * deserialize and childSerializers, and they must change together.
 */
@OptIn(InternalSerializationApi::class)
internal object StatusAudioActionHistoryApiModelSerializer : GeneratedSerializer<StatusAudioStopStatusAudioActionHistoryApiModel> {
    /**
     * Eleven elements, none optional: six target fields, four audio strings at indices 6..9 and
     * the creation time at 10.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("st_a_s", this, 11).apply {
        addElement("id", isOptional = false)
        addElement("t_id", isOptional = false)
        addElement("t_vk_id", isOptional = false)
        addElement("t_fu_n", isOptional = false)
        addElement("t_s", isOptional = false)
        addElement("t_p", isOptional = false)
        addElement("au_id", isOptional = false)
        addElement("au_ow_id", isOptional = false)
        addElement("au_ti", isOptional = false)
        addElement("au_ar", isOptional = false)
        addElement("c", isOptional = false)
        
        // Unlike the other serializers here, this class annotation is an
        // ActionHistoryClassAnnotation, with argument 3.
        pushClassAnnotation(ActionHistoryClassAnnotation(3))
    }
    
    /**
     * Always writes all eleven elements in index order; only the photo at index 5 goes through the
     * nullable path.
     */
    override fun serialize(encoder: Encoder, value: StatusAudioStopStatusAudioActionHistoryApiModel) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeStringElement(descriptor, 0, value.id)
        compositeOutput.encodeStringElement(descriptor, 1, value.targetId)
        compositeOutput.encodeStringElement(descriptor, 2, value.targetVkId)
        compositeOutput.encodeStringElement(descriptor, 3, value.targetFullName)
        compositeOutput.encodeStringElement(descriptor, 4, value.targetSex)
        compositeOutput.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.targetPhoto)
        // The four audio fields are written as plain strings, so none of them may be null.
        compositeOutput.encodeStringElement(descriptor, 6, value.audioId)
        compositeOutput.encodeStringElement(descriptor, 7, value.audioOwnerId)
        compositeOutput.encodeStringElement(descriptor, 8, value.audioTitle)
        compositeOutput.encodeStringElement(descriptor, 9, value.audioArtist)
        // created closes the structure at index 10, which matches bit 0x0400 in deserialize.
        compositeOutput.encodeLongElement(descriptor, 10, value.created)
        compositeOutput.endStructure(descriptor)
    }
    
    /**
     * Decodes elements in any order into locals, setting bit i of bitMask0 for index i. It checks
     * all eleven bits before building the model.
     */
    override fun deserialize(decoder: Decoder): StatusAudioStopStatusAudioActionHistoryApiModel {
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null
        var local5: String? = null
        var local6: String? = null
        var local7: String? = null
        var local8: String? = null
        var local9: String? = null
        // 0L is a placeholder for created, used only after bit 0x0400 shows it was read.
        var local10 = 0L
        
        val compositeInput = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // -1 ends the loop, and any index above 10 throws UnknownFieldException. A repeated
            // index overwrites its local, and its bit stays set.
            when (val index = compositeInput.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    local0 = compositeInput.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x0001
                }
                1 -> {
                    local1 = compositeInput.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0x0002
                }
                2 -> {
                    local2 = compositeInput.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or 0x0004
                }
                3 -> {
                    local3 = compositeInput.decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or 0x0008
                }
                4 -> {
                    local4 = compositeInput.decodeStringElement(descriptor, 4)
                    bitMask0 = bitMask0 or 0x0010
                }
                5 -> {
                    // A decoded null still sets bit 0x0020, so a null photo passes the required
                    // check while an absent key fails it.
                    local5 = compositeInput.decodeNullableSerializableElement(descriptor, 5, StringSerializer, local5)
                    bitMask0 = bitMask0 or 0x0020
                }
                6 -> {
                    // Indices 6 to 9 fill the audio locals and set bits 0x0040 to 0x0200. Each of
                    // them must appear for the mask check to pass.
                    local6 = compositeInput.decodeStringElement(descriptor, 6)
                    bitMask0 = bitMask0 or 0x0040
                }
                7 -> {
                    local7 = compositeInput.decodeStringElement(descriptor, 7)
                    bitMask0 = bitMask0 or 0x0080
                }
                8 -> {
                    local8 = compositeInput.decodeStringElement(descriptor, 8)
                    bitMask0 = bitMask0 or 0x0100
                }
                9 -> {
                    local9 = compositeInput.decodeStringElement(descriptor, 9)
                    bitMask0 = bitMask0 or 0x0200
                }
                10 -> {
                    local10 = compositeInput.decodeLongElement(descriptor, 10)
                    bitMask0 = bitMask0 or 0x0400
                }
                else -> throw UnknownFieldException(index)
            }
        }
        
        // Ends the structure before the required check, so a missing field is reported only after
        // this object's input is consumed.
        compositeInput.endStructure(descriptor)
        // Every element is required.
        if ((bitMask0 and 0x7ff) != 0x7ff) {
            // 0x7ff is eleven set bits. Example: a missing "au_ti" (index 8) leaves bitMask0 at
            // 0x6ff, so the exception reports that element.
            throwMissingFieldException(bitMask0, 0x7ff, descriptor)
        }
        // The mask is passed on as seenMask. The !! calls cannot throw after the check, and only
        // targetPhoto may be null.
        return StatusAudioStopStatusAudioActionHistoryApiModel(
            seenMask = bitMask0,
            id = local0!!,
            targetId = local1!!,
            targetVkId = local2!!,
            targetFullName = local3!!,
            targetSex = local4!!,
            targetPhoto = local5,
            audioId = local6!!,
            audioOwnerId = local7!!,
            audioTitle = local8!!,
            audioArtist = local9!!,
            created = local10
        )
    }
    
    /**
     * The model has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
    
    /**
     * Must mirror the descriptor: a nullable String at 5, a Long at 10 and plain strings at every
     * other index.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer.nullable,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            LongSerializer
        )
    }
}
