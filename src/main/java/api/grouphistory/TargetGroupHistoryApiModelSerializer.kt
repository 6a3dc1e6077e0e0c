/*
 * Converts TargetAccessRestoredGroupHistoryApiModel to and from a structure named "t_ac_r" with
 * seven required elements. The descriptor order sets element indexes 0 to 6, and childSerializers,
 * deserialize and serialize all share them. Adding or moving a field therefore means changing all
 * four together. Decoding accepts elements in any order and records each one in a bit mask. After
 * endStructure it demands all seven bits, so only the photo may carry a null value, and even the
 * photo must be present as a key.
 */
package api.grouphistory

import app.lanneria.JsonDiscriminatorAnnotation
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object TargetGroupHistoryApiModelSerializer :
    GeneratedSerializer<TargetAccessRestoredGroupHistoryApiModel> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("t_ac_r", this, 7).also {
            it.addElement("id", false)
            it.addElement("t_id", false)
            it.addElement("t_vk_id", false)
            it.addElement("t_fu_n", false)
            it.addElement("t_s", false)
            it.addElement("t_p", false)
            it.addElement("c", false)
            it.pushClassAnnotation(JsonDiscriminatorAnnotation(16))
        }

    /**
     * Index 5 is the only nullable entry, which matches the photo's String? type.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable, Long.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): TargetAccessRestoredGroupHistoryApiModel {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Typed Any? because it is passed back as the previous value to
        // decodeNullableSerializableElement.
        var targetPhoto: Any? = null
        var id: String? = null
        var targetId: String? = null
        var targetVkId: String? = null
        var targetFullName: String? = null
        var targetSex: String? = null
        var created = 0L
        // Bit value 2^n marks index n as seen, so all seven together give 127. For example, if
        // "t_p" is missing the mask is 1+2+4+8+16+64 = 95. Then 95 and 127 is 95, not 127, and
        // decoding throws a missing-field error.
        var seen = 0
        var reading = true
        while (reading) {
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> reading = false
                0 -> {
                    id = input.decodeStringElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    targetId = input.decodeStringElement(desc, 1)
                    seen = seen or 2
                }
                2 -> {
                    targetVkId = input.decodeStringElement(desc, 2)
                    seen = seen or 4
                }
                3 -> {
                    targetFullName = input.decodeStringElement(desc, 3)
                    seen = seen or 8
                }
                4 -> {
                    targetSex = input.decodeStringElement(desc, 4)
                    seen = seen or 16
                }
                5 -> {
                    targetPhoto = input.decodeNullableSerializableElement(desc, 5, String.serializer(), targetPhoto)
                    // Setting bit 32 after a null read is what lets an explicit null photo pass
                    // the required check.
                    seen = seen or 32
                }
                6 -> {
                    created = input.decodeLongElement(desc, 6)
                    seen = seen or 64
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // every element is required
        if (127 != (seen and 127)) throwMissingFieldException(seen, 127, desc)
        // The non-null casts rely on the mask check above. targetPhoto is cast to String?, so a
        // null photo reaches the constructor.
        return TargetAccessRestoredGroupHistoryApiModel(
            id as String,
            targetId as String,
            targetVkId as String,
            targetFullName as String,
            targetSex as String,
            targetPhoto as String?,
            created
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    override fun serialize(
        encoder: Encoder,
        targetGroupHistoryApiModel: TargetAccessRestoredGroupHistoryApiModel
    ) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, targetGroupHistoryApiModel.id)
        output.encodeStringElement(desc, 1, targetGroupHistoryApiModel.targetId)
        output.encodeStringElement(desc, 2, targetGroupHistoryApiModel.targetVkId)
        output.encodeStringElement(desc, 3, targetGroupHistoryApiModel.targetFullName)
        output.encodeStringElement(desc, 4, targetGroupHistoryApiModel.targetSex)
        // A null photo is handed to the encoder's null handling rather than being skipped here.
        output.encodeNullableSerializableElement(
            desc, 5, String.serializer(), targetGroupHistoryApiModel.targetPhoto
        )
        output.encodeLongElement(
            desc,
            6,
            targetGroupHistoryApiModel.created
        )
        output.endStructure(desc)
    }
}
