/*
 * Reads and writes ServerDatabaseModel by hand in the form the serialization plugin generates. The
 * descriptor lists seven elements, with indexes 0 to 6 in constructor order. childSerializers
 * follows that order, and so do deserialize and serialize. deserialize records each element it
 * sees as one bit, then rejects input that lacks any element. serialize writes all seven in index
 * order.
 */
package app.serializers.extra

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ServerDatabaseModelSerializer : GeneratedSerializer<ServerDatabaseModel> {

    /**
     * The serial name is this fixed string, not the Kotlin package of the model. Each element is
     * flagged as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ru.notifications.vk.core.database.model.ServerDatabaseModel",
        this,
        7,
    ).apply {
        addElement("vk_a_id", false)
        addElement("ti", false)
        addElement("de_sc", false)
        addElement("and_pa", false)
        addElement("ios_ap_bu_id", false)
        addElement("ios_ap_id", false)
        addElement("a_a_a_a", false)
    }

    /**
     * Position must match the element index: index 5 is the nullable String for iosAppId.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer().nullable, Boolean.serializer())

    override fun deserialize(decoder: Decoder): ServerDatabaseModel {
        val desc = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(desc)
        // Bit n is set when element n is read, so 127 means all seven arrived.
        var seenFields = 0
        var lorroTo: String? = null
        var title: String? = null
        var deeplinkScheme: String? = null
        var androidPackage: String? = null
        var iosAppBundleId: String? = null
        var iosAppId: String? = null
        // Starts false, but a missing "a_a_a_a" still fails the bit check below.
        var androidApplicationAuthorizationAvailable = false
        var reading = true
        while (reading) {
            // Returns the next element index present in the input, or -1 once the structure is
            // exhausted.
            val decodeElementIndex = composite.decodeElementIndex(desc)
            when (decodeElementIndex) {
                -1 -> reading = false
                0 -> {
                    lorroTo = composite.decodeStringElement(desc, 0)
                    seenFields = seenFields or 1
                }
                1 -> {
                    title = composite.decodeStringElement(desc, 1)
                    seenFields = seenFields or 2
                }
                2 -> {
                    deeplinkScheme = composite.decodeStringElement(desc, 2)
                    seenFields = seenFields or 4
                }
                3 -> {
                    androidPackage = composite.decodeStringElement(desc, 3)
                    seenFields = seenFields or 8
                }
                4 -> {
                    iosAppBundleId = composite.decodeStringElement(desc, 4)
                    seenFields = seenFields or 16
                }
                5 -> {
                    // The current value is passed in as the previous one. A repeated key simply
                    // overwrites it, and the bit stays set.
                    iosAppId = composite.decodeNullableSerializableElement(desc, 5, String.serializer(), iosAppId)
                    seenFields = seenFields or 32
                }
                6 -> {
                    androidApplicationAuthorizationAvailable = composite.decodeBooleanElement(desc, 6)
                    seenFields = seenFields or 64
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        composite.endStructure(desc)
        // All seven elements are required
        if (127 != (seenFields and 0x7f)) {
            // Example: input without "ios_ap_id" leaves seenFields at 95 (127 minus 32), so the
            // call reports that element as missing even though its value may be null.
            throwMissingFieldException(seenFields, 127, desc)
        }
        // Every bit was checked, and each string element is assigned before its bit is set, so
        // these non-null assertions hold.
        return ServerDatabaseModel(
            lorroTo!!,
            title!!,
            deeplinkScheme!!,
            androidPackage!!,
            iosAppBundleId!!,
            iosAppId,
            androidApplicationAuthorizationAvailable
        )
    }

    /**
     * Writes every element, including a null iosAppId, which goes through the nullable path and
     * leaves its output to the format.
     */
    override fun serialize(encoder: Encoder, value: ServerDatabaseModel) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeStringElement(desc, 0, value.lorroTo)
        composite.encodeStringElement(desc, 1, value.title)
        composite.encodeStringElement(desc, 2, value.deeplinkScheme)
        composite.encodeStringElement(desc, 3, value.androidPackage)
        composite.encodeStringElement(desc, 4, value.iosAppBundleId)
        composite.encodeNullableSerializableElement(desc, 5, String.serializer(), value.iosAppId)
        composite.encodeBooleanElement(desc, 6, value.androidApplicationAuthorizationAvailable)
        composite.endStructure(desc)
    }
}
