/*
 * Converts StorySubscriptionWriteOffBalanceChangeBalanceHistoryApiModel to and from a structure of
 * five elements: id, fu_n, nullable p, b_c and c. deserialize collects values and a presence mask
 * while the decoder supplies indices. The model's secondary constructor then checks that all five
 * bits are set. serialize mirrors this by writing each property at its index.
 */
package api.models

import app.history2.JsonClassDiscriminatorImpl
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object StorySubscriptionWriteOffBalanceChangeBalanceHistoryApiModelSerializer : GeneratedSerializer<StorySubscriptionWriteOffBalanceChangeBalanceHistoryApiModel> {

    /**
     * The encoded form uses the serial name st_s_w_o and the element names below, not the Kotlin
     * names.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("st_s_w_o", this, 5).apply {
            addElement("id", isOptional = false)
            addElement("fu_n", isOptional = false)
            addElement("p", isOptional = false)
            addElement("b_c", isOptional = false)
            addElement("c", isOptional = false)
            // This adds a class annotation built from JsonClassDiscriminatorImpl(18) to the
            // descriptor's annotations.
            pushClassAnnotation(JsonClassDiscriminatorImpl(18))
        }

    /**
     * Positions follow the descriptor, and only p needs the nullable wrapper.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, StringSerializer.nullable, LongSerializer, LongSerializer)


    override fun deserialize(decoder: Decoder): StorySubscriptionWriteOffBalanceChangeBalanceHistoryApiModel {
        var elementCount = 0
        var id: String? = null
        var fullName: String? = null
        var photo: String? = null
        var b_c = 0L
        // b_c and c start at 0 as placeholders, and the constructor keeps them only if bits 0x8
        // and 0x10 were set.
        var c = 0L


        val descriptor = this.descriptor

        decoder.decodeStructure(descriptor) {

            var index = decodeElementIndex(descriptor)

            // A repeated element overwrites the earlier value while its bit is already set, so the
            // mask cannot detect duplicates.
            while (index != CompositeDecoder.DECODE_DONE) {

                when (index) {

                    0 -> {
                        id = decodeStringElement(descriptor, index)
                        elementCount = elementCount or 0x1
                    }

                    1 -> {
                        // decodeStringElement always yields a non-null string for a present fu_n,
                        // and the constructor's fullName!! relies on that.
                        fullName = decodeStringElement(descriptor, index)
                        elementCount = elementCount or 0x2
                    }

                    2 -> {
                        // The current photo is passed in as the prior value, and an explicit null
                        // still marks p as present.
                        photo = decodeNullableSerializableElement(descriptor, index, StringSerializer, photo)
                        elementCount = elementCount or 0x4
                    }

                    3 -> {
                        b_c = decodeLongElement(descriptor, index)
                        elementCount = elementCount or 0x8
                    }

                    4 -> {
                        c = decodeLongElement(descriptor, index)
                        elementCount = elementCount or 0x10
                    }

                    else -> throw UnknownFieldException(index)
                }

                index = decodeElementIndex(descriptor)
            }
        }

        // With every element present, seen is 31. For example, omitting fu_n gives 29, and the
        // constructor reports fu_n.
        return StorySubscriptionWriteOffBalanceChangeBalanceHistoryApiModel(
            seen = elementCount,
            id = id,
            fullName = fullName,
            photo = photo,
            balanceChange = b_c,
            created = c,
        )
    }

    override fun serialize(encoder: Encoder, value: StorySubscriptionWriteOffBalanceChangeBalanceHistoryApiModel) {
        val descriptor = this.descriptor
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.fullName)
            // A null photo goes through the nullable element path rather than through
            // encodeStringElement.
            encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.photo)
            encodeLongElement(descriptor, 3, value.balanceChange)
            encodeLongElement(descriptor, 4, value.created)
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

}
