/*
 * Encodes StatusRemoveActionHistoryApiModel as eight elements under the serial name st_r and
 * decodes it back. The descriptor set in init fixes the names and indices. childSerializers,
 * deserialize and serialize keep that order: five required strings, a nullable targetPhoto, a
 * required status string and the Long created. Decoding gathers the values and a bitmask of the
 * elements seen. It checks the mask itself once the structure ends, and only then calls the
 * model's constructor with plain values.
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
object StatusRecordSerializer : GeneratedSerializer<StatusRemoveActionHistoryApiModel> {
    override val descriptor: SerialDescriptor
    /**
     * Only index 5 is nullable. status at index 6 is a plain string, read with
     * decodeStringElement.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer().nullable, String.serializer(), Long.serializer())
    override fun deserialize(decoder: Decoder): StatusRemoveActionHistoryApiModel {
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
        var status: String? = null
        // A 0L placeholder. The mask check rejects input without c, so this value never reaches
        // the model.
        var created: Long = 0L
        while (decoding) {
            val index = input.decodeElementIndex(desc)
            // Out-of-range indices throw UnknownFieldException. A repeated element overwrites its
            // earlier value and sets the same bit again, so it cannot make up for a missing one.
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
                    status = input.decodeStringElement(desc, 6)
                    seen = seen or 64
                }
                7 -> {
                    created = input.decodeLongElement(desc, 7)
                    seen = seen or 128
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // This runs after endStructure, so the whole input is consumed first. Input lacking st
        // ends with seen = 191, and 255 != 191 throws with the descriptor's element names.
        if (255 != (seen and 255)) throwMissingFieldException(seen, 255, desc)
        // Once all eight bits are set, each `!!` target was assigned by decodeStringElement, which
        // returns a non-null String. Only targetPhoto may still be null.
        return StatusRemoveActionHistoryApiModel(id!!, targetId!!, targetVkId!!, targetFullName!!, targetSex!!, targetPhoto, status!!, created)
    }
    override fun serialize(encoder: Encoder, value: StatusRemoveActionHistoryApiModel) {
        val desc = this.descriptor
        // Writes the elements in index order. Only targetPhoto goes through the nullable path.
        encoder.beginStructure(desc).run {
            this.encodeStringElement(desc, 0, value.id)
            this.encodeStringElement(desc, 1, value.targetId)
            this.encodeStringElement(desc, 2, value.targetVkId)
            this.encodeStringElement(desc, 3, value.targetFullName)
            this.encodeStringElement(desc, 4, value.targetSex)
            this.encodeNullableSerializableElement(desc, 5, String.serializer(), value.targetPhoto)
            this.encodeStringElement(desc, 6, value.status)
            this.encodeLongElement(desc, 7, value.created)
            this.endStructure(desc)
        }
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    /**
     * descriptor has no initializer, so this block must assign it. All eight elements are
     * non-optional.
     */
    init {
        descriptor = PluginGeneratedSerialDescriptor(serialName = "st_r", generatedSerializer = this, elementsCount = 8).apply {
            this.addElement(name = "id", isOptional = false)
            this.addElement(name = "t_id", isOptional = false)
            this.addElement(name = "t_vk_id", isOptional = false)
            this.addElement(name = "t_fu_n", isOptional = false)
            this.addElement(name = "t_s", isOptional = false)
            this.addElement(name = "t_p", isOptional = false)
            this.addElement(name = "st", isOptional = false)
            this.addElement(name = "c", isOptional = false)
            // Adds a class-level annotation to the descriptor, readable by code that inspects its
            // annotations.
            this.pushClassAnnotation(JsonClassDiscriminatorImpl(5))
        }
    }
}
