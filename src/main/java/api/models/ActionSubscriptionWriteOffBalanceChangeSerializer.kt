/*
 * A kotlinx.serialization serializer that maps
 * ActionSubscriptionWriteOffBalanceChangeBalanceHistoryApiModel to a five-element structure named
 * "ac_s_w_o". The descriptor, childSerializers, serialize and deserialize all use the same index
 * order: id, fu_n, p, b_c, c. Adding or moving an element means changing all four places and the
 * decode bitmask. Decoding takes elements in any order, records each index it sees as one bit, and
 * fails unless all five bits are set.
 */
package api.models

import app.history2.JsonClassDiscriminatorImpl
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object ActionSubscriptionWriteOffBalanceChangeSerializer : GeneratedSerializer<ActionSubscriptionWriteOffBalanceChangeBalanceHistoryApiModel> {
    /**
     * Indices 0 to 4 follow the addElement order. Every element is non-optional, including "p",
     * which matches the deserialize rule that all five must be present.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ac_s_w_o", this, 5).apply {
        addElement("id", isOptional = false)
        addElement("fu_n", isOptional = false)
        addElement("p", isOptional = false)
        addElement("b_c", isOptional = false)
        addElement("c", isOptional = false)
        pushClassAnnotation(JsonClassDiscriminatorImpl(7))
    }

    /**
     * Serializers are listed in index order. "p" is a nullable String, so a null photo is a valid
     * value, which is not the same as a missing element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, StringSerializer.nullable, LongSerializer, LongSerializer)

    /**
     * Writes every element in index order between beginStructure and endStructure. photo goes
     * through the nullable path, so a null is handed to the encoder instead of the element being
     * skipped.
     */
    override fun serialize(encoder: Encoder, value: ActionSubscriptionWriteOffBalanceChangeBalanceHistoryApiModel) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.id)
        compositeEncoder.encodeStringElement(descriptor, 1, value.fullName)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.photo)
        compositeEncoder.encodeLongElement(descriptor, 3, value.balanceChange)
        compositeEncoder.encodeLongElement(descriptor, 4, value.created)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Loops until the decoder reports DECODE_DONE, and any index outside 0 to 4 throws
     * UnknownFieldException. If an index arrives twice, the later value overwrites the earlier one
     * and its bit is simply set again.
     */
    override fun deserialize(decoder: Decoder): ActionSubscriptionWriteOffBalanceChangeBalanceHistoryApiModel {
        lateinit var id: String
        lateinit var fullName: String
        // These starting values never reach the result for a missing element, because the bitmask
        // check throws first.
        var photo: String? = null
        var balanceChange: Long = 0L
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
                    fullName = compositeDecoder.decodeStringElement(descriptor, 1)
                    bitmask = bitmask or 0b10
                }
                2 ->  {
                    // The current photo is passed as the previous value, and it is null the first
                    // time this element is seen.
                    photo = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, photo)
                    bitmask = bitmask or 0b100
                }
                3 -> {
                    balanceChange = compositeDecoder.decodeLongElement(descriptor, 3)
                    bitmask = bitmask or 0b1000
                }
                4 -> {
                    created = compositeDecoder.decodeLongElement(descriptor, 4)
                    bitmask = bitmask or 0b10000
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)

        // All fields are required, including the nullable photo.
        if ((bitmask and 0b11111) != 0b11111) throwMissingFieldException(bitmask, 0b11111, descriptor)
        // Example: input without "c" leaves bitmask 0b01111, so the check above throws and this
        // line is not reached; with all five elements present the bitmask is 0b11111.
        return ActionSubscriptionWriteOffBalanceChangeBalanceHistoryApiModel(id, fullName, photo, balanceChange, created)
    }
}
