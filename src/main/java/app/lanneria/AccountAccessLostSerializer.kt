/*
 * Converts AccountAccessLostSolroTo to and from a two-element structure, with "id" as a string and
 * "c" as a long. The descriptor names the elements. serialize writes them in index order.
 * deserialize takes them in whatever order the decoder yields, sets a bit for each in a mask and
 * throws if either is absent. childSerializers lists the element serializers in the same index
 * order that the descriptor uses.
 */
package app.lanneria

import app.history2.JsonClassDiscriminatorImpl
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object AccountAccessLostSerializer : GeneratedSerializer<AccountAccessLostSolroTo> {
    /**
     * The serial name is what a sealed or polymorphic serializer records as this subclass's type.
     * The count 2 sizes the descriptor's element tables and must equal the number of addElement
     * calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "acc_ac_l", AccountAccessLostSerializer, 2
    ).also {
        // Passing false marks the element as not optional, so deserialize demands both "id" and
        // "c".
        it.addElement("id", false)
        it.addElement("c", false)
        it.pushClassAnnotation(JsonClassDiscriminatorImpl(20))
    }

    override fun serialize(encoder: Encoder, value: AccountAccessLostSolroTo) {
        descriptor.let { desc ->
            encoder.beginStructure(desc).also { enc ->
                enc.encodeStringElement(desc, 0, value.id)
                enc.encodeLongElement(desc, 1, value.created)
                enc.endStructure(desc)
            }
        }
    }

    override fun deserialize(decoder: Decoder): AccountAccessLostSolroTo {
        descriptor.let { desc ->
            var id: String? = null
            var created: Long = 0
            // Bit n is set once element n has been read, so both elements present gives 3.
            var bitMask: Int = 0

            decoder.beginStructure(desc).run {
                do {
                    when (val index = decodeElementIndex(desc)) {
                        0 -> {
                            id = decodeStringElement(desc, index)
                            bitMask = bitMask or 1
                        }
                        1 -> {
                            created = decodeLongElement(desc, index)
                            bitMask = bitMask or 2
                        }
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                } while (true)
                endStructure(desc)
            }

            // Every element is required.
            if (3 != (bitMask and 3)) {
                // Example: input with only "id" leaves bitMask at 1, and 1 and 3 is 1, not 3, so
                // the exception reports "c" as missing.
                throwMissingFieldException(bitMask, 3, desc)
            }

            // The mask check guarantees that id was assigned, so id!! cannot throw here, and the
            // placeholder 0 for created never reaches the model.
            return AccountAccessLostSolroTo(
                id = id!!,
                created = created
            )
        }
    }

    /**
     * The descriptor was given this object and reads this array for its element descriptors, so
     * the order must stay string, then long.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        Long.serializer()
    )
}
