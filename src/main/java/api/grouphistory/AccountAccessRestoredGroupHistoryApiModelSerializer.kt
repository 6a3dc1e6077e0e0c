/*
 * Converts AccountAccessRestoredGroupHistoryApiModel to and from a two-element structure by hand,
 * in the shape kotlinx.serialization generates. The descriptor fixes the element order, with "id"
 * at 0 and "c" at 1, and childSerializers, deserialize and serialize all index by that order, so a
 * change to one means a change to all three. Deserialize takes elements in whatever order the
 * decoder yields them, marks each in a bit mask, and rejects input that lacks either one.
 */
package api.grouphistory

import app.lanneria.JsonDiscriminatorAnnotation
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object AccountAccessRestoredGroupHistoryApiModelSerializer : GeneratedSerializer<AccountAccessRestoredGroupHistoryApiModel> {
    /**
     * The serial name is "acc_ac_r", and the element count 2 has to equal the number of addElement
     * calls that follow.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("acc_ac_r", AccountAccessRestoredGroupHistoryApiModelSerializer, 2).also {
        it.addElement("id", isOptional = false)
        it.addElement("c", isOptional = false)
        // pushClassAnnotation attaches to the descriptor itself, not to an element, so the
        // discriminator belongs to the class.
        it.pushClassAnnotation(JsonDiscriminatorAnnotation(4))
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        /* [0] */ StringSerializer,
        /* [1] */ LongSerializer
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Fields may arrive in any order, and a repeated key overwrites the earlier value. For
     * example, input holding only "id" leaves mask0 at 0b01, so the check after the loop fails and
     * "c" is reported missing.
     */
    override fun deserialize(decoder: Decoder): AccountAccessRestoredGroupHistoryApiModel {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var id: String? = null
        var created: Long? = null
        var flag: Boolean? = true
        var mask0 = 0
        while (flag!!) {
            var elem = input.decodeElementIndex(descriptor)
            when (elem) {
                /* id -> */ 0 -> {
                    id = input.decodeStringElement(/* descriptor = */ descriptor, /* index = */ 0)
                    mask0 = mask0 or 0b1
                }
                /* c -> */ 1 -> {
                    created = input.decodeLongElement(/* descriptor = */ descriptor, /* index = */ 1)
                    mask0 = mask0 or 0b10
                }
                /* -1: */ -1 -> {
                    flag = false
                }
                else -> {
                    // Any index other than 0, 1 or -1 (the decoder's end-of-structure signal)
                    // stops decoding here.
                    throw UnknownFieldException(elem)
                }
            }
        }
        input.endStructure(descriptor = descriptor)
        // Every element is required.
        if ((mask0 and 0b11) != 0b11) {
            throwMissingFieldException(mask0, 0b11, descriptor)
        }
        // Once the mask check has passed, both locals have been set, so neither cast can fail.
        return AccountAccessRestoredGroupHistoryApiModel(
            id = id as String,
            created = created as Long
        )
    }

    /**
     * Writes both elements in descriptor order; no mask is needed because both model fields are
     * non-null.
     */
    override fun serialize(encoder: Encoder, value: AccountAccessRestoredGroupHistoryApiModel) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(/* descriptor = */ descriptor, /* index = */ 0, value = value.id)
        output.encodeLongElement(/* descriptor = */ descriptor, /* index = */ 1, value = value.created)
        output.endStructure(descriptor = descriptor)
    }
}
