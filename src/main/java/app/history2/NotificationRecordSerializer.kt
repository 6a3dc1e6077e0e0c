/*
 * Converts NicknameRemoveActionHistoryApiModel to and from an eight-element structure with serial
 * name "nn_r". The structure holds the common target fields, an optional photo link, a required
 * nickname under "nn" and a creation timestamp. deserialize reads the elements in whatever order
 * the decoder gives them and marks each seen index in a bit mask. The mask is passed ahead of the
 * values, and unlike ActionHistoryRecordSerializer the values here keep element order. The
 * descriptor ties each index to a key and carries an ActionHistoryApiModelSerializerArgument class
 * annotation, so the when branches, childSerializers and encode calls must use the same indices.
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

object NotificationRecordSerializer : GeneratedSerializer<NicknameRemoveActionHistoryApiModel> {
    override val descriptor: SerialDescriptor
        get() {
            return NotificationRecordSerialDescriptor
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // A single StringSerializer reference is reused for the seven string elements. Only index
        // 5 is wrapped as nullable.
        val stringSerializer = StringSerializer
        return arrayOf(
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer.nullable,
            stringSerializer,
            LongSerializer
        )
    }

    override fun deserialize(decoder: Decoder): NicknameRemoveActionHistoryApiModel {
        val descriptor = NotificationRecordSerialDescriptor
        val stringSerializer = decoder.beginStructure(descriptor)
        var integer: String? = null
        var integer2: String? = null
        var integer3: String? = null
        var integer4: String? = null
        var integer5: String? = null
        var integer6: String? = null
        var integer7: String? = null
        // The timestamp defaults to 0L and the seven strings default to null when their keys are
        // missing.
        var integer8: Long = 0L
        // There are eight bits, from 1 for index 0 to 128 for index 7. A complete record gives
        // 255. A record lacking "t_p" and "nn" gives 255 minus 32 minus 64, which is 159.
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
                    integer6 = stringSerializer.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        StringSerializer,
                        integer6
                    )
                    isCountDecodeElementIndex32 = isCountDecodeElementIndex32 or 32
                }
                6 -> {
                    // Index 6 is the nickname under key "nn". It is read as a non-null string,
                    // unlike the photo link at index 5.
                    integer7 = stringSerializer.decodeStringElement(descriptor, 6)
                    isCountDecodeElementIndex32 = isCountDecodeElementIndex32 or 64
                }
                7 -> {
                    integer8 = stringSerializer.decodeLongElement(descriptor, 7)
                    isCountDecodeElementIndex32 = isCountDecodeElementIndex32 or 128
                }
                else -> {
                    // Any index past 7 throws UnknownFieldException.
                    throw UnknownFieldException(decodeElementIndex32)
                }
            }
        }
        stringSerializer.endStructure(descriptor)
        // Arguments follow the mask in plain element order, so created is passed last.
        return NicknameRemoveActionHistoryApiModel(
            isCountDecodeElementIndex32,
            integer,
            integer2,
            integer3,
            integer4,
            integer5,
            integer6,
            integer7,
            integer8
        )
    }

    /**
     * Writes all eight elements in index order. The nickname goes at index 6, directly before the
     * timestamp at index 7.
     */
    override fun serialize(
        encoder: Encoder,
        value: NicknameRemoveActionHistoryApiModel
    ) {
        val descriptor = NotificationRecordSerialDescriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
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
        compositeEncoder.encodeStringElement(descriptor, 6, value.nickname)
        compositeEncoder.encodeLongElement(descriptor, 7, value.created)
        compositeEncoder.endStructure(descriptor)
    }
}

/**
 * The descriptor declares eight required elements under "nn_r". Its count of 8 must match the
 * addElement calls and the array in childSerializers.
 */
@JvmField
val NotificationRecordSerialDescriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("nn_r", NotificationRecordSerializer, 8).apply {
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
        // Никнейм цели записи
        addElement("nn", false)
        // Метка даты создания записи
        addElement("c", false)
        // Attaches an ActionHistoryApiModelSerializerArgument annotation carrying 19 to this
        // descriptor.
        pushClassAnnotation(ActionHistoryApiModelSerializerArgument(19))
    }
