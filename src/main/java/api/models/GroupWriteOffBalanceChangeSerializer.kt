/*
 * Encodes and decodes the group write-off model as a five-element structure with fixed indexes.
 * serialize writes each element by index. deserialize accepts elements in whatever order the
 * decoder yields them, records each arrival in a bitmask, and builds the model only when all five
 * arrived. childSerializers, the descriptor and both methods must agree on the index order.
 */
package api.models

import app.lanneria.JsonDiscriminatorAnnotation as SerialClassAnnotation
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object GroupWriteOffBalanceChangeSerializer :
    GeneratedSerializer<GroupSubscriptionWriteOffBalanceChangeBalanceHistoryApiModel> {
    /**
     * Position i here must match element i in the descriptor and in both methods; only photo is
     * nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        Long.serializer(),
        Long.serializer()
    )

    override fun serialize(encoder: Encoder, value: GroupSubscriptionWriteOffBalanceChangeBalanceHistoryApiModel) {
        // encodeStructure closes the structure after this block, so no separate endStructure call
        // is needed.
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.fullName)
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.photo)
            encodeLongElement(descriptor, 3, value.balanceChange)
            encodeLongElement(descriptor, 4, value.created)
        }
    }

    override fun deserialize(decoder: Decoder): GroupSubscriptionWriteOffBalanceChangeBalanceHistoryApiModel {
        val composite = decoder.beginStructure(descriptor)
        // Bit n records that index n was decoded, so all five bits together make 0x1f.
        var seen = 0
        var id: String? = null
        var fullName: String? = null
        var photo: String? = null
        var balanceChange = 0L
        var created = 0L

        loop@ while (true) {
            // A repeated index overwrites the earlier value and sets the same bit again. Any other
            // index outside 0..4, apart from DECODE_DONE, throws SerializationException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    id = composite.decodeStringElement(descriptor, index)
                    seen = seen or 0x01
                }
                1 -> {
                    fullName = composite.decodeStringElement(descriptor, index)
                    seen = seen or 0x02
                }
                2 -> {
                    photo = composite.decodeNullableSerializableElement(descriptor, index, String.serializer(), photo)
                    seen = seen or 0x04
                }
                3 -> {
                    balanceChange = composite.decodeLongElement(descriptor, index)
                    seen = seen or 0x08
                }
                4 -> {
                    created = composite.decodeLongElement(descriptor, index)
                    seen = seen or 0x10
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        composite.endStructure(descriptor)

        // every element is required
        if ((seen and 0x1f) != 0x1f) {
            throwMissingFieldException(seen, 0x1f, descriptor)
        }
        // Passing the mask test means id and fullName were assigned, so these !! cannot fail. It
        // also means the 0L starting values were replaced.
        return GroupSubscriptionWriteOffBalanceChangeBalanceHistoryApiModel(
            id!!,
            fullName!!,
            photo,
            balanceChange,
            created
        )
    }

    /**
     * Each addElement passes false for optional, which matches the all-bits requirement in
     * deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("gr_s_w_o", this, 5).apply {
        // write-off group-mode apiModel
        addElement("id", false)
        addElement("fu_n", false)
        addElement("p", false)
        addElement("b_c", false)
        addElement("c", false)
        // Attaches JsonDiscriminatorAnnotation, under its local alias, with argument 13 to this
        // descriptor's class annotations.
        pushClassAnnotation(SerialClassAnnotation(13))
    }
}
