/*
 * Encodes and decodes BalanceHistoryDatabaseModel as an eight-element structure indexed 0 to 7 in
 * constructor order. serialize opens the structure, writes every element by index and closes it.
 * deserialize reads elements in the order the decoder returns them, marks each one in a bitmask,
 * and constructs the model only if all eight arrived. The descriptor's element order must agree
 * with childSerializers and with both methods.
 */
package api.serial

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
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
object BalanceHistoryDatabaseModelSerializer : GeneratedSerializer<BalanceHistoryDatabaseModel> {
    /**
     * Indexes 2 to 5 are nullable and line up with fullName, photo, balanceChange and daysChange;
     * created and optionsVisible are plain primitives.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        Long.serializer().nullable,
        Long.serializer().nullable,
        Long.serializer(),
        Boolean.serializer()
    )

    override fun serialize(encoder: Encoder, value: BalanceHistoryDatabaseModel) {
        // beginStructure needs the trailing endStructure call, which closes the composite after
        // all eight writes.
        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.type)
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.fullName)
            encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.photo)
            encodeNullableSerializableElement(descriptor, 4, Long.serializer(), value.balanceChange)
            encodeNullableSerializableElement(descriptor, 5, Long.serializer(), value.daysChange)
            encodeLongElement(descriptor, 6, value.created)
            encodeBooleanElement(descriptor, 7, value.optionsVisible)
        }.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): BalanceHistoryDatabaseModel {
        val composite = decoder.beginStructure(descriptor)
        // Bits 0x01 through 0x80 mark indexes 0 to 7, so a complete record gives 0xff.
        var seen = 0
        var id: String? = null
        var type: String? = null
        var fullName: String? = null
        var photo: String? = null
        var balanceChange: Long? = null
        var daysChange: Long? = null
        var created = 0L
        var optionsVisible = false

        loop@ while (true) {
            // A duplicate index overwrites the earlier value and sets its bit again. Any unknown
            // index apart from DECODE_DONE throws SerializationException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    id = composite.decodeStringElement(descriptor, index)
                    seen = seen or 0x01
                }
                1 -> {
                    type = composite.decodeStringElement(descriptor, index)
                    seen = seen or 0x02
                }
                2 -> {
                    fullName = composite.decodeNullableSerializableElement(descriptor, index, String.serializer(), fullName)
                    seen = seen or 0x04
                }
                3 -> {
                    photo = composite.decodeNullableSerializableElement(descriptor, index, String.serializer(), photo)
                    seen = seen or 0x08
                }
                4 -> {
                    // A present element that carries null still sets its bit. So an explicit null
                    // passes the final check, while a missing element fails it.
                    balanceChange = composite.decodeNullableSerializableElement(descriptor, index, Long.serializer(), balanceChange)
                    seen = seen or 0x10
                }
                5 -> {
                    daysChange = composite.decodeNullableSerializableElement(descriptor, index, Long.serializer(), daysChange)
                    seen = seen or 0x20
                }
                6 -> {
                    created = composite.decodeLongElement(descriptor, index)
                    seen = seen or 0x40
                }
                7 -> {
                    optionsVisible = composite.decodeBooleanElement(descriptor, index)
                    seen = seen or 0x80
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        composite.endStructure(descriptor)

        // every element is required
        if ((seen and 0xff) != 0xff) {
            throwMissingFieldException(seen, 0xff, descriptor)
        }
        // id and type are non-null here because their bits passed the mask test and
        // decodeStringElement returns a non-null String.
        return BalanceHistoryDatabaseModel(
            id!!,
            type!!,
            fullName,
            photo,
            balanceChange,
            daysChange,
            created,
            optionsVisible
        )
    }

    /**
     * All eight elements are registered with optional false, in the index order used by serialize
     * and deserialize. Element names such as ty and d_c are the names formats see for each index.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ru.notifications.vk.core.database.model.balancehistory.BalanceHistoryDatabaseModel",
        this,
        8
    ).apply {
        // BalanceHistoryDatabaseModel
        addElement("id", false)
        addElement("ty", false)
        addElement("fu_n", false)
        addElement("p", false)
        addElement("b_c", false)
        addElement("d_c", false)
        addElement("c", false)
        addElement("options_visible", false)
    }
}
