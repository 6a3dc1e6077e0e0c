/*
 * Maps ExpireSubscriptionGroupHistoryApiModel onto a seven-element structure called ex_s and back.
 * Field positions are set once in the descriptor and reused by index in childSerializers,
 * deserialize and serialize, so all of them must stay aligned. Reading gathers elements in any
 * order and marks each in a bitmask. It fails if any of the seven is missing, and only then builds
 * the model. Writing emits every element in index order.
 */
package api.grouphistory

import app.lanneria.JsonDiscriminatorAnnotation
import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ExSubscriptionHistorySerializer : GeneratedSerializer<ExpireSubscriptionGroupHistoryApiModel> {
    /**
     * Declares seven non-optional elements; the constructor count must match the addElement calls.
     * The index order here defines the indices used everywhere else in this object.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ex_s", this, 7).apply {
        addElement("id", false)
        addElement("t_id", false)
        addElement("t_vk_id", false)
        addElement("t_fu_n", false)
        addElement("t_s", false)
        addElement("t_p", false)
        addElement("c", false)
        // Records DatabaseGroupEvents.ExpireSubscription in a JsonDiscriminatorAnnotation on the
        // descriptor.
        pushClassAnnotation(JsonDiscriminatorAnnotation(DatabaseGroupEvents.ExpireSubscription))
    }

    /**
     * Holds one serializer per element index; only index 5 is nullable and only index 6 is a Long.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        Long.serializer(),
    )

    override fun deserialize(decoder: Decoder): ExpireSubscriptionGroupHistoryApiModel {
        val composite = decoder.beginStructure(descriptor)
        var targetPhoto: String? = null
        // Each decoded element ORs in 1 shl its index; for example, t_fu_n at index 3 adds 8.
        var seen = 0
        var id: String? = null
        var targetId: String? = null
        var targetVkId: String? = null
        var targetFullName: String? = null
        var targetSex: String? = null
        var created = 0L
        var reading = true
        while (reading) {
            // DECODE_DONE ends the loop. A second occurrence of an element replaces the first, and
            // an unknown index throws.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    id = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    targetId = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    targetVkId = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    targetFullName = composite.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    targetSex = composite.decodeStringElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    // The current targetPhoto goes in as the previous value, and a decoded null
                    // still marks index 5 as seen.
                    targetPhoto = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), targetPhoto)
                    seen = seen or 0x20
                }
                6 -> {
                    created = composite.decodeLongElement(descriptor, 6)
                    seen = seen or 0x40
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        composite.endStructure(descriptor)
        // every one of the seven elements is required
        if ((seen and 0x7f) != 0x7f) {
            // Worked case: with only t_p missing, seen is 0x5f, which fails the comparison, so the
            // exception names t_p.
            throwMissingFieldException(seen, 0x7f, descriptor)
        }
        // The non-null assertions cannot throw after the check, since every string element was
        // assigned before its bit was set.
        return ExpireSubscriptionGroupHistoryApiModel(
            id = id!!,
            targetId = targetId!!,
            targetVkId = targetVkId!!,
            targetFullName = targetFullName!!,
            targetSex = targetSex!!,
            targetPhoto = targetPhoto,
            created = created,
        )
    }

    /**
     * Mirrors the descriptor order exactly, writing targetPhoto through the nullable path even
     * when it is null.
     */
    override fun serialize(encoder: Encoder, value: ExpireSubscriptionGroupHistoryApiModel) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.id)
        composite.encodeStringElement(descriptor, 1, value.targetId)
        composite.encodeStringElement(descriptor, 2, value.targetVkId)
        composite.encodeStringElement(descriptor, 3, value.targetFullName)
        composite.encodeStringElement(descriptor, 4, value.targetSex)
        composite.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.targetPhoto)
        composite.encodeLongElement(descriptor, 6, value.created)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
