/*
 * Converts AccountAccessLostGroupHistoryApiModel to and from a structure named "acc_ac_l" with two
 * required elements: "id" as a string at index 0 and "c" as a long at index 1. The descriptor
 * fixes those indexes, and childSerializers, deserialize and serialize all depend on that same
 * order. Decoding takes the elements in whatever order the input gives them and marks each one in
 * a bit mask. After endStructure it checks that both were seen.
 */
package api.grouphistory

import app.lanneria.JsonDiscriminatorAnnotation
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object AccessLostApiModelSerializer : GeneratedSerializer<AccountAccessLostGroupHistoryApiModel> {

    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("acc_ac_l", this, 2).also {
                it.addElement("id", false)
                it.addElement("c", false)
                // The class annotation is stored on the descriptor, where code that inspects
                // descriptor annotations can read it.
                it.pushClassAnnotation(JsonDiscriminatorAnnotation(3))
            }

    /**
     * The array order must match the element indexes: the String serializer for index 0 and the
     * Long serializer for index 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), Long.serializer())
    }

    override fun deserialize(decoder: Decoder): AccountAccessLostGroupHistoryApiModel {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var id: String? = null
        var created: Long = 0L

        var reading = true
        // Bit 1 records "id" and bit 2 records "c", so a fully read input leaves 3.
        var seen = 0
        while (reading) {
            val index = input.decodeElementIndex(desc)

            when (index) {
                -1 -> reading = false
                0 -> {
                    id = input.decodeStringElement(desc, 0)
                    seen = 1 or seen
                }
                1 -> {
                    created = input.decodeLongElement(desc, 1)
                    seen = 2 or seen
                }
                else -> throw UnknownFieldException(index)

            }
        }

        input.endStructure(desc)
        // every element is required
        if (3 != (seen and 3)) throwMissingFieldException(seen, 3, desc)
        // The cast cannot meet a null here, because the mask check has already thrown if "id" was
        // absent.
        return AccountAccessLostGroupHistoryApiModel(
                id as String,
                created
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    /**
     * Elements are written in index order, id first and then created.
     */
    override fun serialize(encoder: Encoder, accessLostApiModel: AccountAccessLostGroupHistoryApiModel) {
        val desc: SerialDescriptor = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, accessLostApiModel.id)
        output.encodeLongElement(desc, 1, accessLostApiModel.created)
        output.endStructure(desc)
    }
}
