/*
 * Reads and writes InitializationConnectionApiModel as a structure with "u_l" at index 0 and
 * "a_r_d" at index 1. The list serializer is taken from the model's lazy array, and the delay is
 * read as a Long. `deserialize` tracks each element seen in a bit mask and requires both before
 * building the model.
 */
package app.initialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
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
object InitializationConnectionSerializer :
    GeneratedSerializer<InitializationConnectionApiModel> {

    /**
     * The order of `element` calls fixes the indices that `deserialize` and `serialize` use, so
     * reordering them would break both.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.ru.notifications.vk.core.api.model.applicationinitialization.ApplicationInitializationConnectionApiModel") {
            // Reading `.value` here forces the lazy list serializer when the descriptor is built.
            // The `!!` relies on slot 0 being non-null.
            element("u_l", InitializationConnectionApiModel.urlListSerializers[0]!!.value.descriptor)
            element("a_r_d", Long.serializer().descriptor)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val urlListSerializers = InitializationConnectionApiModel.urlListSerializers
        return arrayOf(
            urlListSerializers[0]!!.value,
            Long.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): InitializationConnectionApiModel = decoder.decodeStructure(descriptor) {
        val urlListSerializers = InitializationConnectionApiModel.urlListSerializers
        var urlList: List<String>? = null
        // The 0 start value never reaches the model, because a missing "a_r_d" throws before
        // construction.
        var apiRetryDelay = 0L
        // Bit 0b1 marks "u_l" and bit 0b10 marks "a_r_d".
        var seen = 0
        var done = false

        while (!done) {
            val index = decodeElementIndex(descriptor)

            when (index) {
                0 -> {
                    urlList = decodeSerializableElement(descriptor, 0,
                        urlListSerializers[0]!!.value, urlList)
                    seen = seen or 0b1
                }
                1 -> {
                    apiRetryDelay = decodeLongElement(descriptor, 1)
                    seen = seen or 0b10
                }
                -1 -> done = true
                else -> throw UnknownFieldException(index)
            }
        }

        // Both elements are required
        if (0b11 != (seen and 0b11)) {
            // For example, input with only "u_l" gives `seen` = 0b01, and 0b01 and 0b11 is 0b01.
            // That differs from 0b11, so it throws with the mask of what was found.
            throwMissingFieldException(seen, 0b11, descriptor)
        }
        // `urlList!!` cannot fail here, since bit 0b1 was checked above and
        // `decodeSerializableElement` returns a non-null list.
        InitializationConnectionApiModel(urlList!!, apiRetryDelay)
    }

    /**
     * Both elements are always written, in index order.
     */
    override fun serialize(encoder: Encoder, value: InitializationConnectionApiModel) = encoder.encodeStructure(descriptor) {
        val urlListSerializers = InitializationConnectionApiModel.urlListSerializers
        encodeSerializableElement(descriptor, 0,
            urlListSerializers[0]!!.value, value.urlList)
        encodeLongElement(descriptor, 1, value.apiRetryDelay)
    }

    override fun typeParametersSerializers() = arrayOf<KSerializer<*>>()
}
