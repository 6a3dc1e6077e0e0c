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
 * Reads and writes MaidenNameSetActionHistoryApiModel as eight required elements under the serial
 * name "m_n_s". Descriptor indices 0..7 are shared by serialize, deserialize and childSerializers,
 * so they must change together.
 */
@OptIn(InternalSerializationApi::class)
internal object MaidenNameSetActionHistoryApiModelSerializer : GeneratedSerializer<MaidenNameSetActionHistoryApiModel> {
    /**
     * apply returns the descriptor itself, so the annotation push at the end needs no trailing
     * this.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("m_n_s", this, 8).apply {
        addElement("id", isOptional = false)
        addElement("t_id", isOptional = false)
        addElement("t_vk_id", isOptional = false)
        addElement("t_fu_n", isOptional = false)
        addElement("t_s", isOptional = false)
        addElement("t_p", isOptional = false)
        // Index 6 is keyed "n_m_n" and holds newMaidenName, unlike the "m_n" key the removal
        // serializer uses for its maiden name.
        addElement("n_m_n", isOptional = false)
        addElement("c", isOptional = false)
        
        // Stores a class-level ActionHistoryApiModelSerializerArgument with argument 17 on the
        // descriptor alongside the elements.
        pushClassAnnotation(ActionHistoryApiModelSerializerArgument(17))
    }
    
    /**
     * Always writes every element, in index order. The nullable photo goes through the nullable
     * path with StringSerializer, so a null value is passed to the format rather than rejected.
     */
    override fun serialize(encoder: Encoder, value: MaidenNameSetActionHistoryApiModel) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeStringElement(descriptor, 0, value.id)
        compositeOutput.encodeStringElement(descriptor, 1, value.targetId)
        compositeOutput.encodeStringElement(descriptor, 2, value.targetVkId)
        compositeOutput.encodeStringElement(descriptor, 3, value.targetFullName)
        compositeOutput.encodeStringElement(descriptor, 4, value.targetSex)
        compositeOutput.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.targetPhoto)
        compositeOutput.encodeStringElement(descriptor, 6, value.newMaidenName)
        compositeOutput.encodeLongElement(descriptor, 7, value.created)
        compositeOutput.endStructure(descriptor)
    }
    
    /**
     * Collects elements in any order into locals and tracks each one in bitMask0, with bit i for
     * index i. It then validates the mask and constructs the model.
     */
    override fun deserialize(decoder: Decoder): MaidenNameSetActionHistoryApiModel {
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null
        var local5: String? = null
        var local6: String? = null
        // 0L is only a placeholder; created is used only after bit 0x0080 confirms it was decoded.
        var local7 = 0L
        
        val compositeInput = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // -1 ends the loop, and any index beyond 7 throws UnknownFieldException. A repeated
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
                    // check while an absent key does not.
                    local5 = compositeInput.decodeNullableSerializableElement(descriptor, 5, StringSerializer, local5)
                    bitMask0 = bitMask0 or 0x0020
                }
                6 -> {
                    local6 = compositeInput.decodeStringElement(descriptor, 6)
                    bitMask0 = bitMask0 or 0x0040
                }
                7 -> {
                    local7 = compositeInput.decodeLongElement(descriptor, 7)
                    bitMask0 = bitMask0 or 0x0080
                }
                else -> throw UnknownFieldException(index)
            }
        }
        
        compositeInput.endStructure(descriptor)
        // Every element is required.
        if ((bitMask0 and 0xff) != 0xff) {
            // Example: with only "id" and "c" read, bitMask0 is 0x0081, which differs from 0xff,
            // so the six names with clear bits are reported.
            throwMissingFieldException(bitMask0, 0xff, descriptor)
        }
        // The raw mask is passed in as seenMask along with the values. The !! calls cannot throw
        // because every bit was verified above.
        return MaidenNameSetActionHistoryApiModel(
            seenMask = bitMask0,
            id = local0!!,
            targetId = local1!!,
            targetVkId = local2!!,
            targetFullName = local3!!,
            targetSex = local4!!,
            targetPhoto = local5,
            newMaidenName = local6!!,
            created = local7
        )
    }
    
    /**
     * The model is not generic, so there are no type argument serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
    
    /**
     * The order mirrors the descriptor: a nullable string at index 5, a Long at index 7 and plain
     * strings everywhere else.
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
            LongSerializer
        )
    }
}
