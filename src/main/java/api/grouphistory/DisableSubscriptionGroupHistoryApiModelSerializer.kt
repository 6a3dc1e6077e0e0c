/*
 * Hand-written kotlinx.serialization serializer for DisableSubscriptionGroupHistoryApiModel. The
 * descriptor fixes seven elements at indices 0 to 6. The when branches in deserialize, the index
 * arguments in serialize and the order in childSerializers all depend on that same order. Decoding
 * accepts keys in whatever order the format reports them and records each one in a bitmask. It
 * rejects the input unless all seven bits are set, and only then builds the model.
 */
package api.grouphistory

import app.lanneria.JsonDiscriminatorAnnotation
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object DisableSubscriptionGroupHistoryApiModelSerializer : GeneratedSerializer<DisableSubscriptionGroupHistoryApiModel> {
    /**
     * The serial name is "d_s" with 7 elements; passing this lets the descriptor take the element
     * types from childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "d_s",
        this,
        7
    ).apply {
        // Each element is added with optional = false, so decoding demands all of them, and its
        // position here is its index everywhere below.
        addElement("id", false)
        addElement("t_id", false)
        addElement("t_vk_id", false)
        addElement("t_fu_n", false)
        addElement("t_s", false)
        // t_p must be present as a key, but its value may be null.
        addElement("t_p", false)
        addElement("c", false)
        // Attaches a JsonDiscriminatorAnnotation carrying 8 to the descriptor's class annotations.
        pushClassAnnotation(JsonDiscriminatorAnnotation(8))
    }

    override fun deserialize(decoder: Decoder): DisableSubscriptionGroupHistoryApiModel {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var idV: String? = null
        var targetIdV : String? = null
        var targetVkIdV : String? = null
        var targetFullNameV : String? = null
        var targetSexV : String? = null
        var targetPhotoV : String? = null
        var createdV : Long? = null
        // one bit per element index that was read
        var seenFields = 0

        // Holds the flag that ends the loop once decodeElementIndex returns DECODE_DONE.
        val loopDecoder = object {
            var done = false
        }

        while (!loopDecoder.done) {
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                DECODE_DONE -> loopDecoder.done = true
                0 -> { idV = compositeDecoder.decodeStringElement(descriptor, elementIndex); seenFields = seenFields or 0x1 }
                1 -> { targetIdV = compositeDecoder.decodeStringElement(descriptor, elementIndex); seenFields = seenFields or 0x2 }
                2 -> { targetVkIdV = compositeDecoder.decodeStringElement(descriptor, elementIndex); seenFields = seenFields or 0x4 }
                3 -> { targetFullNameV = compositeDecoder.decodeStringElement(descriptor, elementIndex); seenFields = seenFields or 0x8 }
                4 -> { targetSexV = compositeDecoder.decodeStringElement(descriptor, elementIndex); seenFields = seenFields or 0x10 }
                // The nullable serializer accepts an explicit null, and the current value is
                // passed as the previous one. A repeated key overwrites the earlier value, as in
                // the other branches.
                5 -> { targetPhotoV = compositeDecoder.decodeNullableSerializableElement(descriptor,elementIndex, StringSerializer.nullable, targetPhotoV); seenFields = seenFields or 0x20 }
                6 -> { createdV = compositeDecoder.decodeLongElement(descriptor, elementIndex); seenFields = seenFields or 0x40 }

                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // The structure is closed only after the format has signalled the end of the object, and
        // before validation runs.
        compositeDecoder.endStructure(descriptor)
        // every element is required
        if (127 != (seenFields and 0x7f)) {
            // Seven bits give the mask 0x7f = 127. If c were absent, seenFields would be 0x3f =
            // 63, the check would fail, and the exception names the absent element from the bits.
            throwMissingFieldException(seenFields, 127, descriptor)
        }
        // The mask check guarantees that every non-null holder was assigned, so the !! calls
        // cannot fail; targetPhotoV is passed as it is because it may be null.
        return DisableSubscriptionGroupHistoryApiModel(idV!!, targetIdV!!, targetVkIdV!!, targetFullNameV!!, targetSexV!!, targetPhotoV, createdV!!)
    }
    /**
     * Writes every element in index order, including t_p when it is null, so the output matches
     * what deserialize requires.
     */
    override fun serialize(encoder: Encoder, value: DisableSubscriptionGroupHistoryApiModel) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.id)
        compositeEncoder.encodeStringElement(descriptor, 1, value.targetId)
        compositeEncoder.encodeStringElement(descriptor, 2, value.targetVkId)
        compositeEncoder.encodeStringElement(descriptor, 3, value.targetFullName)
        compositeEncoder.encodeStringElement(descriptor, 4, value.targetSex)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 5, StringSerializer.nullable, value.targetPhoto)
        compositeEncoder.encodeLongElement(descriptor, 6, value.created)
        compositeEncoder.endStructure(descriptor)
    }
    /**
     * One serializer per element in descriptor index order: strings for indices 0 to 4, a nullable
     * string for t_p, and Long for c.
     */
    override fun childSerializers(): Array<KSerializer<*>> =arrayOf(StringSerializer,StringSerializer,StringSerializer,StringSerializer,StringSerializer, StringSerializer.nullable,LongSerializer)
}
