/*
 * Converts StatusAudioDatabaseModel to and from a five-string structure by hand, following the
 * shape the kotlinx serialization plugin would produce. The descriptor fixes each element's wire
 * name and its index from 0 to 4. Deserialize reads elements in whatever order the decoder yields
 * them and records each one in a bit mask. Serialize writes them in index order. Both directions
 * address elements by those indices, so adding or moving a field means changing the descriptor,
 * childSerializers, deserialize and serialize together.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object StatusAudioDatabaseModelSerializer : GeneratedSerializer<StatusAudioDatabaseModel> {
    /**
     * Element i here is the index that decodeElementIndex returns and encodeStringElement takes
     * below. The names are the wire keys, so owner_id reaches ownerId only through index 1.
     * Passing false marks every element as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ru.notifications.vk.core.database.model.target.StatusAudioDatabaseModel",
        this, 5
    ).apply {
        addElement("id", false)
        addElement("owner_id", false)
        addElement("artist", false)
        addElement("title", false)
        addElement("formatted", false)
    }

    /**
     * One StringSerializer per element, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): StatusAudioDatabaseModel {
        var id: String? = null
        var ownerId: String? = null
        var artist: String? = null
        var title: String? = null
        var formatted: String?=null
        // Bit i is set once element i has been read; for example, reading only id and title gives
        // 1 or 8 = 9.
        var seen1 = 0

        decoder.beginStructure(descriptor).apply {
            var shouldRepeat = true

            while (shouldRepeat) {
                // -1 is the decoder's end-of-structure signal; an index outside 0 to 4 has no
                // field here and is rejected.
                when (val i = decodeElementIndex(descriptor)) {
                    -1 -> shouldRepeat = false
                    0 -> {
                        id = decodeStringElement(descriptor, i)
                        seen1 = seen1 or 1
                    }
                    1 -> {
                        ownerId = decodeStringElement(descriptor, i)
                        seen1 = seen1 or 2
                    }
                    2 -> {
                        artist = decodeStringElement(descriptor, i)
                        seen1 = seen1 or 4
                    }
                    3 -> {
                        title = decodeStringElement(descriptor, i)
                        seen1 = seen1 or 8
                    }
                    4 -> {
                        formatted = decodeStringElement(descriptor, i)
                        seen1 = seen1 or 16
                    }
                    else -> throw UnknownFieldException(i)
                }
            }

            endStructure(descriptor)
        }

        // All five fields are required
        if (31 != (seen1 and 31)) {
            throwMissingFieldException(seen1, 31, descriptor)
        }

        // The non-null assertions cannot fail because the mask check above proves every local was
        // assigned a String.
        return StatusAudioDatabaseModel(id!!, ownerId!!,artist!!, title!!, formatted!!)
    }

    override fun serialize(encoder: Encoder, value: StatusAudioDatabaseModel) {
        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.ownerId)
            encodeStringElement(descriptor, 2, value.artist)
            encodeStringElement(descriptor, 3, value.title)
            encodeStringElement(descriptor, 4, value.formatted)
        }.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
