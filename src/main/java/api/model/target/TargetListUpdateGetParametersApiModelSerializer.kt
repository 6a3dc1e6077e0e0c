/*
 * Reads and writes TargetListUpdateGetParametersApiModel, a structure with one required element,
 * t_id_u_l, holding a list of strings. Its serializer is taken from slot 0 of the model's
 * companion serializers array, and childSerializers, deserialize and serialize all read that slot,
 * so they share one list serializer. Deserialize loops until the decoder reports the end, then
 * fails through throwMissingFieldException if the element never appeared.
 */
@file:OptIn(InternalSerializationApi::class)

package api.model.target

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object TargetListUpdateGetParametersApiModelSerializer : GeneratedSerializer<TargetListUpdateGetParametersApiModel> {
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.ru.notifications.vk.core.api.model.target.TargetListUpdateGetParametersApiModel", this, 1) {
        init {
            addElement("t_id_u_l", false)
        }
    }

    /**
     * Holds a single entry, matching the descriptor's one element. The !! unwraps slot 0 of the
     * companion array.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            TargetListUpdateGetParametersApiModel.serializers[0]!!.value
        )
    }

    override fun deserialize(decoder: Decoder): TargetListUpdateGetParametersApiModel {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        val serializers = TargetListUpdateGetParametersApiModel.serializers
        var readField = 0
        var targetIdUpdatedList: List<String>? = null
        loop@ while(true) {
            when (val i = composite.decodeElementIndex(desc)) {
                -1 -> {
                    break@loop
                }
                0 -> {
                    // With only one element, setting readField to 1 instead of ORing is enough. A
                    // repeated t_id_u_l passes the earlier list in as the previous value.
                    targetIdUpdatedList = composite.decodeSerializableElement(desc, i, serializers[0]!!.value, targetIdUpdatedList)
                    readField = 1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(desc)
        // The list is required
        if (readField != 1) throwMissingFieldException(readField, 1, desc)
        // Once the mask check has passed, the list has been assigned a non-null value, so the !!
        // does not throw.
        return TargetListUpdateGetParametersApiModel(targetIdUpdatedList!!)
    }

    override fun serialize(encoder: Encoder, value: TargetListUpdateGetParametersApiModel) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeSerializableElement(desc, 0, TargetListUpdateGetParametersApiModel.serializers[0]!!.value, value.targetIdUpdatedList)
        composite.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
