/*
 * Converts FriendWriteOffBalanceChangeApiModel to and from a structure of five elements: id, fu_n,
 * a nullable p, b_c and c. deserialize reads them in whatever order the input gives, tracks a
 * five-bit presence mask and passes the mask with the values to the model's constructor that takes
 * seen. serialize writes all five back at the descriptor's indices.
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

object FriendApiModelSerializer : GeneratedSerializer<FriendWriteOffBalanceChangeApiModel> {

    /**
     * The descriptor's serial name is fr_s_w_o rather than the class name, so that string
     * identifies this type wherever the serial name is used.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("fr_s_w_o", this, 5).apply {
            addElement("id", isOptional = false)
            addElement("fu_n", isOptional = false)
            addElement("p", isOptional = false)
            addElement("b_c", isOptional = false)
            addElement("c", isOptional = false)
            // The annotation is attached to the descriptor itself, where formats can read it
            // through the descriptor's annotations.
            pushClassAnnotation(JsonClassDiscriminatorImpl(12))
        }

    /**
     * The order matches the descriptor, and only p is wrapped as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, StringSerializer.nullable, LongSerializer, LongSerializer)

    override fun deserialize(decoder: Decoder): FriendWriteOffBalanceChangeApiModel {
        var elementCount = 0
        var id: String? = null
        var fullName: String? = null
        var photo: String? = null
        // b_c and c start at zero only as placeholders, and their bits stay clear if the elements
        // never arrive.
        var b_c = 0L
        var c = 0L

        val descriptor = this.descriptor

        decoder.decodeStructure(descriptor) {

            var index = decodeElementIndex(descriptor)

            while (index != CompositeDecoder.DECODE_DONE) {

                when (index) {

                    0 -> {
                        // id and fu_n are read with decodeStringElement, so a present element
                        // never yields null.
                        id = decodeStringElement(descriptor, index)
                        elementCount = elementCount or 0x1
                    }

                    1 -> {
                        fullName = decodeStringElement(descriptor, index)
                        elementCount = elementCount or 0x2
                    }

                    2 -> {
                        // p may be null and still sets bit 0x4.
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

                // The decoder returns DECODE_DONE here once the structure has no more elements.
                index = decodeElementIndex(descriptor)

            }

        }

        // A complete record gives seen 0x1f = 31. For example, a record without p leaves 0x1b =
        // 27.
        return FriendWriteOffBalanceChangeApiModel(
            seen = elementCount,
            id = id,
            fullName = fullName,
            photo = photo,
            balanceChange = b_c,
            created = c,
        )

    }

    override fun serialize(encoder: Encoder, value: FriendWriteOffBalanceChangeApiModel) {
        val descriptor = this.descriptor
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.fullName)
            // photo goes through the nullable path with StringSerializer, matching how deserialize
            // reads it.
            encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.photo)
            encodeLongElement(descriptor, 3, value.balanceChange)
            encodeLongElement(descriptor, 4, value.created)
        }
    }

    /**
     * There are no type parameters, so no serializers are supplied for them.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

}
