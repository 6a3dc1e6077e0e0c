/*
 * Converts GroupHistoryListUpdateGetParametersApiModel to and from a four-element structure: a
 * nullable target-id list, a nullable first-item id, a nullable first-item created value and a
 * nullable except-id list. The two list elements take their serializers from slots 0 and 3 of the
 * model's companion serializers array, which childSerializers, deserialize and serialize all
 * dereference with !!. Deserialize reads keys in any order and tracks each one in a bit mask. It
 * requires all four keys to be present, even though each value may be null.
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
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object GroupHistoryListUpdateGetParametersApiModelSerializer : GeneratedSerializer<GroupHistoryListUpdateGetParametersApiModel> {
    /**
     * The four addElement calls fix indexes 0 to 3 for every method below, and no discriminator
     * annotation is pushed here.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ru.notifications.vk.core.api.model.grouphistory.GroupHistoryListUpdateGetParametersApiModel", GroupHistoryListUpdateGetParametersApiModelSerializer, 4).also {
        it.addElement("t_id_l", isOptional = false)
        it.addElement("f_i_id", isOptional = false)
        it.addElement("f_i_c", isOptional = false)
        it.addElement("e_id_l", isOptional = false)
    }

    /**
     * Every entry is .nullable because each model field is nullable, and the descriptor builds its
     * element descriptors from this array.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        /* [0] */ GroupHistoryListUpdateGetParametersApiModel.serializers[0]!!.value.nullable,
        /* [1] */ StringSerializer.nullable,
        /* [2] */ LongSerializer.nullable,
        /* [3] */ GroupHistoryListUpdateGetParametersApiModel.serializers[3]!!.value.nullable
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): GroupHistoryListUpdateGetParametersApiModel {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var targetIdList: List<String>? = null
        var firstItemId: String? = null
        var firstItemCreated: Long? = null
        var exceptIdList: List<String>? = null
        var flag: Boolean? = true
        // Bits 0b1, 0b10, 0b100 and 0b1000 mark "t_id_l", "f_i_id", "f_i_c" and "e_id_l", in that
        // order.
        var mask0 = 0
        while (flag!!) {
            var elem = input.decodeElementIndex(descriptor)
            when (elem) {
                /* t_id_l -> */ 0 -> {
                    // If serializers[0] were null, the !! would throw NullPointerException as soon
                    // as this key is read.
                    targetIdList = input.decodeNullableSerializableElement(/* descriptor = */ descriptor, /* index = */ 0, /* deserializer = */ GroupHistoryListUpdateGetParametersApiModel.serializers[0]!!.value, /* previousValue = */ targetIdList)
                    mask0 = mask0 or 0b1
                }
                /* f_i_id -> */ 1 -> {
                    firstItemId = input.decodeNullableSerializableElement(/* descriptor = */ descriptor, /* index = */ 1, /* deserializer = */ StringSerializer, /* previousValue = */ firstItemId)
                    mask0 = mask0 or 0b10
                }
                /* f_i_c -> */ 2 -> {
                    firstItemCreated = input.decodeNullableSerializableElement(/* descriptor = */ descriptor, /* index = */ 2, /* deserializer = */ LongSerializer, /* previousValue = */ firstItemCreated)
                    mask0 = mask0 or 0b100
                }
                /* e_id_l -> */ 3 -> {
                    exceptIdList = input.decodeNullableSerializableElement(/* descriptor = */ descriptor, /* index = */ 3, /* deserializer = */ GroupHistoryListUpdateGetParametersApiModel.serializers[3]!!.value, /* previousValue = */ exceptIdList)
                    mask0 = mask0 or 0b1000
                }
                /* -1: */ -1 -> {
                    // This branch runs when the decoder signals there are no more elements. A
                    // repeated key before this point overwrites the earlier value without error.
                    flag = false
                }
                else -> {
                    throw UnknownFieldException(elem)
                }
            }
        }
        input.endStructure(descriptor = descriptor)
        // Every element is required, even the nullable ones.
        if ((mask0 and 0b1111) != 0b1111) {
            // For example, input holding only "t_id_l" and "e_id_l" gives mask0 0b1001 (9) rather
            // than 0b1111 (15). The call throws even though the model itself would accept nulls
            // for the two missing fields.
            throwMissingFieldException(mask0, 0b1111, descriptor)
        }
        // Every cast admits null, so none of them can fail, and the list casts are unchecked.
        return GroupHistoryListUpdateGetParametersApiModel(
            targetIdList = (targetIdList as List<String>?),
            firstItemId = (firstItemId as String?),
            firstItemCreated = (firstItemCreated as Long?),
            exceptIdList = (exceptIdList as List<String>?)
        )
    }

    /**
     * Writes all four elements in index order, always through the nullable path, so a null field
     * is handed to the encoder as a value.
     */
    override fun serialize(encoder: Encoder, value: GroupHistoryListUpdateGetParametersApiModel) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeNullableSerializableElement(/* descriptor = */ descriptor, /* index = */ 0, /* serializer = */ GroupHistoryListUpdateGetParametersApiModel.serializers[0]!!.value, /* value = */ value.targetIdList)
        output.encodeNullableSerializableElement(/* descriptor = */ descriptor, /* index = */ 1, /* serializer = */ StringSerializer, /* value = */ value.firstItemId)
        output.encodeNullableSerializableElement(/* descriptor = */ descriptor, /* index = */ 2, /* serializer = */ LongSerializer, /* value = */ value.firstItemCreated)
        output.encodeNullableSerializableElement(/* descriptor = */ descriptor, /* index = */ 3, /* serializer = */ GroupHistoryListUpdateGetParametersApiModel.serializers[3]!!.value, /* value = */ value.exceptIdList)
        output.endStructure(descriptor = descriptor)
    }
}
