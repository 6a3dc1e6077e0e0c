/*
 * Serializes the parameters of a brief target list request: a nullable query, a count, a nullable
 * last item id and creation time, and a nullable list of excluded ids. deserialize collects the
 * elements in any order into locals, records each in a five-bit mask, and builds the model only
 * once all five were seen. serialize writes them back in index order. The id list serializer comes
 * from the model's companion, not from this object.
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
internal object TargetBriefListGetParametersApiModelSerializer : GeneratedSerializer<TargetBriefListGetParametersApiModel>{

    /**
     * Every key is required, so a request that omits e_id_l, for example, fails instead of
     * defaulting the list to null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ru.notifications.vk.core.api.model.target.TargetBriefListGetParametersApiModel",this,5).apply{

        addElement("q",false)

        addElement("c",false)

        addElement("l_i_id",false)

        addElement("l_i_c",false)

        addElement("e_id_l",false)

    }

    /**
     * serializers[4] is the companion's lazily built serializer for the List<String> of excluded
     * ids.
     */
    override fun childSerializers(): Array<KSerializer<*>> {

        // The order must match the descriptor; count is the only non-null element.
        return arrayOf(
            String.serializer().nullable,
            Int.serializer(),
            String.serializer().nullable,
            Long.serializer().nullable,
            TargetBriefListGetParametersApiModel.serializers[4].value.nullable
        )

    }

    override fun deserialize(decoder: Decoder): TargetBriefListGetParametersApiModel {

        with(decoder.beginStructure(descriptor)){

            var query: String? = null

            var count: Int? = null

            var lastItemId: String? = null

            var lastItemCreated: Long? = null

            var exceptIdList: List<String>? = null

            // Bit mask of the elements read so far; every element is required
            var seen = 0

            loop@ while(true){

                when(val index = decodeElementIndex(descriptor)){

                    0 -> {
                        // Each nullable read hands in the current value as the previous one, and
                        // an explicit null still sets the element's bit.
                        query = decodeNullableSerializableElement(descriptor,index,String.serializer(),query)
                        seen = seen or 1
                    }

                    1 -> {
                        count = decodeIntElement(descriptor,index)
                        seen = seen or 2
                    }

                    2 -> {
                        lastItemId = decodeNullableSerializableElement(descriptor,index, String.serializer(),lastItemId)
                        seen = seen or 4
                    }

                    3 -> {
                        lastItemCreated = decodeNullableSerializableElement(descriptor,index,Long.serializer(),lastItemCreated)
                        seen = seen or 8
                    }

                    4 -> {
                        exceptIdList = decodeNullableSerializableElement(descriptor,index, TargetBriefListGetParametersApiModel.serializers[4].value,exceptIdList)
                        seen = seen or 0x10
                    }

                    CompositeDecoder.DECODE_DONE -> break@loop

                    else -> throw UnknownFieldException(index)

                }

            }

            endStructure(descriptor)

            // 31 has the five low bits set. With only q and c present, seen is 1 or 2, which is 3,
            // and the read fails listing the three missing keys.
            if (seen != 31) throwMissingFieldException(seen, 31, descriptor)

            // count!! cannot fail here, because the mask check required the bit that is set only
            // after count is assigned.
            return TargetBriefListGetParametersApiModel(query,count!!,lastItemId,lastItemCreated,exceptIdList)

        }

    }

    /**
     * Every element is written, nulls included, so the output always meets the required-key rule
     * of deserialize.
     */
    override fun serialize(encoder: Encoder, value: TargetBriefListGetParametersApiModel) = with(encoder.beginStructure(descriptor)){

        encodeNullableSerializableElement(descriptor,0,String.serializer(),value.query)

        encodeIntElement(descriptor,1,value.count)

        encodeNullableSerializableElement(descriptor,2,String.serializer(),value.lastItemId)

        encodeNullableSerializableElement(descriptor,3,Long.serializer(),value.lastItemCreated)

        encodeNullableSerializableElement(descriptor,4,TargetBriefListGetParametersApiModel.serializers[4].value,value.exceptIdList)

        endStructure(descriptor)

    }

}
