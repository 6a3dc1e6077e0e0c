/*
 * Converts GroupHistoryDatabaseModel to and from any kotlinx.serialization format as a structure
 * of 18 named elements. The descriptor built in init fixes each element's index and name.
 * childSerializers, deserialize and serialize all rely on that same index order. deserialize
 * accepts elements in any order, records each one read in a bit mask, and fails unless all 18 were
 * seen. serialize always writes the elements in index order.
 */
package hi

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The opt-in is required because GeneratedSerializer, PluginGeneratedSerialDescriptor and
 * throwMissingFieldException belong to the library's internal API.
 */
@OptIn(InternalSerializationApi::class)
object GroupHistoryDatabaseModelSerializer : GeneratedSerializer<GroupHistoryDatabaseModel> {

    /**
     * Assigned exactly once in init. The element order set there is the index contract that the
     * rest of this object must follow.
     */
    override val descriptor: SerialDescriptor

    init {
        // The count 18 must match the number of addElement calls below and the width of the
        // deserialize mask.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.ru.notifications.vk.core.database.model.grouphistory.GroupHistoryDatabaseModel",
            this,
            18
        )
        // The second argument, false, marks the element as not optional. The names are the keys
        // used in the encoded form, so renaming one stops stored data from decoding.
        pluginGeneratedSerialDescriptor.addElement("id", false)
        pluginGeneratedSerialDescriptor.addElement("ty", false)
        pluginGeneratedSerialDescriptor.addElement("t_id", false)
        pluginGeneratedSerialDescriptor.addElement("t_vk_id", false)
        pluginGeneratedSerialDescriptor.addElement("t_fu_n", false)
        pluginGeneratedSerialDescriptor.addElement("t_s", false)
        pluginGeneratedSerialDescriptor.addElement("t_p", false)
        // Elements 7 and 8 are non-null strings, like elements 0 and 1.
        pluginGeneratedSerialDescriptor.addElement("title_formatted", false)
        pluginGeneratedSerialDescriptor.addElement("subtitle_formatted", false)
        pluginGeneratedSerialDescriptor.addElement("gr_vk_id", false)
        pluginGeneratedSerialDescriptor.addElement("gr_s_n", false)
        pluginGeneratedSerialDescriptor.addElement("gr_ti", false)
        pluginGeneratedSerialDescriptor.addElement("gr_p", false)
        pluginGeneratedSerialDescriptor.addElement("gr_i_c", false)
        // Index 14 is the only Long element, and it is passed first to the model constructor.
        pluginGeneratedSerialDescriptor.addElement("c", false)
        pluginGeneratedSerialDescriptor.addElement("target_vk_user_link", false)
        pluginGeneratedSerialDescriptor.addElement("target_vk_group_link", false)
        // Index 17 is the only Boolean element.
        pluginGeneratedSerialDescriptor.addElement("options_visible", false)

