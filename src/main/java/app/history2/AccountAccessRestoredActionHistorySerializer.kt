/*
 * Serializer for AccountAccessRestoredActionHistoryApiModel, which the model names in its
 * @Serializable annotation. The descriptor fixes two non-optional elements: index 0 is id and
 * index 1 is created. deserialize accepts them in whatever order the decoder yields them and
 * records each one in a bit mask. serialize writes both in index order, so its output always
 * decodes back.
 */
package app.history2

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object AccountAccessRestoredActionHistorySerializer : GeneratedSerializer<AccountAccessRestoredActionHistoryApiModel> {
    /**
     * Passing this lets the descriptor build its element descriptors from childSerializers, whose
     * order must match these addElement calls; the pushed class annotation stays on the descriptor
     * for any code that reads its annotations.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("acc_ac_r", this, 2).run {
        addElement("id", false)
        addElement("c", false)
        pushClassAnnotation(ActionHistoryApiModelSerializerArgument(1))
        this
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        Long.serializer()
    )

    override fun deserialize(decoder: Decoder): AccountAccessRestoredActionHistoryApiModel {
        // Bit 1 marks id as seen and bit 2 marks created. For example, input carrying only id
        // leaves bitField = 1; 1 and 3 = 1, which differs from 3, so throwMissingFieldException
        // reports created as missing.
        var bitField = 0
        var id: String? = null
        var created: Long = 0
        val input = decoder.beginStructure(descriptor)
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break
                0 -> {
                    id = input.decodeStringElement(descriptor, 0)
                    bitField = bitField or 1
                }
                1 -> {
                    created = input.decodeLongElement(descriptor, 1)
                    bitField = bitField or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // every element is required
        if (3 != (bitField and 3)) {
            throwMissingFieldException(bitField, 3, descriptor)
        }
        // id!! cannot throw after the mask check, because bit 1 is set only right after id
        // receives a non-null decoded string.
        return AccountAccessRestoredActionHistoryApiModel(
            id!!,
            created
        )
    }

    override fun serialize(encoder: Encoder, value: AccountAccessRestoredActionHistoryApiModel) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeLongElement(descriptor, 1, value.created)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
