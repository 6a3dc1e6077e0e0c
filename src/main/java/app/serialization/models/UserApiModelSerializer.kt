/*
 * Maps UserApiModel to six short wire keys and back. The element indices 0 to 5 set in the
 * descriptor are shared by childSerializers, deserialize and serialize, so a change to one has to
 * be made in the others too. deserialize takes elements in any order, stores each in a local and
 * marks it in a bit mask, and builds the model only when the mask is full. serialize writes all
 * six elements in index order.
 */
package app.serialization.models

import kotlinx.serialization.builtins.nullable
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

object UserApiModelSerializer : GeneratedSerializer<UserApiModel> {
    /**
     * Each addElement call's position is its element index, so "s" is index 4 and carries sex.
     * isOptional is false for all six elements.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ru.notifications.vk.core.api.model.user.UserApiModel", this, 6).apply {
            addElement("id", false)
            addElement("s_n", false)
            addElement("f_n", false)
            addElement("l_n", false)
            addElement("s", false)
            addElement("p", false)
        }

    /**
     * Entry i must be the serializer for element i. The nullable entries at 1 and 5 match
     * screenName and photo.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer, StringSerializer.nullable, StringSerializer,
        StringSerializer, StringSerializer, StringSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): UserApiModel {
        val input = decoder.beginStructure(descriptor)
        var id: String? = null
        var screenName: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var s: String? = null
        var p: String? = null
        var seen1 = 0
        var cont = true
        while (cont) {
            // -1 means the structure has ended. A key repeated in the input overwrites the earlier
            // value.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> cont = false
                0 -> { id = input.decodeStringElement(descriptor, 0); seen1 = seen1 or 0x1 }
                1 -> { screenName = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, screenName); seen1 = seen1 or 0x2 }
                2 -> { firstName = input.decodeStringElement(descriptor, 2); seen1 = seen1 or 0x4 }
                3 -> { lastName = input.decodeStringElement(descriptor, 3); seen1 = seen1 or 0x8 }
                4 -> { s = input.decodeStringElement(descriptor, 4); seen1 = seen1 or 0x10 }
                5 -> { p = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, p); seen1 = seen1 or 0x20 }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Every field is required, nullable ones included
        if ((seen1 and 0x3f) != 0x3f) {
            // Example: input without "p" ends with seen1 = 0x1f, which fails the mask, so this
            // throws for element 5. A "p" sent as null still passes.
            throwMissingFieldException(seen1, 0x3f, descriptor)
        }
        // Each local used with !! has its bit set right after a String is assigned to it, so the
        // mask check above rules out null here.
        return UserApiModel(id!!, screenName, firstName!!, lastName!!, s!!, p)
    }

    override fun serialize(encoder: Encoder, value: UserApiModel) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.screenName)
        output.encodeStringElement(descriptor, 2, value.firstName)
        output.encodeStringElement(descriptor, 3, value.lastName)
        output.encodeStringElement(descriptor, 4, value.sex)
        output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.photo)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