        descriptor = pluginGeneratedSerialDescriptor
    }

    /**
     * Returns one serializer per element, in index order. The .nullable entries mark elements 2–6,
     * 9–13, 15 and 16 as accepting null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Long.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): GroupHistoryDatabaseModel {

        // Every decode call below uses this one descriptor, so the indices it reports match the
        // when branches.
        val pluginGeneratedSerialDescriptor = descriptor

        val decodeBeginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor)

        // Stays true until the decoder reports that no elements are left.
        var z = true
        // Bit i is set once element i is read. With all 18 read, the mask is 0x3FFFF, which is
        // 2^18 − 1.
        var bitMask = 0

        // These starting values remain only for elements the input never supplies. The mask
        // check below records which elements those are.
        var localString = ""
        // Local names do not follow element indices; for example, localCharSequence holds element
        // 2 and localString1 holds element 1. The when branches below define the mapping.
        var localCharSequence: String? = null
        var localString1: String? = null
        var localCharSequence1: String? = null
        var localCharSequence2: String? = null
        var localCharSequence3: String? = null
        var localCharSequence4: String? = null
        var localCharSequence5: String? = null
        var localCharSequence6: String? = null
        var localCharSequence7: String? = null
        var localCharSequence8: String? = null
        var localCharSequence9: String? = null
        var localCharSequence10: String? = null
        var localCharSequence11: String? = null
        var localLong = 0L
        var localCharSequence12: String? = null
        var localCharSequence13: String? = null
        var localBoolean = false

        // The decoder may return indices in any order, and a repeated key overwrites the earlier
        // value.
        while (z) {

            when (val decodeElementIndex =
                decodeBeginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor)) {
                -1 -> z = false
                0 -> {
                    // A non-null element is read as a plain string.
                    localString = decodeBeginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    localString1 = decodeBeginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 1)
                    bitMask = bitMask or 2
                }
                2 -> {
                    // The current value is passed as the previous one. An explicit null in the
                    // input still sets the bit, so a present null counts as supplied while a
                    // missing key does not.
                    localCharSequence = decodeBeginStructure.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        2,
                        String.serializer(),
                        localCharSequence
                    )
                    bitMask = bitMask or 4
                }
                3 -> {
                    localCharSequence1 = decodeBeginStructure.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        3,
                        String.serializer(),
                        localCharSequence1
                    )
                    bitMask = bitMask or 8
                }
                4 -> {
                    localCharSequence2 = decodeBeginStructure.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        4,
                        String.serializer(),
                        localCharSequence2
                    )
                    bitMask = bitMask or 16
                }
                5 -> {
                    localCharSequence3 = decodeBeginStructure.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        5,
                        String.serializer(),
                        localCharSequence3
                    )
                    bitMask = bitMask or 32
                }
                6 -> {
                    localCharSequence4 = decodeBeginStructure.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        6,
                        String.serializer(),
                        localCharSequence4
                    )
                    bitMask = bitMask or 64
                }
                7 -> {
                    localCharSequence5 = decodeBeginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 7)
                    bitMask = bitMask or 128
                }
                8 -> {
                    localCharSequence6 = decodeBeginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 8)
                    bitMask = bitMask or 256
                }
                9 -> {
                    localCharSequence7 = decodeBeginStructure.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        9,
                        String.serializer(),
                        localCharSequence7
                    )
                    bitMask = bitMask or 512
                }
                10 -> {
                    localCharSequence8 = decodeBeginStructure.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        10,
                        String.serializer(),
                        localCharSequence8
                    )
                    bitMask = bitMask or 1024
                }
                11 -> {
                    localCharSequence9 = decodeBeginStructure.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        11,
                        String.serializer(),
                        localCharSequence9
                    )
                    bitMask = bitMask or 2048
                }
                12 -> {
                    localCharSequence10 = decodeBeginStructure.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        12,
                        String.serializer(),
                        localCharSequence10
                    )
                    bitMask = bitMask or 4096
                }
                13 -> {
                    localCharSequence11 = decodeBeginStructure.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        13,
                        String.serializer(),
                        localCharSequence11
                    )
                    bitMask = bitMask or 8192
                }
                14 -> {
                    // The Long element is read here, even though it is passed first to the
                    // constructor.
                    localLong = decodeBeginStructure.decodeLongElement(pluginGeneratedSerialDescriptor, 14)
                    bitMask = bitMask or 16384
                }
                15 -> {
                    localCharSequence12 = decodeBeginStructure.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        15,
                        String.serializer(),
                        localCharSequence12
                    )
                    bitMask = bitMask or 32768
                }
                16 -> {
                    localCharSequence13 = decodeBeginStructure.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        16,
                        String.serializer(),
                        localCharSequence13
                    )
                    bitMask = bitMask or 65536
                }
                17 -> {
                    // This is the last element by index.
                    localBoolean = decodeBeginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 17)
                    bitMask = bitMask or 131072
                }
                else -> {
                    // Any index outside 0..17 is rejected instead of skipped.
                    throw UnknownFieldException(decodeElementIndex)
                }
            }
        }

        // The structure is closed before the mask check. For example, input without "c" leaves bit
        // 16384 clear, so the mask is 0x3BFFF and the missing-field error names that element. Once
        // the check passes, the !! reads cannot fail, because each of those locals was set by
        // decodeStringElement.
        decodeBeginStructure.endStructure(pluginGeneratedSerialDescriptor)

        // Every element is required: one whose bit is still clear in the mask fails here.
        if (bitMask != 0x3FFFF) throwMissingFieldException(bitMask, 0x3FFFF, pluginGeneratedSerialDescriptor)
        // Argument order differs from element order: the Long from element 14 comes first, then
        // elements 0..13 and 15..17 in index order.
        return GroupHistoryDatabaseModel(
            localLong,
            localString!!,
            localString1!!,
            localCharSequence,
            localCharSequence1,
            localCharSequence2,
            localCharSequence3,
            localCharSequence4,
            localCharSequence5!!,
            localCharSequence6!!,
            localCharSequence7,
            localCharSequence8,
            localCharSequence9,
            localCharSequence10,
            localCharSequence11,
            localCharSequence12,
            localCharSequence13,
            localBoolean
        )
    }

    /**
     * Writes all 18 elements in index order. Null values go through the nullable encoder, and the
     * format decides how they appear.
     */
    override fun serialize(encoder: Encoder, value: GroupHistoryDatabaseModel) {

        val pluginGeneratedSerialDescriptor = descriptor

        val beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor)

        // Property names differ from serial names, for example tFun is written as "t_fu_n". The
        // link between them is only the index given here.
        beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 0, value.id)
        beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 1, value.ty)

        // The nullable path is used because tId may be null.
        beginStructure.encodeNullableSerializableElement(
            pluginGeneratedSerialDescriptor,
            2,
            String.serializer(),
            value.tId
        )
        beginStructure.encodeNullableSerializableElement(
            pluginGeneratedSerialDescriptor,
            3,
            String.serializer(),
            value.tVkId
        )
        beginStructure.encodeNullableSerializableElement(
            pluginGeneratedSerialDescriptor,
            4,
            String.serializer(),
            value.tFun
        )
        beginStructure.encodeNullableSerializableElement(
            pluginGeneratedSerialDescriptor,
            5,
            String.serializer(),
            value.tS
        )
        beginStructure.encodeNullableSerializableElement(
            pluginGeneratedSerialDescriptor,
            6,
            String.serializer(),
            value.tP
        )

        // Non-null string elements are written directly.
        beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 7, value.titleFormatted)
        beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 8, value.subtitleFormatted)

        beginStructure.encodeNullableSerializableElement(
            pluginGeneratedSerialDescriptor,
            9,
            String.serializer(),
            value.grVkId
        )
        beginStructure.encodeNullableSerializableElement(
            pluginGeneratedSerialDescriptor,
            10,
            String.serializer(),
            value.grSn
        )
        beginStructure.encodeNullableSerializableElement(
            pluginGeneratedSerialDescriptor,
            11,
            String.serializer(),
            value.grTi
        )
        beginStructure.encodeNullableSerializableElement(
            pluginGeneratedSerialDescriptor,
            12,
            String.serializer(),
            value.grP
        )
        beginStructure.encodeNullableSerializableElement(
            pluginGeneratedSerialDescriptor,
            13,
            String.serializer(),
            value.grIc
        )

        // c is written at index 14 as a Long.
        beginStructure.encodeLongElement(pluginGeneratedSerialDescriptor, 14, value.c)
        beginStructure.encodeNullableSerializableElement(
            pluginGeneratedSerialDescriptor,
            15,
            String.serializer(),
            value.targetVkUserLink
        )
        beginStructure.encodeNullableSerializableElement(
            pluginGeneratedSerialDescriptor,
            16,
            String.serializer(),
            value.targetVkGroupLink
        )
        beginStructure.encodeBooleanElement(pluginGeneratedSerialDescriptor, 17, value.optionsVisible)

        // Closes the structure opened above.
        beginStructure.endStructure(pluginGeneratedSerialDescriptor)
    }

    /**
     * Returns the interface default.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }
}
