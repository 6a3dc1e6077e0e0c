/*
 * A kotlinx.serialization serializer that maps AdvertisingEnabledBalanceHistoryApiModel to a
 * two-element structure named "a_e", holding id and c. serialize writes both elements in index
 * order. deserialize reads them in any order, sets one bit per element, and fails unless both bits
 * are set.
 */
package api.models

import app.history2.JsonClassDiscriminatorImpl
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object AdvertisingEnableBalanceHistoryApiModelSerializer : GeneratedSerializer<AdvertisingEnabledBalanceHistoryApiModel> {
    /**
     * The 2 here is the element count and must match the two addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("a_e", this, 2).apply {
        addElement("id", isOptional = false)
        addElement("c", isOptional = false)
        pushClassAnnotation(JsonClassDiscriminatorImpl(9))
    }

    /**
     * String for id and Long for c, in the same order as the element indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, LongSerializer)

    override fun serialize(encoder: Encoder, value: AdvertisingEnabledBalanceHistoryApiModel) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Wire name "id" carries id. On decode it becomes the first constructor argument.
        compositeEncoder.encodeStringElement(descriptor, 0, value.id)
        // created is written under the wire name "c" at index 1.
        compositeEncoder.encodeLongElement(descriptor, 1, value.created)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * DECODE_DONE ends the loop, and any index other than 0 or 1 throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): AdvertisingEnabledBalanceHistoryApiModel {
        lateinit var id: String
        var created: Long = 0L

        val compositeDecoder = decoder.beginStructure(descriptor)
        var bitmask = 0
        var index: Int
        loop@ while (true) {
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    id = compositeDecoder.decodeStringElement(descriptor, 0)
                    bitmask = bitmask or 0b1
                }
                1 -> {
                    created = compositeDecoder.decodeLongElement(descriptor, 1)
                    bitmask = bitmask or 0b10
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)

        // All fields are required.
        if ((bitmask and 0b11) != 0b11) throwMissingFieldException(bitmask, 0b11, descriptor)
        // Example: input with only id leaves bitmask 0b01, so the check above throws and the
        // default created of 0 is never returned.
        return AdvertisingEnabledBalanceHistoryApiModel(id, created)
    }
}
