/*
 * Maps UserAuthorizationParametersV2ApiModel to six required string elements. deserialize reads
 * the elements in whatever order the decoder gives them and marks each in a bit mask. Once all six
 * bits are set, it passes the values to the constructor by position. serialize writes the same six
 * elements in index order.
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

object UserAuthorizationParametersV2ApiModelSerializer : GeneratedSerializer<UserAuthorizationParametersV2ApiModel> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ru.notifications.vk.core.api.model.user.UserAuthorizationParametersV2ApiModel", this, 6).apply {
            // Keys belong to this descriptor only. Here "s" is element 5 and carries state, while
            // in the user serializers "s" carries sex.
            addElement("vk_a_id", false)
            addElement("c", false)
            addElement("c_v", false)
            addElement("r_u", false)
            addElement("d_id", false)
            addElement("s", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer
    )

    override fun deserialize(decoder: Decoder): UserAuthorizationParametersV2ApiModel {
        val input = decoder.beginStructure(descriptor)
        // Element 0 is read into vkAppId, which is later passed as the constructor's first
        // argument, lorroTo.
        var vkAppId: String? = null
        var code: String? = null
        var codeVerifier: String? = null
        var redirectUri: String? = null
        var deviceId: String? = null
        var state: String? = null
        var seen1 = 0
        var cont = true
        while (cont) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> cont = false
                0 -> { vkAppId = input.decodeStringElement(descriptor, 0); seen1 = seen1 or 0x1 }
                1 -> { code = input.decodeStringElement(descriptor, 1); seen1 = seen1 or 0x2 }
                2 -> { codeVerifier = input.decodeStringElement(descriptor, 2); seen1 = seen1 or 0x4 }
                3 -> { redirectUri = input.decodeStringElement(descriptor, 3); seen1 = seen1 or 0x8 }
                4 -> { deviceId = input.decodeStringElement(descriptor, 4); seen1 = seen1 or 0x10 }
                5 -> { state = input.decodeStringElement(descriptor, 5); seen1 = seen1 or 0x20 }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // 0x3f covers bits 0 to 5. Example: input missing only "d_id" leaves seen1 = 0x2f, so the
        // check fails on bit 0x10.
        if ((seen1 and 0x3f) != 0x3f) {
            throwMissingFieldException(seen1, 0x3f, descriptor)
        }
        // Every argument is a String, so the compiler cannot catch a swapped order. The order must
        // follow the constructor's parameter order.
        return UserAuthorizationParametersV2ApiModel(vkAppId!!, code!!, codeVerifier!!, redirectUri!!, deviceId!!, state!!)
    }

    override fun serialize(encoder: Encoder, value: UserAuthorizationParametersV2ApiModel) {
        val output = encoder.beginStructure(descriptor)
        // Write order equals element index order, so lorroTo goes out first as element 0,
        // "vk_a_id".
        output.encodeStringElement(descriptor, 0, value.lorroTo)
        output.encodeStringElement(descriptor, 1, value.code)
        output.encodeStringElement(descriptor, 2, value.codeVerifier)
        output.encodeStringElement(descriptor, 3, value.redirectUri)
        output.encodeStringElement(descriptor, 4, value.deviceId)
        output.encodeStringElement(descriptor, 5, value.state)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
