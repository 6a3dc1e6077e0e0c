package apimodel

import api.model.ServerApiModel
import api.model.ServerApiModelSerializer
import kotlinx.serialization.UnknownFieldException as n_2
import kotlinx.serialization.encoding.Decoder as c_2
import kotlinx.serialization.encoding.Encoder as d_2
import vz.b1_2
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor as d1_2
import kotlinx.serialization.internal.GeneratedSerializer as e0_2
import kotlinx.serialization.internal.StringSerializer as q1_2

object UserAuthorizationUpdateDataSerializer : e0_2<UserAuthorizationUpdateDataApiModel> {

    /**
     * Element 0 is named "t" and holds text; element 1 is named "s" and holds server.
     */
    override val descriptor: d1_2 = d1_2(
        "com.ru.notifications.vk.core.api.model.authorizationupdatedata.UserAuthorizationUpdateDataApiModel",
        this,
        2,
    ).apply {
        j("t", false)
        j("s", false)
    }

    override fun childSerializers(): Array<rz.b_2<*>> = arrayOf(
        q1_2.a,
        ServerApiModelSerializer,
    )

    override fun deserialize(decoder: c_2): UserAuthorizationUpdateDataApiModel {
        val input = decoder.c(descriptor)
        var text: String? = null
        var server: ServerApiModel? = null
        // Bit 1 marks text read, bit 2 marks server read.
        var loadingBitMask: Int = 0
        var inputLoop = true
        while (inputLoop) {
            // -1 ends the loop; an unknown index throws n_2.
            when (val valueIndex = input.f(descriptor)) {
                -1 -> inputLoop = false
                0 -> {
                    text = input.n(descriptor, 0)
                    loadingBitMask = loadingBitMask or 1
                }
                1 -> {
                    // The current server value is passed in, so a repeated element is read with
                    // it.
                    server = input.g(descriptor, 1, ServerApiModelSerializer, server)
                    loadingBitMask = loadingBitMask or 2
                }
                else -> throw n_2(valueIndex)
            }
        }
        input.b(descriptor)
        // Both fields are required
        if (3 != (loadingBitMask and 3)) {
            b1_2.j(loadingBitMask, 3, descriptor)
        }
        return UserAuthorizationUpdateDataApiModel(text!!, server!!)
    }

    override fun serialize(encoder: d_2, value: UserAuthorizationUpdateDataApiModel) {
        val output = encoder.c(descriptor)
        output.A(descriptor, 0, value.text)
        output.E(descriptor, 1, ServerApiModelSerializer, value.server)
        output.b(descriptor)
    }

    override fun typeParametersSerializers(): Array<rz.b_2<*>> = b1_2.b
}
