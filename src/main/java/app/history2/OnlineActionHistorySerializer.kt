/*
 * Serializer for OnlineActionHistoryApiModel across ten indexed elements of mixed types: strings,
 * a nullable photo, an Int, a nullable VkApplicationApiModel, a required TargetLastSeenApiModel
 * and a Long. The two nested objects are handled by VkApplicationApiModelSerializer and
 * TargetLastSeenApiModelSerializer. deserialize accepts elements in any order and marks each in a
 * bit mask. It builds the model only once all ten are present. serialize writes every index in
 * order, so its output decodes back under the same check.
 */
package app.history2

import api.model.target.TargetLastSeenApiModel
import api.model.target.TargetLastSeenApiModelSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import vkapplication2.VkApplicationApiModel
import vkapplication2.VkApplicationApiModelSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object OnlineActionHistorySerializer : GeneratedSerializer<OnlineActionHistoryApiModel> {
    /**
     * Ten non-optional elements whose addElement order fixes indices 0–9. Passing this makes the
     * descriptor derive element descriptors from childSerializers, which must follow the same
     * order. The ActionHistoryApiModelSerializerArgument annotation is attached as a class
     * annotation.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("o", this, 10).run {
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
        pushClassAnnotation(ActionHistoryApiModelSerializerArgument(24))
        this
    }

    /**
     * Indices 5 and 7 are wrapped as nullable, matching targetPhoto and onlineApplication. Index 8
     * uses the plain serializer because lastSeen must not be null.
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

    override fun deserialize(decoder: Decoder): OnlineActionHistoryApiModel {
        // Bit 2^n records that element n was read. For example, bit 64 is onlineMobile and bit 512
        // is created.
        var bitField = 0
        var id: String? = null
        var targetId: String? = null
        var targetVkId: String? = null
        var targetFullName: String? = null
        var targetSex: String? = null
        var targetPhoto: String? = null
        // Zero is only a placeholder; bit 64, not this value, shows whether onlineMobile was
        // actually read.
        var onlineMobile: Int = 0
        var onlineApplication: VkApplicationApiModel? = null
        var lastSeen: TargetLastSeenApiModel? = null
        var created: Long = 0
        val input = decoder.beginStructure(descriptor)
        while (true) {
            // Elements come in input order, and -1 marks the end. A repeated primitive or string
            // index overwrites the earlier local; any undeclared index throws.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break
                0 -> {
                    id = input.decodeStringElement(descriptor, 0)
                    bitField = bitField or 1
                }
                1 -> {
                    targetId = input.decodeStringElement(descriptor, 1)
                    bitField = bitField or 2
                }
                2 -> {
                    targetVkId = input.decodeStringElement(descriptor, 2)
                    bitField = bitField or 4
                }
                3 -> {
                    targetFullName = input.decodeStringElement(descriptor, 3)
                    bitField = bitField or 8
                }
                4 -> {
                    targetSex = input.decodeStringElement(descriptor, 4)
                    bitField = bitField or 16
                }
                5 -> {
                    targetPhoto = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), targetPhoto)
                    bitField = bitField or 32
                }
                6 -> {
                    onlineMobile = input.decodeIntElement(descriptor, 6)
                    bitField = bitField or 64
                }
                7 -> {
                    // A decoded null for the application still sets bit 128, so a null value
                    // satisfies the check but a missing element does not.
                    onlineApplication = input.decodeNullableSerializableElement(descriptor, 7, VkApplicationApiModelSerializer, onlineApplication)
                    bitField = bitField or 128
                }
                8 -> {
                    // decodeSerializableElement returns a non-null TargetLastSeenApiModel, so bit
                    // 256 is only set once lastSeen holds a real value.
                    lastSeen = input.decodeSerializableElement(descriptor, 8, TargetLastSeenApiModelSerializer, lastSeen)
                    bitField = bitField or 256
                }
                9 -> {
                    created = input.decodeLongElement(descriptor, 9)
                    bitField = bitField or 512
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // every element is required
        if (1023 != (bitField and 0x3ff)) {
            throwMissingFieldException(bitField, 1023, descriptor)
        }
        // Every !! here, including lastSeen!!, cannot throw after the mask check. targetPhoto and
        // onlineApplication pass through unchanged because the model allows them to be null.
        return OnlineActionHistoryApiModel(
            id!!,
            targetId!!,
            targetVkId!!,
            targetFullName!!,
            targetSex!!,
            targetPhoto,
            onlineMobile,
            onlineApplication,
            lastSeen!!,
            created
        )
    }

    /**
     * Writes the ten elements in index order. The two nullable values go through
     * encodeNullableSerializableElement, and lastSeen is delegated to
     * TargetLastSeenApiModelSerializer.
     */
    override fun serialize(encoder: Encoder, value: OnlineActionHistoryApiModel) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.targetId)
        output.encodeStringElement(descriptor, 2, value.targetVkId)
        output.encodeStringElement(descriptor, 3, value.targetFullName)
        output.encodeStringElement(descriptor, 4, value.targetSex)
        output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.targetPhoto)
        output.encodeIntElement(descriptor, 6, value.onlineMobile)
        output.encodeNullableSerializableElement(descriptor, 7, VkApplicationApiModelSerializer, value.onlineApplication)
        output.encodeSerializableElement(descriptor, 8, TargetLastSeenApiModelSerializer, value.lastSeen)
        output.encodeLongElement(descriptor, 9, value.created)
        output.endStructure(descriptor)
    }

    /**
     * Returns an empty array because the model has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
