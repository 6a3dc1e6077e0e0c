/*
 * Reads and writes the top-level InitializationApiModel as a structure whose two elements are
 * themselves structures. "c" is index 0 and is handled by InitializationConnectionSerializer, and
 * "ad" is index 1 and is handled by AdvertisingInitializationSerializer. Each nested serializer
 * enforces its own required keys, so a missing "u_l" inside "c" throws from the connection
 * serializer before this one checks its own mask.
 */
package app.initialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object InitializationSerializer :
    GeneratedSerializer<InitializationApiModel> {

    /**
     * The child descriptors are embedded as they are, and the element order fixes indices 0 and 1.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.ru.notifications.vk.core.api.model.applicationinitialization.ApplicationInitializationApiModel") {
            element("c", InitializationConnectionSerializer.descriptor)
            element("ad", AdvertisingInitializationSerializer.descriptor)
        }

    /**
     * These are listed in the same index order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            InitializationConnectionSerializer,
            AdvertisingInitializationSerializer
        )

    override fun deserialize(decoder: Decoder): InitializationApiModel = decoder.decodeStructure(descriptor) {
        var connection: InitializationConnectionApiModel? = null
        var advertising: AdvertisingInitializationApiModel? = null
        // Bit 0b1 marks "c" and bit 0b10 marks "ad".
        var seen = 0
        var done = false

        while (!done) {
            val index = decodeElementIndex(descriptor)

            when (index) {
                0 -> {
                    // The previously decoded value is passed in as `previousValue`. On the first
                    // occurrence it is null.
                    connection = decodeSerializableElement(descriptor, 0,
                        InitializationConnectionSerializer, connection)
                    seen = seen or 0b1
                }
                1 -> {
                    advertising = decodeSerializableElement(descriptor, 1,
                        AdvertisingInitializationSerializer, advertising)
                    seen = seen or 0b10
                }
                -1 -> done = true
                else -> throw UnknownFieldException(index)
            }
        }

        // Both elements are required
        if (0b11 != (seen and 0b11)) {
            // For example, input with "ad" but no "c" gives `seen` = 0b10, and 0b10 and 0b11 is
            // 0b10, not 0b11, so it throws.
            throwMissingFieldException(seen, 0b11, descriptor)
        }
        // Both `!!` are covered by the mask check above.
        InitializationApiModel(connection!!, advertising!!)
    }

    /**
     * Each section is written through its own serializer, "c" first and then "ad".
     */
    override fun serialize(encoder: Encoder, value: InitializationApiModel) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0,
            InitializationConnectionSerializer, value.connection)
        encodeSerializableElement(descriptor, 1,
            AdvertisingInitializationSerializer, value.advertising)
    }

    override fun typeParametersSerializers() = arrayOf<KSerializer<*>>()
}
