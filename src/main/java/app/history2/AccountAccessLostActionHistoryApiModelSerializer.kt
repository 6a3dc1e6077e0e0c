/*
 * Converts AccountAccessLostActionHistoryApiModel to and from a two-element structure named
 * "acc_ac_l" with keys "id" and "c". deserialize reads keys in whatever order the decoder reports
 * them and marks each one in a bit of flags. It builds the model only after both bits are set.
 * serialize always writes both elements, id first. Element indices 0 and 1 link addElement,
 * childSerializers and the index cases in both methods, so all of them must change together.
 */
package app.history2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object AccountAccessLostActionHistoryApiModelSerializer : GeneratedSerializer<AccountAccessLostActionHistoryApiModel> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("acc_ac_l", this, 2).apply {
            addElement("id", isOptional = false)
            addElement("c", isOptional = false)

            // Attaches ActionHistoryApiModelSerializerArgument(0) to the descriptor as a class
            // annotation; the sibling serializers pass other numbers here.
            pushClassAnnotation(ActionHistoryApiModelSerializerArgument(0))
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), Long.serializer())

    override fun deserialize(decoder: Decoder): AccountAccessLostActionHistoryApiModel {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)

        var idIgnored: String? = null
        var createdIgnored: Long = 0
        // Bit 1 marks "id" as read and bit 2 marks "c". If the decoder reports a key twice, its
        // bit is set again and the later value overwrites the earlier one.
        var flags: Int = 0

        keys@ while (true) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@keys
                0 -> {
                    idIgnored = compositeDecoder.decodeStringElement(descriptor, 0)
                    flags = flags or 1
                }
                1 -> {
                    createdIgnored = compositeDecoder.decodeLongElement(descriptor, 1)
                    flags = flags or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)

        // every element is required
        if (3 != (flags and 3)) {
            // With input holding only "id", flags ends as 1, and 1 and 3 = 1, which is not 3.
            // Decoding therefore fails here instead of building a model with the default created
            // of 0.
            throwMissingFieldException(flags, 3, descriptor)
        }

        // The !! cannot fail here, because bit 1 shows that idIgnored was assigned.
        return AccountAccessLostActionHistoryApiModel(
            id = idIgnored!!,
            created = createdIgnored,
        )
    }

    override fun serialize(encoder: Encoder, value: AccountAccessLostActionHistoryApiModel) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.id)
        compositeEncoder.encodeLongElement(descriptor, 1, value.created)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Empty because the model has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
