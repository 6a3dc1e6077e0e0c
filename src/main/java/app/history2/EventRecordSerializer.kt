/*
 * Encodes EnableSubscriptionActionHistoryApiModel as seven elements under the serial name e_s and
 * decodes it back. The descriptor set in init gives each element its index. childSerializers,
 * deserialize and serialize keep the same index order: five plain strings, a nullable targetPhoto
 * and a Long created. Decoding records every element it sees in a bitmask and rejects input that
 * lacks any of the seven. Only then does it build the model.
 */
package app.history2

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object EventRecordSerializer : GeneratedSerializer<EnableSubscriptionActionHistoryApiModel> {
    override val descriptor: SerialDescriptor
    /**
     * There is one serializer per element index. Only index 5 is nullable, which matches the
     * decodeNullableSerializableElement call used for targetPhoto.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer().nullable, Long.serializer())
    override fun deserialize(decoder: Decoder): EnableSubscriptionActionHistoryApiModel {
        val desc = this.descriptor
        val input = decoder.beginStructure(desc)
        var decoding = true
        // Bit n is set once element n has been decoded
        var seen = 0
        var id: String? = null
        var targetId: String? = null
        var targetVkId: String? = null
        var targetFullName: String? = null
        var targetSex: String? = null
        var targetPhoto: String? = null
        // 0L is only a placeholder. The mask check below rejects input where c never appeared, so
        // this value is never returned unset.
        var created: Long = 0L
        while (decoding) {
            val index = input.decodeElementIndex(desc)
            // Unknown indices throw UnknownFieldException. A repeated element overwrites its
            // earlier value and sets the same bit again.
            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                    decoding = false
                }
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
        // The check runs after endStructure, so the whole structure is read before anything fails.
        // Input with no c element ends with seen = 63, and 127 != 63 throws with the descriptor's
        // element names.
        if (127 != (seen and 127)) throwMissingFieldException(seen, 127, desc)
        // Once the check has passed, every `!!` target was assigned by decodeStringElement, which
        // returns a non-null String, so these asserts cannot fail here.
        return EnableSubscriptionActionHistoryApiModel(id!!, targetId!!, targetVkId!!, targetFullName!!, targetSex!!, targetPhoto, created)
    }
    override fun serialize(encoder: Encoder, value: EnableSubscriptionActionHistoryApiModel) {
        val desc = this.descriptor
        // Elements go to the encoder in index order. targetPhoto goes through
        // encodeNullableSerializableElement, so a null photo is passed on as null.
        encoder.beginStructure(desc).run {
            this.encodeStringElement(desc, 0, value.id)
            this.encodeStringElement(desc, 1, value.targetId)
            this.encodeStringElement(desc, 2, value.targetVkId)
            this.encodeStringElement(desc, 3, value.targetFullName)
            this.encodeStringElement(desc, 4, value.targetSex)
            this.encodeNullableSerializableElement(desc, 5, String.serializer(), value.targetPhoto)
            this.encodeLongElement(desc, 6, value.created)
            this.endStructure(desc)
        }
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    init {
        descriptor = PluginGeneratedSerialDescriptor(serialName = "e_s", generatedSerializer = this, elementsCount = 7).apply {
            this.addElement(name = "id", isOptional = false)
            this.addElement(name = "t_id", isOptional = false)
            this.addElement(name = "t_vk_id", isOptional = false)
            this.addElement(name = "t_fu_n", isOptional = false)
            this.addElement(name = "t_s", isOptional = false)
            this.addElement(name = "t_p", isOptional = false)
            this.addElement(name = "c", isOptional = false)
            // Attaches a class-level annotation to the descriptor, where code that reads the
            // descriptor's annotations can find it.
            this.pushClassAnnotation(SerialAnnotationFactory(11))
        }
    }
}
