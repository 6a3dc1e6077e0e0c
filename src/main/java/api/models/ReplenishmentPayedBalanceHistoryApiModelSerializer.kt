/*
 * Converts ReplenishmentPayedBalanceHistoryApiModel to and from a three-element structure of id,
 * b_c and c. It drives the composite decoder and encoder directly, with explicit beginStructure
 * and endStructure calls. Decoding records one bit per element, and the model's constructor
 * rejects the result unless all three bits are set.
 */
package api.models

import app.history2.JsonClassDiscriminatorImpl
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ReplenishmentPayedBalanceHistoryApiModelSerializer : GeneratedSerializer<ReplenishmentPayedBalanceHistoryApiModel> {

    /**
     * The serial name is r_p rather than the class name, so that string identifies the type
     * wherever the serial name is used.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("r_p", this, 3).apply {
            addElement("id", isOptional = false)
            addElement("b_c", isOptional = false)
            addElement("c", isOptional = false)
            pushClassAnnotation(JsonClassDiscriminatorImpl(17))
        }

    /**
     * The order follows the descriptor, and none of the three is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, LongSerializer, LongSerializer)

    override fun deserialize(decoder: Decoder): ReplenishmentPayedBalanceHistoryApiModel {
        var elementCount = 0
        var id: String? = null
        var b_c = 0L
        var c = 0L

        val descriptor = this.descriptor

        // beginStructure must come before any element call on compositeInput, and the endStructure
        // call below closes the structure.
        val compositeInput = decoder.beginStructure(descriptor)

        var doDecode = true

        // The when statement also controls the loop: DECODE_DONE clears doDecode, and any other
        // index reads one element.
        while (doDecode) {
            when (val index = compositeInput.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> doDecode = false
                0 -> {
                    id = compositeInput.decodeStringElement(descriptor, index)
                    elementCount = elementCount or 0b1
                }
                1 -> {
                    b_c = compositeInput.decodeLongElement(descriptor, index)
                    // b_c sets bit 0b10. For example, with only id and c present, elementCount is
                    // 0b101 = 5 and construction fails.
                    elementCount = elementCount or 0b10
                }
                2 -> {
                    c = compositeInput.decodeLongElement(descriptor, index)
                    elementCount = elementCount or 0b100
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is closed once the input reports DECODE_DONE and every element has been
        // consumed.
        compositeInput.endStructure(descriptor)

        return ReplenishmentPayedBalanceHistoryApiModel(
            seen = elementCount,
            id = id,
            balanceChange = b_c,
            created = c
        )
    }

    override fun serialize(encoder: Encoder, value: ReplenishmentPayedBalanceHistoryApiModel) {

        val descriptor = this.descriptor

        // Elements go out strictly in index order 0, 1 and 2 between beginStructure and
        // endStructure.
        val compositeOutput = encoder.beginStructure(descriptor)

        compositeOutput.encodeStringElement(descriptor, 0, value.id)
        compositeOutput.encodeLongElement(descriptor, 1, value.balanceChange)
        compositeOutput.encodeLongElement(descriptor, 2, value.created)

        compositeOutput.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

}
