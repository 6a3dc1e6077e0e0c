package apimodel

import api.model.ServerApiModel
import api.model.ServerApiModelSerializer
import kotlinx.serialization.UnknownFieldException as n_2
import kotlinx.serialization.encoding.Decoder as c_2
import kotlinx.serialization.encoding.Encoder as d_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor as d1_2
import kotlinx.serialization.internal.GeneratedSerializer as e0_2
import kotlinx.serialization.internal.StringSerializer as q1_2

object UserAuthorizationUpdateDataSerializer : e0_2<UserAuthorizationUpdateDataApiModel> {

    /**
     * Element 0 is named "t" and holds text; element 1 is named "s" and holds server.
     */
    override val descriptor: SerialDescriptor = d1_2(
        "com.ru.notifications.vk.core.api.model.authorizationupdatedata.UserAuthorizationUpdateDataApiModel",
        this,
        2,
    ).apply {
        addElement("t", false)
        addElement("s", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        q1_2,
        ServerApiModelSerializer,
    )

    override fun deserialize(decoder: c_2): UserAuthorizationUpdateDataApiModel {
        val input = decoder.beginStructure(descriptor)
        var text: String? = null
        var server: ServerApiModel? = null
        // Bit 1 marks text read, bit 2 marks server read.
        var loadingBitMask: Int = 0
        var inputLoop = true
        while (inputLoop) {
            // -1 ends the loop; an unknown index throws n_2.
            when (val valueIndex = input.decodeElementIndex(descriptor)) {
                -1 -> inputLoop = false
                0 -> {
                    text = input.decodeStringElement(descriptor, 0)
                    loadingBitMask = loadingBitMask or 1
                }
                1 -> {
                    // The current server value is passed in, so a repeated element is read with
                    // it.
                    server = input.decodeSerializableElement(descriptor, 1, ServerApiModelSerializer, server)
                    loadingBitMask = loadingBitMask or 2
                }
                else -> throw n_2(valueIndex)
            }
        }
        input.endStructure(descriptor)
        // Both fields are required
        if (3 != (loadingBitMask and 3)) {
            throwMissingFieldException(loadingBitMask, 3, descriptor)
        }
        return UserAuthorizationUpdateDataApiModel(text!!, server!!)
    }

    override fun serialize(encoder: d_2, value: UserAuthorizationUpdateDataApiModel) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.text)
        output.encodeSerializableElement(descriptor, 1, ServerApiModelSerializer, value.server)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
