/*
 * Converts OnlineInvisibleActionHistoryApiModel to and from an eight-element structure named
 * "o_i". Index 6, key "l_s", holds a nested TargetLastSeenApiModel that goes through
 * TargetLastSeenApiModelSerializer. The other elements are five strings, one nullable string and a
 * Long. deserialize fills locals in whatever key order arrives and tracks each index with one bit
 * of flags. It builds the model only when all eight bits are set. serialize writes every element
 * in index order, ending with created.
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
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object ItemActionHistoryApiModelSerializer : GeneratedSerializer<OnlineInvisibleActionHistoryApiModel> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("o_i", this, 8).apply {
            addElement("id", isOptional = false)
            addElement("t_id", isOptional = false)
            addElement("t_vk_id", isOptional = false)
            addElement("t_fu_n", isOptional = false)
            addElement("t_s", isOptional = false)
            addElement("t_p", isOptional = false)
            addElement("l_s", isOptional = false)
            addElement("c", isOptional = false)

            // Attaches ActionHistoryApiModelSerializerArgument(23) to the descriptor as a class
            // annotation.
            pushClassAnnotation(ActionHistoryApiModelSerializerArgument(23))
        }

    /**
     * The order must match the descriptor indices: position 5 is the nullable photo and position 6
     * is the nested last-seen serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            TargetLastSeenApiModelSerializer,
            Long.serializer(),
        )

    override fun deserialize(decoder: Decoder): OnlineInvisibleActionHistoryApiModel {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)

        var idIgnored: String? = null
        var targetIdIgnored: String? = null
        var targetVkIdIgnored: String? = null
        var targetFullNameIgnored: String? = null
        var targetSexIgnored: String? = null
        var targetPhotoIgnored: String? = null
        var lastSeenIgnored: TargetLastSeenApiModel? = null
        var createdIgnored: Long = 0
        // Bit 2^i marks index i as read, so bits 1 through 128 cover indices 0 to 7 and a complete
        // object gives 255.
        var flags: Int = 0

        keys@ while (true) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@keys
                0 -> {
                    idIgnored = compositeDecoder.decodeStringElement(descriptor, 0)
                    flags = flags or 1
                }
                1 -> {
                    targetIdIgnored = compositeDecoder.decodeStringElement(descriptor, 1)
                    flags = flags or 2
                }
                2 -> {
                    targetVkIdIgnored = compositeDecoder.decodeStringElement(descriptor, 2)
                    flags = flags or 4
                }
                3 -> {
                    targetFullNameIgnored = compositeDecoder.decodeStringElement(descriptor, 3)
                    flags = flags or 8
                }
                4 -> {
                    targetSexIgnored = compositeDecoder.decodeStringElement(descriptor, 4)
                    flags = flags or 16
                }
                5 -> {
                    // A null photo still sets bit 32; only a missing "t_p" key counts as absent.
                    targetPhotoIgnored = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), targetPhotoIgnored)
                    flags = flags or 32
                }
                6 -> {
                    // lastSeen goes through the non-nullable path, so the nested serializer
                    // decodes the object itself. The current local is handed over as the previous
                    // value.
                    lastSeenIgnored = compositeDecoder.decodeSerializableElement(descriptor, 6, TargetLastSeenApiModelSerializer, lastSeenIgnored)
                    flags = flags or 64
                }
                7 -> {
                    createdIgnored = compositeDecoder.decodeLongElement(descriptor, 7)
                    flags = flags or 128
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)

        // every element is required
        if (255 != (flags and 0xff)) {
            // Example: input with every key except "c" ends with flags = 127, and 127 and 0xff =
            // 127, which is not 255. Decoding therefore fails here rather than using the default
            // created of 0.
            throwMissingFieldException(flags, 255, descriptor)
        }

        // Every !! is covered by the flag check, including the one on lastSeen. Only targetPhoto
        // may reach the constructor as null.
        return OnlineInvisibleActionHistoryApiModel(
            id = idIgnored!!,
            targetId = targetIdIgnored!!,
            targetVkId = targetVkIdIgnored!!,
            targetFullName = targetFullNameIgnored!!,
            targetSex = targetSexIgnored!!,
            targetPhoto = targetPhotoIgnored,
            lastSeen = lastSeenIgnored!!,
            created = createdIgnored,
        )
    }

    override fun serialize(encoder: Encoder, value: OnlineInvisibleActionHistoryApiModel) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.id)
        compositeEncoder.encodeStringElement(descriptor, 1, value.targetId)
        compositeEncoder.encodeStringElement(descriptor, 2, value.targetVkId)
        compositeEncoder.encodeStringElement(descriptor, 3, value.targetFullName)
        compositeEncoder.encodeStringElement(descriptor, 4, value.targetSex)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.targetPhoto)
        // The nested value is written through the same serializer that reads it at index 6, so the
        // two directions stay symmetric.
        compositeEncoder.encodeSerializableElement(descriptor, 6, TargetLastSeenApiModelSerializer, value.lastSeen)
        compositeEncoder.encodeLongElement(descriptor, 7, value.created)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Empty because the model has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
