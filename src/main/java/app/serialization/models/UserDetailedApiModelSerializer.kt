/*
 * Maps UserDetailedApiModel to eleven short wire keys. The descriptor's element order,
 * childSerializers, the when branches in deserialize and the writes in serialize all share indices
 * 0 to 10, so adding or moving a field means updating each of them. The required strings, the Int
 * and the Long use primitive element calls. The four nullable strings and the nullable Long use
 * the nullable element calls. deserialize builds the model only after all eleven bits of its seen
 * mask are set.
 */
package app.serialization.models

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.throwMissingFieldException

object UserDetailedApiModelSerializer : GeneratedSerializer<UserDetailedApiModel> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ru.notifications.vk.core.api.model.user.UserDetailedApiModel", this, 11).apply {
            addElement("id", false)
            addElement("vk_id", false)
            addElement("s_n", false)
            addElement("f_n", false)
            addElement("l_n", false)
            addElement("s", false)
            addElement("p", false)
            addElement("a", false)
            addElement("b", false)
            addElement("a_h_e", false)
            addElement("b_h_l_id", false)
        }

    /**
     * Entry i serves element i: nullable String at 1, 2, 6 and 10, Int at 7, Long at 8 and
     * nullable Long at 9.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer, StringSerializer.nullable, StringSerializer.nullable,
        StringSerializer, StringSerializer, StringSerializer,
        StringSerializer.nullable, IntSerializer, LongSerializer,
        LongSerializer.nullable, StringSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): UserDetailedApiModel {
        val input = decoder.beginStructure(descriptor)
        var id: String? = null
        var vkId: String? = null
        var screenName: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var s: String? = null
        var p: String? = null
        // a and b are primitives that start at 0. Their presence is tracked by bits 0x80 and
        // 0x100, not by these defaults, so a missing "a" throws instead of producing 0.
        var a: Int = 0
        var b: Long = 0L
        var ahe: Long? = null
        var bhli: String? = null
        var seen1 = 0
        var cont = true
        while (cont) {
            // Unknown indices throw. A repeated key replaces the earlier value.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> cont = false
                0 -> { id = input.decodeStringElement(descriptor, 0); seen1 = seen1 or 0x1 }
                1 -> { vkId = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, vkId); seen1 = seen1 or 0x2 }
                2 -> { screenName = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, screenName); seen1 = seen1 or 0x4 }
                3 -> { firstName = input.decodeStringElement(descriptor, 3); seen1 = seen1 or 0x8 }
                4 -> { lastName = input.decodeStringElement(descriptor, 4); seen1 = seen1 or 0x10 }
                5 -> { s = input.decodeStringElement(descriptor, 5); seen1 = seen1 or 0x20 }
                6 -> { p = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, p); seen1 = seen1 or 0x40 }
                7 -> { a = input.decodeIntElement(descriptor, 7); seen1 = seen1 or 0x80 }
                8 -> { b = input.decodeLongElement(descriptor, 8); seen1 = seen1 or 0x100 }
                // The current ahe is passed as the previous value. A null on the wire still sets
                // bit 0x200.
                9 -> { ahe = input.decodeNullableSerializableElement(descriptor, 9, LongSerializer, ahe); seen1 = seen1 or 0x200 }
                10 -> { bhli = input.decodeNullableSerializableElement(descriptor, 10, StringSerializer, bhli); seen1 = seen1 or 0x400 }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Every field is required, nullable ones included
        if ((seen1 and 0x7ff) != 0x7ff) {
            // 0x7ff is 2047, which covers bits 0 to 10. Example: input lacking only "b_h_l_id"
            // ends with seen1 = 0x3ff, which fails the check on bit 0x400.
            throwMissingFieldException(seen1, 0x7ff, descriptor)
        }
        // Arguments follow the constructor order: s, p, a, b, ahe and bhli fill sex, photo,
        // authorized, balance, advertisingHideExpire and balanceHistoryLastId.
        return UserDetailedApiModel(id!!, vkId, screenName, firstName!!, lastName!!, s!!, p, a, b, ahe, bhli)
    }

    override fun serialize(encoder: Encoder, value: UserDetailedApiModel) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.vkId)
        output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.screenName)
        output.encodeStringElement(descriptor, 3, value.firstName)
        output.encodeStringElement(descriptor, 4, value.lastName)
        output.encodeStringElement(descriptor, 5, value.sex)
        output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.photo)
        // authorized is written as an Int element and balance as a Long element. These match the
        // IntSerializer and LongSerializer entries at 7 and 8.
        output.encodeIntElement(descriptor, 7, value.authorized)
        output.encodeLongElement(descriptor, 8, value.balance)
        // advertisingHideExpire and balanceHistoryLastId are handed to the encoder even when they
        // are null.
        output.encodeNullableSerializableElement(descriptor, 9, LongSerializer, value.advertisingHideExpire)
        output.encodeNullableSerializableElement(descriptor, 10, StringSerializer, value.balanceHistoryLastId)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
