/*
 * Converts ActionHistoryListGetParametersApiModel to and from a five-element structure: target id
 * list, count, last item id, last item creation time and except id list. The file-level
 * suppressions and opt-in give access to the internal GeneratedSerializer and
 * PluginGeneratedSerialDescriptor APIs. The two list elements take their serializers from the
 * model's lazySerializers array at slots 0 and 4, and the other three use built-in primitive
 * serializers. The descriptor at the bottom and the serializer object refer to each other. Element
 * indices must agree across the descriptor's addElement order, childSerializers, the when branches
 * in deserialize and the encode calls in serialize.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.history2

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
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

@Suppress("UNCHECKED_CAST")
object ActionHistoryListGetParametersApiModelSerializer : GeneratedSerializer<ActionHistoryListGetParametersApiModel> {
    override val descriptor: SerialDescriptor
        get() {
            return ActionHistoryListGetParametersApiModelSerialDescriptor
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    /**
     * Entries follow element index order, and the descriptor builds its element descriptors from
     * this array. The lists, the string and the long are wrapped with nullable so a null can be
     * written or read. Count is a plain Int. If lazySerializers holds null at slot 0 or 4, the !!
     * throws.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            (ActionHistoryListGetParametersApiModel.lazySerializers[0]!!.value as KSerializer<List<Long>>).nullable,
            IntSerializer,
            StringSerializer.nullable,
            LongSerializer.nullable,
            (ActionHistoryListGetParametersApiModel.lazySerializers[4]!!.value as KSerializer<List<Long>>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): ActionHistoryListGetParametersApiModel {
        val descriptor = ActionHistoryListGetParametersApiModelSerialDescriptor
        val stringSerializer = decoder.beginStructure(descriptor)
        val intSerializer = ActionHistoryListGetParametersApiModel.lazySerializers
        // These starting values are what the model receives for any element that never appears in
        // the input: null for the four nullable elements and 0 for count.
        var integer: List<Long>? = null
        var integer2: Int = 0
        var integer3: String? = null
        var integer4: Long? = null
        var integer5: List<Long>? = null
        // Each decoded index sets its own bit: index 0 sets 1, 1 sets 2, 2 sets 4, 3 sets 8 and 4
        // sets 16. For example, input holding only "c" and "l_i_id" leaves the mask at 2 or 4,
        // which is 6, and a complete object gives 31.
        var isCountDecodeElementIndex32 = 0
        var i = 1
        // The loop runs until decodeElementIndex returns -1, which ends the structure. The
        // elements may arrive in any order.
        while (i != 0) {
            when (val decodeElementIndex32 = stringSerializer.decodeElementIndex(descriptor)) {
                -1 -> {
                    i = 0
                }
                0 -> {
                    // The value decoded so far is passed as previousValue. If the key appears
                    // twice, the later read overwrites the variable and sets the same bit again.
                    integer = stringSerializer.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        (intSerializer[0]!!.value as DeserializationStrategy<List<Long>>),
                        integer
                    )
                    isCountDecodeElementIndex32 = isCountDecodeElementIndex32 or 1
                }
                1 -> {
                    integer2 = stringSerializer.decodeIntElement(descriptor, 1)
                    isCountDecodeElementIndex32 = isCountDecodeElementIndex32 or 2
                }
                2 -> {
                    integer3 = stringSerializer.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        StringSerializer,
                        integer3
                    )
                    isCountDecodeElementIndex32 = isCountDecodeElementIndex32 or 4
                }
                3 -> {
                    integer4 = stringSerializer.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        LongSerializer,
                        integer4
                    )
                    isCountDecodeElementIndex32 = isCountDecodeElementIndex32 or 8
                }
                4 -> {
                    integer5 = stringSerializer.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        (intSerializer[4]!!.value as DeserializationStrategy<List<Long>>),
                        integer5
                    )
                    isCountDecodeElementIndex32 = isCountDecodeElementIndex32 or 16
                }
                else -> {
                    // Any index outside 0 to 4 aborts decoding with UnknownFieldException.
                    throw UnknownFieldException(decodeElementIndex32)
                }
            }
        }
        // endStructure must follow the -1 from decodeElementIndex so the decoder can close the
        // object before the model is built.
        stringSerializer.endStructure(descriptor)
        // The presence mask goes in ahead of the five values, which follow in element index order.
        return ActionHistoryListGetParametersApiModel(
            isCountDecodeElementIndex32,
            integer,
            integer2,
            integer3,
            integer4,
            integer5
        )
    }

    /**
     * Every element is written on every call, in index order, including null lists, id and
     * timestamp. Nothing is skipped based on its value.
     */
    override fun serialize(encoder: Encoder, value: ActionHistoryListGetParametersApiModel) {
        val descriptor = ActionHistoryListGetParametersApiModelSerialDescriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val intSerializer = ActionHistoryListGetParametersApiModel.lazySerializers
        compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            0,
            (intSerializer[0]!!.value as SerializationStrategy<List<Long>>),
            value.targetIdList
        )
        compositeEncoder.encodeIntElement(descriptor, 1, value.count)
        compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            2,
            StringSerializer,
            value.lastItemId
        )
        compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            3,
            LongSerializer,
            value.lastItemCreated
        )
        compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            4,
            (intSerializer[4]!!.value as SerializationStrategy<List<Long>>),
            value.exceptIdList
        )
        compositeEncoder.endStructure(descriptor)
    }
}

/**
 * The serial name is a fully qualified class string, and the element count of 5 must match the
 * addElement calls below. Each element is registered with isOptional set to false.
 */
@JvmField
val ActionHistoryListGetParametersApiModelSerialDescriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor(
        "com.ru.notifications.vk.core.api.model.actionhistory.ActionHistoryListGetParametersApiModel",
        ActionHistoryListGetParametersApiModelSerializer,
        5
    ).apply {
        // Index-to-field mapping: 0 "t_id_l" targetIdList, 1 "c" count, 2 "l_i_id" lastItemId, 3
        // "l_i_c" lastItemCreated, 4 "e_id_l" exceptIdList.
        addElement("t_id_l", false)
        addElement("c", false)
        addElement("l_i_id", false)
        addElement("l_i_c", false)
        addElement("e_id_l", false)
    }
