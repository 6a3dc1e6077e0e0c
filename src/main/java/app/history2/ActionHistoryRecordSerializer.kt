/*
 * Converts DisableSubscriptionActionHistoryApiModel to and from a seven-element structure with
 * serial name "d_s". The elements are record id, target id, target VK id, full name, sex, an
 * optional photo link and a creation timestamp. deserialize collects the elements in any order and
 * tracks which ones were seen in a bit mask. It then passes that mask to the model together with
 * the values, with the timestamp moved to second place. The descriptor carries an
 * ActionHistoryApiModelSerializerArgument class annotation, and its element names must stay in
 * step with the index-based branches here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.history2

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

object ActionHistoryRecordSerializer : GeneratedSerializer<DisableSubscriptionActionHistoryApiModel> {
    override val descriptor: SerialDescriptor
        get() {
            return ActionHistoryRecordSerialDescriptor
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    /**
     * Five plain strings come first, then the nullable photo string at index 5 and the Long
     * timestamp at index 6. This matches the descriptor's element order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer.nullable,
            LongSerializer
        )
    }

    override fun deserialize(decoder: Decoder): DisableSubscriptionActionHistoryApiModel {
        val descriptor = ActionHistoryRecordSerialDescriptor
        val stringSerializer = decoder.beginStructure(descriptor)
        var integer: String? = null
        var integer2: String? = null
        var integer3: String? = null
        var integer4: String? = null
        var integer5: String? = null
        var integer6: String? = null
        // If "c" is absent, the timestamp stays 0L. The six string variables stay null when their
        // keys are missing.
        var integer7: Long = 0L
        // Bits run from 1 for index 0 up to 64 for index 6. A record with all seven keys yields
        // 127, and one missing only "t_p" yields 95.
        var isCountDecodeElementIndex32 = 0
        var i = 1
        while (i != 0) {
            when (val decodeElementIndex32 = stringSerializer.decodeElementIndex(descriptor)) {
                -1 -> {
                    i = 0
                }
                0 -> {
                    integer = stringSerializer.decodeStringElement(descriptor, 0)
                    isCountDecodeElementIndex32 = isCountDecodeElementIndex32 or 1
                }
                1 -> {
                    integer2 = stringSerializer.decodeStringElement(descriptor, 1)
                    isCountDecodeElementIndex32 = isCountDecodeElementIndex32 or 2
                }
                2 -> {
                    integer3 = stringSerializer.decodeStringElement(descriptor, 2)
                    isCountDecodeElementIndex32 = isCountDecodeElementIndex32 or 4
                }
                3 -> {
                    integer4 = stringSerializer.decodeStringElement(descriptor, 3)
                    isCountDecodeElementIndex32 = isCountDecodeElementIndex32 or 8
                }
                4 -> {
                    integer5 = stringSerializer.decodeStringElement(descriptor, 4)
                    isCountDecodeElementIndex32 = isCountDecodeElementIndex32 or 16
                }
                5 -> {
                    // Only the photo link is read through a nullable path. The other strings use
                    // decodeStringElement, which expects a non-null value.
                    integer6 = stringSerializer.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        StringSerializer,
                        integer6
                    )
                    isCountDecodeElementIndex32 = isCountDecodeElementIndex32 or 32
                }
                6 -> {
                    integer7 = stringSerializer.decodeLongElement(descriptor, 6)
                    isCountDecodeElementIndex32 = isCountDecodeElementIndex32 or 64
                }
                else -> {
                    // Indices beyond 6 throw UnknownFieldException.
                    throw UnknownFieldException(decodeElementIndex32)
                }
            }
        }
        stringSerializer.endStructure(descriptor)
        // The argument order differs from element order. The mask comes first, then id, then the
        // index-6 timestamp, then the remaining target fields from index 1 to 5.
        return DisableSubscriptionActionHistoryApiModel(
            isCountDecodeElementIndex32,
            integer,
            integer7,
            integer2,
            integer3,
            integer4,
            integer5,
            integer6
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: DisableSubscriptionActionHistoryApiModel
    ) {
        val descriptor = ActionHistoryRecordSerialDescriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // All seven fields are written in descriptor order. targetPhoto is the only one that may
        // be encoded as null.
        compositeEncoder.encodeStringElement(descriptor, 0, value.id)
        compositeEncoder.encodeStringElement(descriptor, 1, value.targetId)
        compositeEncoder.encodeStringElement(descriptor, 2, value.targetVkId)
        compositeEncoder.encodeStringElement(descriptor, 3, value.targetFullName)
        compositeEncoder.encodeStringElement(descriptor, 4, value.targetSex)
        compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            5,
            StringSerializer,
            value.targetPhoto
        )
        compositeEncoder.encodeLongElement(descriptor, 6, value.created)
        compositeEncoder.endStructure(descriptor)
    }
}

/**
 * The descriptor declares seven required elements under the serial name "d_s". Element descriptors
 * are resolved from ActionHistoryRecordSerializer's childSerializers.
 */
@JvmField
val ActionHistoryRecordSerialDescriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("d_s", ActionHistoryRecordSerializer, 7).apply {
        // Идентификатор записи
        addElement("id", false)
        // Идентификатор цели записи
        addElement("t_id", false)
        // Идентификатор цели записи в ВК
        addElement("t_vk_id", false)
        // Полное имя цели записи
        addElement("t_fu_n", false)
        // Пол цели записи
        addElement("t_s", false)
        // Ссылка на изображение профиля цели записи
        addElement("t_p", false)
        // Метка даты создания записи
        addElement("c", false)
        // Attaches an ActionHistoryApiModelSerializerArgument annotation to the descriptor,
        // readable later through its annotations.
        pushClassAnnotation(ActionHistoryApiModelSerializerArgument(10))
    }
