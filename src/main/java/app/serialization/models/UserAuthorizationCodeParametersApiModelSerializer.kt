/*
 * Maps UserAuthorizationCodeParametersApiModel to one required wire key, "c", which holds code.
 * deserialize rejects any other key and throws when "c" is absent, and serialize writes that
 * single element.
 */
package app.serialization.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.throwMissingFieldException

object UserAuthorizationCodeParametersApiModelSerializer : GeneratedSerializer<UserAuthorizationCodeParametersApiModel> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ru.notifications.vk.core.api.model.user.UserAuthorizationCodeParametersApiModel", this, 1).apply {
            addElement("c", false)
        }

    /**
     * The single entry serves element 0, the only element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    override fun deserialize(decoder: Decoder): UserAuthorizationCodeParametersApiModel {
        val input = decoder.beginStructure(descriptor)
        var code: String? = null
        var seen1 = 0
        var cont = true
        while (cont) {
            // Only index 0 is known. Any other index from the decoder raises
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> cont = false
                0 -> { code = input.decodeStringElement(descriptor, 0); seen1 = seen1 or 0x1 }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // With an empty structure, seen1 stays 0, and 0 and 0x1 is 0, so the missing-field
        // exception is thrown before code!! is reached.
        if ((seen1 and 0x1) != 0x1) {
            throwMissingFieldException(seen1, 0x1, descriptor)
        }
        return UserAuthorizationCodeParametersApiModel(code!!)
    }

    override fun serialize(encoder: Encoder, value: UserAuthorizationCodeParametersApiModel) {
        val output = encoder.beginStructure(descriptor)
        // Writes code as element 0, which the descriptor names "c".
        output.encodeStringElement(descriptor, 0, value.code)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
