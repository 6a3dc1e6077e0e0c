/*
 * Converts GroupHistoryListGetParametersApiModel to and from a five-element structure. The two
 * list elements take their serializers from slots 0 and 4 of the model's companion lazySerializers
 * array, while the scalars use the built-in Int, String and Long serializers. Deserialize collects
 * elements in any order into locals and marks each in a bit mask. After the structure closes, it
 * requires all five keys to have been present before it builds the model. Unlike the history-entry
 * serializers, this descriptor carries no class annotation.
 */
package api.grouphistory

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object GroupHistoryListGetParametersApiModelSerializer : GeneratedSerializer<GroupHistoryListGetParametersApiModel> {
    /**
     * The serial name is a fixed string that does not follow this file's package, so anything that
     * looks this type up by serial name has to use the string as written.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ru.notifications.vk.core.api.model.grouphistory.GroupHistoryListGetParametersApiModel", GroupHistoryListGetParametersApiModelSerializer, 5).also {
        it.addElement("t_id_l", isOptional = false)
        it.addElement("c", isOptional = false)
        it.addElement("l_i_id", isOptional = false)
        it.addElement("l_i_c", isOptional = false)
        it.addElement("e_id_l", isOptional = false)
    }

    /**
     * Indexes match the descriptor, and reading lazySerializers[0] and [4] here forces those
     * lazies. Every element is nullable except "c" at index 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        /* [0] */ GroupHistoryListGetParametersApiModel.lazySerializers[0]!!.value.nullable,
        /* [1] */ IntSerializer,
        /* [2] */ StringSerializer.nullable,
        /* [3] */ LongSerializer.nullable,
        /* [4] */ GroupHistoryListGetParametersApiModel.lazySerializers[4]!!.value.nullable
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): GroupHistoryListGetParametersApiModel {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var targetIdList: List<String>? = null
        var count: Int? = null
        var lastItemId: String? = null
        var lastItemCreated: Long? = null
        var exceptIdList: List<String>? = null
        var flag: Boolean? = true
        // Bit n of mask0 marks element n as seen, from 0b1 for "t_id_l" through 0b10000 for
        // "e_id_l".
        var mask0 = 0
        while (flag!!) {
            var elem = input.decodeElementIndex(descriptor)
            when (elem) {
                /* t_id_l -> */ 0 -> {
                    targetIdList = input.decodeNullableSerializableElement(/* descriptor = */ descriptor, /* index = */ 0, /* deserializer = */ GroupHistoryListGetParametersApiModel.lazySerializers[0]!!.value, /* previousValue = */ targetIdList)
                    mask0 = mask0 or 0b1
                }
                /* c -> */ 1 -> {
                    // count has no nullable path, so decodeIntElement has to produce an Int and a
                    // null for "c" cannot be stored.
                    count = input.decodeIntElement(/* descriptor = */ descriptor, /* index = */ 1)
                    mask0 = mask0 or 0b10
                }
                /* l_i_id -> */ 2 -> {
                    lastItemId = input.decodeNullableSerializableElement(/* descriptor = */ descriptor, /* index = */ 2, /* deserializer = */ StringSerializer, /* previousValue = */ lastItemId)
                    mask0 = mask0 or 0b100
                }
                /* l_i_c -> */ 3 -> {
                    lastItemCreated = input.decodeNullableSerializableElement(/* descriptor = */ descriptor, /* index = */ 3, /* deserializer = */ LongSerializer, /* previousValue = */ lastItemCreated)
                    mask0 = mask0 or 0b1000
                }
                /* e_id_l -> */ 4 -> {
                    exceptIdList = input.decodeNullableSerializableElement(/* descriptor = */ descriptor, /* index = */ 4, /* deserializer = */ GroupHistoryListGetParametersApiModel.lazySerializers[4]!!.value, /* previousValue = */ exceptIdList)
                    mask0 = mask0 or 0b10000
                }
                /* -1: */ -1 -> {
                    flag = false
                }
                else -> {
                    throw UnknownFieldException(elem)
                }
            }
        }
        input.endStructure(descriptor = descriptor)
        // Every element is required, even the nullable ones.
        if ((mask0 and 0b11111) != 0b11111) {
            // For example, input with "t_id_l", "c", "l_i_id" and "e_id_l" but no "l_i_c" leaves
            // mask0 at 0b10111 (23) instead of 0b11111 (31), so this throws and no model is built.
            throwMissingFieldException(mask0, 0b11111, descriptor)
        }
        // The mask check guarantees count was set, so the Int cast cannot fail. The list casts are
        // unchecked generic casts that rely on the list serializers having produced List<String>.
        return GroupHistoryListGetParametersApiModel(
            count = (count as Int),
            lastItemCreated = (lastItemCreated as Long?),
            lastItemId = (lastItemId as String?),
            targetIdList = (targetIdList as List<String>?),
            exceptIdList = (exceptIdList as List<String>?)
        )
    }

    /**
     * Writes all five elements in descriptor order, with the nullable ones going through
     * encodeNullableSerializableElement and the same serializers deserialize uses, so deserialize
     * can read this output back.
     */
    override fun serialize(encoder: Encoder, value: GroupHistoryListGetParametersApiModel) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeNullableSerializableElement(/* descriptor = */ descriptor, /* index = */ 0, /* serializer = */ GroupHistoryListGetParametersApiModel.lazySerializers[0]!!.value, /* value = */ value.targetIdList)
        output.encodeIntElement(/* descriptor = */ descriptor, /* index = */ 1, value = value.count)
        output.encodeNullableSerializableElement(/* descriptor = */ descriptor, /* index = */ 2, /* serializer = */ StringSerializer, /* value = */ value.lastItemId)
        output.encodeNullableSerializableElement(/* descriptor = */ descriptor, /* index = */ 3, /* serializer = */ LongSerializer, /* value = */ value.lastItemCreated)
        output.encodeNullableSerializableElement(/* descriptor = */ descriptor, /* index = */ 4, /* serializer = */ GroupHistoryListGetParametersApiModel.lazySerializers[4]!!.value, /* value = */ value.exceptIdList)
        output.endStructure(descriptor = descriptor)
    }
}
