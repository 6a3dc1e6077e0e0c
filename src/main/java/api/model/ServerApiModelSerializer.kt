/*
 * Reads and writes ServerApiModel as a seven-element structure: five strings, one nullable string
 * and one Int. Decoding accepts elements in any order, stores each in a local variable and sets
 * one bit per index. After the structure closes, it requires all seven bits before building the
 * model. Encoding writes the same seven elements in index order from the model's properties. The
 * descriptor, childSerializers and both methods must agree on that order.
 */
package api.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object ServerApiModelSerializer : GeneratedSerializer<ServerApiModel> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ru.notifications.vk.core.api.model.ServerApiModel",
        this,
        7
    ).apply {
        // Indexes 0 to 6 follow this order. Every element is marked not optional, including the
        // nullable "ios_ap_id", so that element must appear even when its value is null.
        addElement("vk_a_id", false)
        addElement("ti", false)
        addElement("de_sc", false)
        addElement("and_pa", false)
        addElement("ios_ap_bu_id", false)
        addElement("ios_ap_id", false)
        addElement("a_a_a_a", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        // Element 5 takes the nullable string serializer and element 6 the Int serializer,
        // matching the decode and encode calls below.
        return arrayOf(
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer.nullable,
            Int.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): ServerApiModel {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var seen = 0
        // The Int starts at 0. The mask check below keeps this default from reaching the model
        // when element 6 is absent.
        var numericValue = 0
        var vkAppId: String? = null
        var title: String? = null
        var description: String? = null
        var androidPackage: String? = null
        var iosAppBundleId: String? = null
        var iosAppId: String? = null
        var readAll = true
        while (readAll) {
            when (val index = composite.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> readAll = false
                0 -> {
                    vkAppId = composite.decodeStringElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    title = composite.decodeStringElement(desc, 1)
                    seen = seen or 2
                }
                2 -> {
                    description = composite.decodeStringElement(desc, 2)
                    seen = seen or 4
                }
                3 -> {
                    androidPackage = composite.decodeStringElement(desc, 3)
                    seen = seen or 8
                }
                4 -> {
                    iosAppBundleId = composite.decodeStringElement(desc, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    // Passes the current value as the previous one. The element may decode to null
                    // and still sets its bit.
                    iosAppId = composite.decodeNullableSerializableElement(desc, 5, String.serializer(), iosAppId)
                    seen = seen or 0x20
                }
                6 -> {
                    numericValue = composite.decodeIntElement(desc, 6)
                    seen = seen or 0x40
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // Every element is required: a missing one fails as the generated serializer would.
        if (seen != 0x7F) throwMissingFieldException(seen, 0x7F, desc)
        // iosAppId is the only value passed without !!, since it may legitimately be null.
        return ServerApiModel(vkAppId!!, title!!, description!!, androidPackage!!, iosAppBundleId!!, iosAppId, numericValue)
    }

    override fun serialize(encoder: Encoder, value: ServerApiModel) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        // Writes lorroTo into element 0, "vk_a_id", the slot that deserialize reads into vkAppId.
        // The property names differ from the local names, but the indexes must line up.
        composite.encodeStringElement(desc, 0, value.lorroTo)
        composite.encodeStringElement(desc, 1, value.title)
        composite.encodeStringElement(desc, 2, value.deeplinkScheme)
        composite.encodeStringElement(desc, 3, value.androidPackage)
        composite.encodeStringElement(desc, 4, value.iosAppBundleId)
        // Uses the nullable string serializer, so a null iosAppId is encoded as an explicit null
        // rather than left out.
        composite.encodeNullableSerializableElement(desc, 5, String.serializer(), value.iosAppId)
        composite.encodeIntElement(desc, 6, value.androidApplicationAuthorizationAvailable)
        composite.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
