/*
 * Converts AccountAccessRestoredSolroTo to and from a structure with a string element "id" and a
 * long element "c". serialize writes both elements in index order. deserialize loops over the
 * indexes the decoder reports, records each element in a two-bit mask and throws a missing-field
 * exception unless both bits are set. The descriptor also reads childSerializers from this object,
 * so that array and the addElement calls share one order.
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
object AccountAccessRestoredSerializer : GeneratedSerializer<AccountAccessRestoredSolroTo> {
    /**
     * Passing this lets the descriptor call childSerializers to build element descriptors. The
     * count 2 must match the two addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "acc_ac_r", this, 2
    ).also {
        it.addElement("id", false)
        it.addElement("c", false)
        it.pushClassAnnotation(JsonClassDiscriminatorImpl(21))
    }

    override fun serialize(encoder: Encoder, value: AccountAccessRestoredSolroTo) {
        descriptor.let { desc ->
            encoder.beginStructure(desc).also { enc ->
                enc.encodeStringElement(desc, 0, value.id)
                enc.encodeLongElement(desc, 1, value.created)
                enc.endStructure(desc)
            }
        }
    }

    override fun deserialize(decoder: Decoder): AccountAccessRestoredSolroTo {
        descriptor.let { desc ->
            var id: String? = null
            // Placeholder only; it reaches the model only after bit 2 confirms that "c" was
            // decoded.
            var created: Long = 0
            var bitMask: Int = 0

            decoder.beginStructure(desc).run {
                do {
                    // Elements may arrive in any order. An index other than 0, 1 or DECODE_DONE
                    // throws UnknownFieldException.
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
                // Example: input with only "c" gives bitMask 2, and 2 and 3 is 2, so "id" is
                // reported missing.
                throwMissingFieldException(bitMask, 3, desc)
            }

            // Bit 1 being set means id holds the decoded string, so id!! is non-null here.
            return AccountAccessRestoredSolroTo(
                id = id!!,
                created = created
            )
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        Long.serializer()
    )
}
