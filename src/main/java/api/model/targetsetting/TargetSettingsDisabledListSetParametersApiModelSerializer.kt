/*
 * Converts TargetSettingsDisabledListSetParametersApiModel to and from kotlinx.serialization
 * formats by hand, using a six-element descriptor: two strings followed by four nullable string
 * lists. The list elements go through serializers taken from the model's companion lazySerializers
 * array at the same index as their descriptor element. The array, the descriptor and the when
 * branches must therefore share one ordering. Deserialize tracks which elements arrived in a
 * six-bit mask and requires all of them.
 */
@file:OptIn(InternalSerializationApi::class)

package api.model.targetsetting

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

internal object TargetSettingsDisabledListSetParametersApiModelSerializer : GeneratedSerializer<TargetSettingsDisabledListSetParametersApiModel> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ru.notifications.vk.core.api.model.targetsetting.TargetSettingsDisabledListSetParametersApiModel", this, 6).apply {
            addElement("t_id", false)
            addElement("ty", false)
            // Each list key counts as required: it must be present in the input, though its value
            // may be null.
            addElement("ac_d_id_l", false)
            addElement("fr_d_id_l", false)
            addElement("gr_d_id_l", false)
            addElement("st_d_id_l", false)
        }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        `value`: TargetSettingsDisabledListSetParametersApiModel
    ) {
        val output = encoder.beginStructure(descriptor)
        // Only indices 2 to 5 hold lazies. Reading value creates the serializer on first use, and
        // the cast treats it as a serializer of List<String>.
        val lazySerializers = TargetSettingsDisabledListSetParametersApiModel.lazySerializers

        output.encodeStringElement(descriptor, 0, value.targetId)
        output.encodeStringElement(descriptor, 1, value.type)
        // A null list goes through the encoder's nullable path, which decides how the null appears
        // in the output.
        output.encodeNullableSerializableElement(descriptor, 2, lazySerializers[2]!!.value as KSerializer<List<String>>, value.actionSettingDisabledIdList)
        output.encodeNullableSerializableElement(descriptor, 3, lazySerializers[3]!!.value as KSerializer<List<String>>, value.friendSettingDisabledIdList)
        output.encodeNullableSerializableElement(descriptor, 4, lazySerializers[4]!!.value as KSerializer<List<String>>, value.groupSettingDisabledIdList)
        output.encodeNullableSerializableElement(descriptor, 5, lazySerializers[5]!!.value as KSerializer<List<String>>, value.storySettingDisabledIdList)
        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TargetSettingsDisabledListSetParametersApiModel {
        var targetId: String? = null
        var type: String? = null
        var actionSettingDisabledIdList: List<String>? = null
        var friendSettingDisabledIdList: List<String>? = null
        var groupSettingDisabledIdList: List<String>? = null
        var storySettingDisabledIdList: List<String>? = null
        // Bits 1, 2, 4, 8, 16 and 32 mark elements 0 to 5, and all six together make 63.
        var seenMask = 0

        var readAllValues = false

        val input = decoder.beginStructure(descriptor)
        // This is fetched once before the loop and indexed by the element index i in the list
        // branches, which relies on the array matching the descriptor order.
        val lazySerializers = TargetSettingsDisabledListSetParametersApiModel.lazySerializers
        while (!readAllValues) {
            when (val i = input.decodeElementIndex(descriptor)) {
                0 -> {
                    targetId = input.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    type = input.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    // Passing the current value gives the decoder a previous value to use if this
                    // key appears again. On the first read it is null.
                    actionSettingDisabledIdList = input.decodeNullableSerializableElement(descriptor, i, lazySerializers[i]!!.value as KSerializer<List<String>>, actionSettingDisabledIdList)
                    seenMask = seenMask or 4
                }

                3 -> {
                    friendSettingDisabledIdList = input.decodeNullableSerializableElement(descriptor, i, lazySerializers[i]!!.value as KSerializer<List<String>>, friendSettingDisabledIdList)
                    seenMask = seenMask or 8
                }

                4 -> {
                    groupSettingDisabledIdList = input.decodeNullableSerializableElement(descriptor, i, lazySerializers[i]!!.value as KSerializer<List<String>>, groupSettingDisabledIdList)
                    seenMask = seenMask or 16
                }

                5 -> {
                    storySettingDisabledIdList = input.decodeNullableSerializableElement(descriptor, i, lazySerializers[i]!!.value as KSerializer<List<String>>, storySettingDisabledIdList)
                    seenMask = seenMask or 32
                }

                -1 -> readAllValues = true
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)

        // All six fields are required, although the lists themselves may be null
        if ((seenMask and 63) != 63) {
            // Input lacking only st_d_id_l gives mask 31, and 31 and 63 gives 31, so this throws
            // and names that key. A key given as null still sets its bit and passes.
            throwMissingFieldException(seenMask, 63, descriptor)
        }

        // Only the two strings need !!, and the lists are passed through as possibly null.
        return TargetSettingsDisabledListSetParametersApiModel(
            targetId = targetId!!,
            type = type!!,
            actionSettingDisabledIdList = actionSettingDisabledIdList,
            friendSettingDisabledIdList = friendSettingDisabledIdList,
            groupSettingDisabledIdList = groupSettingDisabledIdList,
            storySettingDisabledIdList = storySettingDisabledIdList
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = TargetSettingsDisabledListSetParametersApiModel.lazySerializers
        // Each list serializer is wrapped with nullable so the reported child types match the
        // nullable fields.
        return arrayOf(
            String.serializer(),
            String.serializer(),
            (lazySerializers[2]!!.value as KSerializer<List<String>>).nullable,
            (lazySerializers[3]!!.value as KSerializer<List<String>>).nullable,
            (lazySerializers[4]!!.value as KSerializer<List<String>>).nullable,
            (lazySerializers[5]!!.value as KSerializer<List<String>>).nullable
        )
    }

    /**
     * The model has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
