// Written in the form of plugin-generated code, which relies on kotlinx.serialization internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.history2

import api.model.target.TargetLastSeenApiModel
import api.model.target.TargetLastSeenApiModelSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import vkapplication2.VkApplicationApiModel
import vkapplication2.VkApplicationApiModelSerializer

/**
 * Reads and writes OnlineSwapOnlineApplicationOnlineActionHistoryApiModel as ten required elements
 * under the serial name "o_s". The application and last-seen values are delegated to their own
 * serializers. Indices 0..9 must stay aligned across the descriptor, serialize, deserialize and
 * childSerializers.
 */
@OptIn(InternalSerializationApi::class)
internal object OnlineActionHistoryApiModelSerializer : GeneratedSerializer<OnlineSwapOnlineApplicationOnlineActionHistoryApiModel> {
    /**
     * Ten elements, none optional, so a complete object needs all ten keys, including "t_p" and
     * "o_a", whose values may be null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("o_s", this, 10).apply {
        addElement("id", isOptional = false)
        addElement("t_id", isOptional = false)
        addElement("t_vk_id", isOptional = false)
        addElement("t_fu_n", isOptional = false)
        addElement("t_s", isOptional = false)
        addElement("t_p", isOptional = false)
        addElement("o_m", isOptional = false)
        addElement("o_a", isOptional = false)
        addElement("l_s", isOptional = false)
        addElement("c", isOptional = false)
        
        // Attaches a class-level ActionHistoryApiModelSerializerArgument with argument 25 to the
        // descriptor.
        pushClassAnnotation(ActionHistoryApiModelSerializerArgument(25))
    }
    
    /**
     * Writes each element in index order. Index 6 is an Int, 7 is a nullable VkApplicationApiModel
     * and 8 is a non-null TargetLastSeenApiModel, each written through the matching call.
     */
    override fun serialize(encoder: Encoder, value: OnlineSwapOnlineApplicationOnlineActionHistoryApiModel) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeStringElement(descriptor, 0, value.id)
        compositeOutput.encodeStringElement(descriptor, 1, value.targetId)
        compositeOutput.encodeStringElement(descriptor, 2, value.targetVkId)
        compositeOutput.encodeStringElement(descriptor, 3, value.targetFullName)
        compositeOutput.encodeStringElement(descriptor, 4, value.targetSex)
        compositeOutput.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.targetPhoto)
        compositeOutput.encodeIntElement(descriptor, 6, value.onlineMobile)
        // The nullable path accepts a null application; lastSeen below uses the non-null path with
        // its serializer directly.
        compositeOutput.encodeNullableSerializableElement(descriptor, 7, VkApplicationApiModelSerializer, value.onlineApplication)
        compositeOutput.encodeSerializableElement(descriptor, 8, TargetLastSeenApiModelSerializer, value.lastSeen)
        compositeOutput.encodeLongElement(descriptor, 9, value.created)
        compositeOutput.endStructure(descriptor)
    }
    
    /**
     * Decodes elements in any order into locals, setting bit i of bitMask0 for index i. It checks
     * all ten bits before building the model.
     */
    override fun deserialize(decoder: Decoder): OnlineSwapOnlineApplicationOnlineActionHistoryApiModel {
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null
        var local5: String? = null
        // The 0 and 0L for onlineMobile and created are placeholders. They reach the model only
        // after their bits confirm they were decoded.
        var local6 = 0
        var local7: VkApplicationApiModel? = null
        var local8: TargetLastSeenApiModel? = null
        var local9 = 0L
        
        val compositeInput = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // -1 ends the loop, and an index above 9 throws UnknownFieldException. A repeated
            // index overwrites its local.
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
                    local5 = compositeInput.decodeNullableSerializableElement(descriptor, 5, StringSerializer, local5)
                    bitMask0 = bitMask0 or 0x0020
                }
                6 -> {
                    local6 = compositeInput.decodeIntElement(descriptor, 6)
                    bitMask0 = bitMask0 or 0x0040
                }
                7 -> {
                    // A null application still sets bit 0x0080, so null is accepted while an
                    // absent key fails the check.
                    local7 = compositeInput.decodeNullableSerializableElement(descriptor, 7, VkApplicationApiModelSerializer, local7)
                    bitMask0 = bitMask0 or 0x0080
                }
                8 -> {
                    // Uses the non-null decode path with TargetLastSeenApiModelSerializer. The
                    // current local is passed as the previous value, which is null unless the key
                    // repeats.
                    local8 = compositeInput.decodeSerializableElement(descriptor, 8, TargetLastSeenApiModelSerializer, local8)
                    bitMask0 = bitMask0 or 0x0100
                }
                9 -> {
                    local9 = compositeInput.decodeLongElement(descriptor, 9)
                    bitMask0 = bitMask0 or 0x0200
                }
                else -> throw UnknownFieldException(index)
            }
        }
        
        compositeInput.endStructure(descriptor)
        // Every element is required.
        if ((bitMask0 and 0x3ff) != 0x3ff) {
            // 0x3ff is ten set bits. Example: if "l_s" is missing, bitMask0 is 0x2ff, which is not
            // 0x3ff, so the exception reports "l_s".
            throwMissingFieldException(bitMask0, 0x3ff, descriptor)
        }
        // The mask is passed on as seenMask. The !! calls on lastSeen and the strings cannot throw
        // after the mask check, while targetPhoto and onlineApplication stay nullable.
        return OnlineSwapOnlineApplicationOnlineActionHistoryApiModel(
            seenMask = bitMask0,
            id = local0!!,
            targetId = local1!!,
            targetVkId = local2!!,
            targetFullName = local3!!,
            targetSex = local4!!,
            targetPhoto = local5,
            onlineMobile = local6,
            onlineApplication = local7,
            lastSeen = local8!!,
            created = local9
        )
    }
    
    /**
     * The model has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
    
    /**
     * Must mirror the descriptor order: a nullable String at 5, an Int at 6, a nullable
     * VkApplicationApiModel at 7, a TargetLastSeenApiModel at 8 and a Long at 9.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer.nullable,
            IntSerializer,
            VkApplicationApiModelSerializer.nullable,
            TargetLastSeenApiModelSerializer,
            LongSerializer
        )
    }
}
