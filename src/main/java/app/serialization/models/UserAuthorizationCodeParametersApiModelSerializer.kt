package app.serialization.models

import rz.KSerializer
import rz.UnknownFieldException
import tz.SerialDescriptor
import uz.Decoder
import uz.Encoder
import vz.GeneratedSerializer
import vz.PluginGeneratedSerialDescriptor
import vz.StringSerializer
import vz.b1_2

/**
 * One required element, "c", read into code.
 */
object UserAuthorizationCodeParametersApiModelSerializer : GeneratedSerializer<UserAuthorizationCodeParametersApiModel> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ru.notifications.vk.core.api.model.user.UserAuthorizationCodeParametersApiModel", this, 1).apply {
            addElement("c", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    override fun deserialize(decoder: Decoder): UserAuthorizationCodeParametersApiModel {
        val input = decoder.beginStructure(descriptor)
        var code: String? = null
        // Only bit 0x1 is used. A payload without "c" fails the check below instead of producing a
        // null code.
        var seen1 = 0
        var cont = true
        while (cont) {
            // Any index other than 0 or -1 throws UnknownFieldException.
            when (val index = input.f(descriptor)) {
                -1 -> cont = false
                0 -> { code = input.decodeStringElement(descriptor, 0); seen1 = seen1 or 0x1 }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        if ((seen1 and 0x1) != 0x1) {
            b1_2.throwMissingFieldException(seen1, 0x1, descriptor)
        }
        // The !! holds because the 0x1 check above passed.
        return UserAuthorizationCodeParametersApiModel(code!!)
    }

    override fun serialize(encoder: Encoder, value: UserAuthorizationCodeParametersApiModel) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.code)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = b1_2.EMPTY_SERIALIZER_ARRAY
}
