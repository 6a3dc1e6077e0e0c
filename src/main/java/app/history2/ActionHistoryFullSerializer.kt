/*
 * Reads and writes OfflineOnlineActionHistoryApiModel as a ten-element structure. The elements are
 * five strings, a nullable photo, an Int, a nullable VkApplicationApiModel, a required
 * TargetLastSeenApiModel and a Long timestamp. The descriptor, childSerializers, deserialize and
 * serialize all agree on indices 0 to 9, and the nested objects at indices 7 and 8 are delegated
 * to their own serializers. Decoding collects one bit per element read and builds the model only
 * when the mask equals 0x3ff. Adding or reordering an element therefore means changing all four
 * places and the mask.
 */
package app.history2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import api.model.target.TargetLastSeenApiModel
import api.model.target.TargetLastSeenApiModelSerializer
import vkapplication2.VkApplicationApiModel
import vkapplication2.VkApplicationApiModelSerializer

@OptIn(InternalSerializationApi::class)
@Suppress("DuplicatedCode")
object ActionHistoryFullSerializer : GeneratedSerializer<OfflineOnlineActionHistoryApiModel> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("of", this, 10).apply {
            addElement("id", false)
            addElement("t_id", false)
            addElement("t_vk_id", false)
            addElement("t_fu_n", false)
            addElement("t_s", false)
            addElement("t_p", false)
            addElement("o_m", false)
            addElement("o_a", false)
            addElement("l_s", false)
            addElement("c", false)
            // Attaches a class-level annotation to the descriptor for code that reads descriptor
            // annotations.
            pushClassAnnotation(AnnotationImpl(21))
        }

    /**
     * Entry n serializes element n, in descriptor order. Indices 5 and 7 accept null; index 8 does
     * not.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        Int.serializer(),
        VkApplicationApiModelSerializer.nullable,
        TargetLastSeenApiModelSerializer,
        Long.serializer()
    )

    override fun deserialize(decoder: Decoder): OfflineOnlineActionHistoryApiModel {
        val sd = descriptor
        val cc = decoder.beginStructure(sd)
        var id: String
        var targetId: String
        var targetVkId: String
        var targetFullName: String
        var targetSex: String
        var targetPhoto: String? = null
        var onlineMobile = 0
        // onlineApplication and lastSeen start as null because each is passed as the previous
        // value to its decode call. lastSeen is nullable here only until the mask check proves it
        // was read.
        var onlineApplication: VkApplicationApiModel? = null
        var lastSeen: TargetLastSeenApiModel? = null
        var created: Long
        // one bit per element index that has been read
        var seen = 0
        // The placeholder values only satisfy definite assignment. None of them reaches the
        // result, because any missing element makes the mask check throw.
        run {
            id = ""
            targetId = ""
            targetVkId = ""
            targetFullName = ""
            targetSex = ""
            created = 0
            var b = true
            // Elements are taken in whatever order the decoder reports them until DECODE_DONE. A
            // repeated index overwrites the earlier value, and an index outside 0 to 9 throws.
            while (b) {
                when (val index =
                    cc.decodeElementIndex(sd)) {
                    CompositeDecoder.DECODE_DONE -> b = false

                    0 -> {
                        id = cc.decodeStringElement(sd, 0)
                        seen = seen or 0x1
                    }
                    1 -> {
                        targetId = cc.decodeStringElement(sd, 1)
                        seen = seen or 0x2
                    }
                    2 -> {
                        targetVkId = cc.decodeStringElement(sd, 2)
                        seen = seen or 0x4
                    }
                    3 -> {
                        targetFullName = cc.decodeStringElement(sd, 3)
                        seen = seen or 0x8
                    }
                    4 -> {
                        targetSex = cc.decodeStringElement(sd, 4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        targetPhoto =
                            cc.decodeNullableSerializableElement(sd, 5, String.serializer(), targetPhoto)
                        seen = seen or 0x20
                    }
                    6 -> {
                        onlineMobile = cc.decodeIntElement(sd, 6)
                        seen = seen or 0x40
                    }
                    7 -> {
                        // Uses the nullable decode path, so an explicit null for o_a is accepted
                        // and still sets bit 0x80.
                        onlineApplication = cc.decodeNullableSerializableElement(
                            sd,
                            7,
                            VkApplicationApiModelSerializer,
                            onlineApplication
                        )
                        seen = seen or 0x80
                    }
                    8 -> {
                        // Required nested object: it goes through decodeSerializableElement, not
                        // the nullable variant used at index 7, so it comes back non-null.
                        lastSeen =
                            cc.decodeSerializableElement(sd, 8, TargetLastSeenApiModelSerializer, lastSeen)
                        seen = seen or 0x100
                    }
                    9 -> {
                        created = cc.decodeLongElement(sd, 9)
                        seen = seen or 0x200
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }
        cc.endStructure(sd)
        // Example: input lacking l_s leaves seen at 0x2ff, so this throws before lastSeen!! below
        // could meet null.
        if (seen != 0x3ff)
            throwMissingFieldException(seen, 0x3ff, sd)
        // Arguments follow element order. The check above proves index 8 was decoded, so
        // lastSeen!! only narrows the type.
        return OfflineOnlineActionHistoryApiModel(
            id,
            targetId,
            targetVkId,
            targetFullName,
            targetSex,
            targetPhoto,
            onlineMobile,
            onlineApplication,
            lastSeen!!,
            created
        )
    }

    /**
     * Writes all ten elements in index order. The two nullable elements use
     * encodeNullableSerializableElement, and lastSeen is always written through its own
     * serializer.
     */
    override fun serialize(encoder: Encoder, value: OfflineOnlineActionHistoryApiModel) {
        val sd = descriptor
        val cc = encoder.beginStructure(sd)
        cc.encodeStringElement(sd, 0, value.id)
        cc.encodeStringElement(sd, 1, value.targetId)
        cc.encodeStringElement(sd, 2, value.targetVkId)
        cc.encodeStringElement(sd, 3, value.targetFullName)
        cc.encodeStringElement(sd, 4, value.targetSex)
        cc.encodeNullableSerializableElement(sd, 5, String.serializer(), value.targetPhoto)
        cc.encodeIntElement(sd, 6, value.onlineMobile)
        cc.encodeNullableSerializableElement(
            sd,
            7,
            VkApplicationApiModelSerializer,
            value.onlineApplication
        )
        cc.encodeSerializableElement(sd, 8, TargetLastSeenApiModelSerializer, value.lastSeen)
        cc.encodeLongElement(sd, 9, value.created)
        cc.endStructure(sd)
    }

    /**
     * Empty because the model has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
