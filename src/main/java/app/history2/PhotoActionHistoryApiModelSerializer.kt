/*
 * Encodes PhotoActionHistoryApiModel as eight elements under the serial name p and decodes it
 * back. The descriptor built in init gives the element names and indices. childSerializers,
 * deserialize and serialize keep the same order: five required strings, nullable targetPhoto and
 * newPhoto, then the Long created. deserialize does no completeness check itself. It passes the
 * mask straight to the model's seen1 constructor, whose init block rejects incomplete input.
 */
package app.history2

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
object PhotoActionHistoryApiModelSerializer : GeneratedSerializer<PhotoActionHistoryApiModel> {
    override val descriptor: SerialDescriptor
    /**
     * Indices 5 and 6 are nullable, matching the decodeNullableSerializableElement calls for both
     * photos. The remaining elements use primitive string and long decoding.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer().nullable, String.serializer().nullable, Long.serializer())
    override fun deserialize(decoder: Decoder): PhotoActionHistoryApiModel {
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
        var newPhoto: String? = null
        // created stays 0L if c never arrives. In that case bit 128 is clear and the model's
        // constructor throws, so the placeholder never reaches a built record.
        var created: Long = 0L
        while (decoding) {
            val index = input.decodeElementIndex(desc)
            // An index outside 0 to 7 throws UnknownFieldException. A repeated element replaces
            // its earlier value and sets the same bit again.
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
                    newPhoto = input.decodeNullableSerializableElement(desc, 6, String.serializer(), newPhoto)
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
        // The model's init compares seen with 255 before its `!!` asserts run. Input missing only
        // t_fu_n yields seen = 247 and fails there. The arguments follow element order.
        return PhotoActionHistoryApiModel(seen, id, targetId, targetVkId, targetFullName, targetSex, targetPhoto, newPhoto, created)
    }
    override fun serialize(encoder: Encoder, value: PhotoActionHistoryApiModel) {
        val desc = this.descriptor
        // Writes the eight elements in index order. Both photos pass through the nullable path, so
        // a null is handed to the encoder as is.
        encoder.beginStructure(desc).run {
            this.encodeStringElement(desc, 0, value.id)
            this.encodeStringElement(desc, 1, value.targetId)
            this.encodeStringElement(desc, 2, value.targetVkId)
            this.encodeStringElement(desc, 3, value.targetFullName)
            this.encodeStringElement(desc, 4, value.targetSex)
            this.encodeNullableSerializableElement(desc, 5, String.serializer(), value.targetPhoto)
            this.encodeNullableSerializableElement(desc, 6, String.serializer(), value.newPhoto)
            this.encodeLongElement(desc, 7, value.created)
            this.endStructure(desc)
        }
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    /**
     * descriptor has no initializer, so this block sets it when the object is first initialized.
     * Every element is non-optional.
     */
    init {
        descriptor = PluginGeneratedSerialDescriptor(serialName = "p", generatedSerializer = this, elementsCount = 8).apply {
            this.addElement(name = "id", isOptional = false)
            this.addElement(name = "t_id", isOptional = false)
            this.addElement(name = "t_vk_id", isOptional = false)
            this.addElement(name = "t_fu_n", isOptional = false)
            this.addElement(name = "t_s", isOptional = false)
            this.addElement(name = "t_p", isOptional = false)
            this.addElement(name = "n_p", isOptional = false)
            this.addElement(name = "c", isOptional = false)
            // Adds a class-level annotation to the descriptor, visible to code that reads its
            // annotations.
            this.pushClassAnnotation(SerialAnnotationFactory(27))
        }
    }
}
