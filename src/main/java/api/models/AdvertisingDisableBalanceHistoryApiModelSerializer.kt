/*
 * A kotlinx.serialization serializer that maps AdvertisingDisableBalanceHistoryApiModel to a
 * three-element structure named "a_d", with elements id, d_c and c. The descriptor,
 * childSerializers, serialize and deserialize share that index order. Each index owns one bit of
 * the decode bitmask, and decoding fails unless all three elements appear.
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

object AdvertisingDisableBalanceHistoryApiModelSerializer : GeneratedSerializer<AdvertisingDisableBalanceHistoryApiModel> {
    /**
     * 0b11 is 3, the element count, and it matches the three addElement calls below. This count
     * must change whenever an element is added or removed.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("a_d", this, 0b11).apply {
        addElement("id", isOptional = false)
        addElement("d_c", isOptional = false)
        addElement("c", isOptional = false)
        pushClassAnnotation(JsonClassDiscriminatorImpl(8))
    }

    /**
     * String for id, then Long for d_c and c, in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, LongSerializer, LongSerializer)

    /**
     * Writes id, d_c and c in index order inside one structure.
     */
    override fun serialize(encoder: Encoder, value: AdvertisingDisableBalanceHistoryApiModel) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.id)
        compositeEncoder.encodeLongElement(descriptor, 1, value.daysChange)
        compositeEncoder.encodeLongElement(descriptor, 2, value.created)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Accepts elements in any order, and each index sets bit 1 shl index, so all three together
     * give 0b111. An index outside 0 to 2 throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): AdvertisingDisableBalanceHistoryApiModel {
        lateinit var id: String
        var daysChange: Long = 0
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
                    daysChange = compositeDecoder.decodeLongElement(descriptor, 1)
                    bitmask = bitmask or 0b10
                }
                2 -> {
                    created = compositeDecoder.decodeLongElement(descriptor, 2)
                    bitmask = bitmask or 0b100
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)

        // All fields are required.
        if ((bitmask and 0b111) != 0b111) throwMissingFieldException(bitmask, 0b111, descriptor)
        // Example: input with only id and c gives 0b101, so the check above throws before the
        // default daysChange of 0 could be returned.
        return AdvertisingDisableBalanceHistoryApiModel(id, daysChange, created)
    }
}
