/*
 * Hand-written serializer for the per-category subscription state of a target. It has a
 * seven-element descriptor, matching child serializers, an order-free decoding loop guarded by a
 * bit mask, and an encoder that writes every element in index order. The two id lists use
 * serializers held lazily in the model's companion, so both directions read serializers[0] and
 * serializers[1] instead of building list serializers here. This object is public, while the brief
 * and list-parameter serializers are internal.
 */
package api.model.target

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

@OptIn(InternalSerializationApi::class)
object TargetSubscriptionStateApiModelSerializer : GeneratedSerializer<TargetSubscriptionStateApiModel>{

    /**
     * All seven keys are required, even those whose properties are nullable, so senders must write
     * explicit nulls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ru.notifications.vk.core.api.model.target.TargetSubscriptionStateApiModel",this,7).apply{

        addElement("n_d",false)

        addElement("h_d",false)

        addElement("s_av_c",false)

        addElement("p",false)

        addElement("e",false)

        addElement("ex",false)

        addElement("vk_ac_uav_n",false)

    }

    /**
     * Indices 0 and 1 are the nullable id lists, 2 to 4 are non-null Ints, and 5 and 6 are
     * nullable. This order must match the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {

        return arrayOf(
            TargetSubscriptionStateApiModel.serializers[0].value.nullable,
            TargetSubscriptionStateApiModel.serializers[1].value.nullable,
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer().nullable,
            Long.serializer().nullable
        )

    }

    override fun deserialize(decoder: Decoder): TargetSubscriptionStateApiModel {

        // Each local stays null until its element is read; the mask below tracks presence
        // separately from nullness.
        var notificationSettingDisabledIdList: List<String>? = null

        var historySettingDisabledIdList: List<String>? = null

        var settingsAvailableCount: Int? = null

        var processing: Int? = null

        var enabled: Int? = null

        var expired: Int? = null

        var vkAccessUnavailableNotified: Long? = null

        // Bit mask of the elements read so far; every element is required
        var seen = 0

        with(decoder.beginStructure(descriptor)){

            loop@ while(true){

                when(val index = decodeElementIndex(descriptor)){

                    0 -> {
                        notificationSettingDisabledIdList = decodeNullableSerializableElement(descriptor,index,TargetSubscriptionStateApiModel.serializers[0].value,notificationSettingDisabledIdList)
                        seen = seen or 1
                    }

                    1 -> {
                        historySettingDisabledIdList = decodeNullableSerializableElement(descriptor,index,TargetSubscriptionStateApiModel.serializers[1].value,historySettingDisabledIdList)
                        seen = seen or 2
                    }

                    2 -> {
                        settingsAvailableCount = decodeIntElement(descriptor,index)
                        seen = seen or 4
                    }

                    3 -> {
                        processing = decodeIntElement(descriptor,index)
                        seen = seen or 8
                    }

                    4 -> {
                        enabled = decodeIntElement(descriptor,index)
                        seen = seen or 0x10
                    }

                    5 -> {
                        // A null on the wire is a valid value here: expired stays null, but bit
                        // 0x20 is still set, so the required-key check passes.
                        expired = decodeNullableSerializableElement(descriptor,index,Int.serializer(),expired)
                        seen = seen or 0x20
                    }

                    6 -> {
                        vkAccessUnavailableNotified = decodeNullableSerializableElement(descriptor,index,Long.serializer(),vkAccessUnavailableNotified)
                        seen = seen or 0x40
                    }

                    // The loop ends only when the decoder reports DECODE_DONE; an index outside 0
                    // to 6 raises UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break@loop

                    else -> throw UnknownFieldException(index)

                }

            }

            endStructure(descriptor)

        }

        // If only h_d and ex are absent, seen is 127 minus 2 and 0x20, which is 93, and the read
        // fails; with all seven present, seen equals 127.
        if (seen != 127) throwMissingFieldException(seen, 127, descriptor)

        // The three !! values are the Int elements, and the mask check guarantees each was
        // assigned.
        return TargetSubscriptionStateApiModel(

            notificationSettingDisabledIdList,

            historySettingDisabledIdList,

            settingsAvailableCount!!,

            processing!!,

            enabled!!,

            expired,

            vkAccessUnavailableNotified

        )

    }

    /**
     * Nullable elements go through encodeNullableSerializableElement, so each element is passed to
     * the encoder even when it is null, keeping the output readable by deserialize.
     */
    override fun serialize(encoder: Encoder, value: TargetSubscriptionStateApiModel) = with(encoder.beginStructure(descriptor)){

        encodeNullableSerializableElement(descriptor,0,TargetSubscriptionStateApiModel.serializers[0].value,value.notificationSettingDisabledIdList)

        encodeNullableSerializableElement(descriptor,1,TargetSubscriptionStateApiModel.serializers[1].value,value.historySettingDisabledIdList)

        encodeIntElement(descriptor,2,value.settingsAvailableCount)

        encodeIntElement(descriptor,3,value.processing)

        encodeIntElement(descriptor,4,value.enabled)

        encodeNullableSerializableElement(descriptor,5,Int.serializer(),value.expired)

        encodeNullableSerializableElement(descriptor,6,Long.serializer(),value.vkAccessUnavailableNotified)

        endStructure(descriptor)

    }

}
