/*
 * Reads and writes AdvertisingInitializationApiModel as a one-element structure under key "b_id".
 * `deserialize` loops over the element indices the decoder reports and records each one seen in a
 * bit mask. After the loop it checks that mask before building the model.
 */
package app.initialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object AdvertisingInitializationSerializer :
    GeneratedSerializer<AdvertisingInitializationApiModel> {

    /**
     * The descriptor's one element has index 0. `deserialize` and `serialize` refer to it by that
     * index.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.ru.notifications.vk.core.api.model.applicationinitialization.ApplicationAdvertisingInitializationApiModel") {
            element("b_id", String.serializer().nullable.descriptor)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable)

    override fun deserialize(decoder: Decoder): AdvertisingInitializationApiModel = decoder.decodeStructure(descriptor) {
        var bannerId: String? = null
        // Bit 0b1 records that "b_id" appeared. Its value may still be null.
        var seen = 0
        var done = false

        while (!done) {
            val index = decodeElementIndex(descriptor)

            when (index) {
                0 -> {
                    // `decodeNullableSerializableElement` accepts an explicit null, so `"b_id":
                    // null` sets the bit like a string does.
                    bannerId = decodeNullableSerializableElement(descriptor, 0,
                        String.serializer(), bannerId)
                    seen = seen or 0b1
                }
                -1 -> done = true
                else -> throw UnknownFieldException(index)
            }
        }

        // The element is required
        if (0b1 != (seen and 0b1)) {
            // This is reached only when "b_id" is absent. For example, input with no keys leaves
            // `seen` at 0, and 0 and 0b1 is 0, not 0b1, so it throws.
            throwMissingFieldException(seen, 0b1, descriptor)
        }
        AdvertisingInitializationApiModel(bannerId)
    }

    /**
     * Index 0 is always written, including when `bannerId` is null.
     */
    override fun serialize(encoder: Encoder, value: AdvertisingInitializationApiModel) = encoder.encodeStructure(descriptor) {
        encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.bannerId)
    }

    override fun typeParametersSerializers() = arrayOf<KSerializer<*>>()
}
