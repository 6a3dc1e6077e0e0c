/*
 * Hand-written kotlinx.serialization serializer that maps text and server to the required wire
 * keys "t" and "s". Serializing writes both elements in index order. Deserializing accepts them in
 * any order, marks each one in a bitmask, and rejects input that lacks either before it builds the
 * model.
 */
package apimodel

import api.model.ServerApiModel
import api.model.ServerApiModelSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.StringSerializer

object UserAuthorizationUpdateDataSerializer : GeneratedSerializer<UserAuthorizationUpdateDataApiModel> {

    /**
     * The serial name is a fixed string and does not follow the Kotlin class name; the 2 is the
     * element count.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ru.notifications.vk.core.api.model.authorizationupdatedata.UserAuthorizationUpdateDataApiModel",
        this,
        2,
    ).apply {
        // false marks each element as required, with index 0 for text and index 1 for server.
        addElement("t", false)
        addElement("s", false)
    }

    /**
     * The order must match the element indices: string for 0, server for 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        ServerApiModelSerializer,
    )

    override fun deserialize(decoder: Decoder): UserAuthorizationUpdateDataApiModel {
        val input = decoder.beginStructure(descriptor)
        var text: String? = null
        var server: ServerApiModel? = null
        // Bit 1 records that text was read and bit 2 that server was read, so a complete object
        // yields 3.
        var loadingBitMask: Int = 0
        var inputLoop = true
        while (inputLoop) {
            // -1 ends the loop; an unknown index throws UnknownFieldException.
            when (val valueIndex = input.decodeElementIndex(descriptor)) {
                -1 -> inputLoop = false
                0 -> {
                    text = input.decodeStringElement(descriptor, 0)
                    loadingBitMask = loadingBitMask or 1
                }
                1 -> {
                    // The earlier server value is passed as the old value, so a repeated "s" key
                    // is decoded against what was read before.
                    server = input.decodeSerializableElement(descriptor, 1, ServerApiModelSerializer, server)
                    loadingBitMask = loadingBitMask or 2
                }
                else -> throw UnknownFieldException(valueIndex)
            }
        }
        input.endStructure(descriptor)
        // Both fields are required
        if (3 != (loadingBitMask and 3)) {
            // Example: input with only "t" leaves the mask at 1, and 1 and 3 gives 1, not 3, so
            // this throws and reports the missing "s".
            throwMissingFieldException(loadingBitMask, 3, descriptor)
        }
        return UserAuthorizationUpdateDataApiModel(text!!, server!!)
    }

    override fun serialize(encoder: Encoder, value: UserAuthorizationUpdateDataApiModel) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.text)
        output.encodeSerializableElement(descriptor, 1, ServerApiModelSerializer, value.server)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
