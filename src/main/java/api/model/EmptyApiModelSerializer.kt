/*
 * Serializes EmptyApiModel as a structure with no elements, so encoding writes an empty structure
 * and decoding accepts only an empty one. The descriptor declares zero elements, and both the
 * child-serializer array and the type-parameter array are empty, because the model carries no
 * data.
 */
package api.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object EmptyApiModelSerializer : GeneratedSerializer<EmptyApiModel> {
    /**
     * The descriptor is built with this object as its generated serializer and an element count of
     * 0, so it lists no element names.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ru.notifications.vk.core.api.model.EmptyApiModel", this, 0)

    override fun childSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun deserialize(decoder: Decoder): EmptyApiModel {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        // The model has no fields, so any element index is unknown.
        val index = composite.decodeElementIndex(desc)
        // Any index other than DECODE_DONE fails with UnknownFieldException. For example, an input
        // holding one key is rejected rather than skipped.
        if (index != CompositeDecoder.DECODE_DONE) {
            throw UnknownFieldException(index)
        }
        composite.endStructure(desc)
        return EmptyApiModel()
    }

    override fun serialize(encoder: Encoder, value: EmptyApiModel) {
        val desc = descriptor
        // Opening and closing the structure at once still writes a structure, so JSON emits an
        // empty object rather than nothing.
        encoder.beginStructure(desc).endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
