/*
 * Encodes and decodes TargetBriefApiModel by hand, with the same structure a plugin-made
 * serializer has. The descriptor lists seven elements, and childSerializers gives one serializer
 * per element index. deserialize reads elements in whatever order the decoder yields them and
 * notes each in a bit mask, so a missing key fails the whole read even when its property is
 * nullable. serialize writes the elements back in index order.
 */
package api.model.target

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@OptIn(InternalSerializationApi::class)
internal object TargetBriefApiModelSerializer : GeneratedSerializer<TargetBriefApiModel>{

    /**
     * The serial name keeps a package path other than this file's, and the order of elements fixes
     * the indices 0 to 6 that deserialize and serialize use. addElement(..., false) marks each
     * element as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ru.notifications.vk.core.api.model.target.TargetBriefApiModel",this,7).apply{

        addElement("id",false)

        addElement("vk_id",false)

        addElement("s_n",false)

        addElement("f_n",false)

        addElement("l_n",false)

        addElement("p",false)

        addElement("c",false)

    }

    override fun childSerializers(): Array<KSerializer<*>> {

        val stringSerializer = String.serializer()

        // Entries must line up with the descriptor indices; the screen name and the photo are the
        // only nullable ones.
        return arrayOf(
            stringSerializer,
            stringSerializer,
            stringSerializer.nullable,
            stringSerializer,
            stringSerializer,
            stringSerializer.nullable,
            Long.serializer()
        )

    }

    override fun deserialize(decoder: Decoder): TargetBriefApiModel {

        var id: String? = null

        var vkId: String? = null

        var screenName: String? = null

        var firstName: String? = null

        var lastName: String? = null

        var photo: String? = null

        var created: Long? = null

        // Bit mask of the elements read so far; every element is required
        var seen = 0

        with(decoder.beginStructure(descriptor)){

            loop@ while(true){

                when (val index = decodeElementIndex(descriptor)) {

                    0 -> {
                        id = decodeStringElement(descriptor, index)
                        seen = seen or 1
                    }

                    1 -> {
                        vkId = decodeStringElement(descriptor, index)
                        seen = seen or 2
                    }

                    2 -> {
                        // The current value is handed to the decoder as the previous one. A null
                        // on the wire yields null but still counts the element as seen.
                        screenName = decodeNullableSerializableElement(descriptor, index, String.serializer(), screenName)
                        seen = seen or 4
                    }

                    3 -> {
                        firstName = decodeStringElement(descriptor, index)
                        seen = seen or 8
                    }

                    4 -> {
                        lastName = decodeStringElement(descriptor, index)
                        seen = seen or 0x10
                    }

                    5 -> {
                        photo = decodeNullableSerializableElement(descriptor, index, String.serializer(), photo)
                        seen = seen or 0x20
                    }

                    6 -> {
                        created = decodeLongElement(descriptor, index)
                        seen = seen or 0x40
                    }

                    CompositeDecoder.DECODE_DONE -> break@loop

                    else -> throw UnknownFieldException(index)

                }

            }

            endStructure(descriptor)

        }

        // 127 has the seven low bits set. If the photo key is missing, seen is 127 minus 0x20,
        // which is 95, and the read fails naming the absent element.
        if (seen != 127) throwMissingFieldException(seen, 127, descriptor)

        // The mask check above proves each non-null property was assigned, so these !! casts
        // cannot fail here.
        return TargetBriefApiModel(

            id!!,

            vkId!!,

            screenName,

            firstName!!,

            lastName!!,

            photo,

            created!!

        )

    }

    /**
     * Writes all seven elements in index order, with nulls passed through the nullable encoder, so
     * the output carries every key that deserialize requires.
     */
    override fun serialize(encoder: Encoder, value: TargetBriefApiModel) = with(encoder.beginStructure(descriptor)){

        encodeStringElement(descriptor,0,value.id)

        encodeStringElement(descriptor,1,value.vkId)

        encodeNullableSerializableElement(descriptor,2,String.serializer(),value.screenName)

        encodeStringElement(descriptor,3,value.firstName)

        encodeStringElement(descriptor,4,value.lastName)

        encodeNullableSerializableElement(descriptor,5,String.serializer(),value.photo)

        encodeLongElement(descriptor,6,value.created)

        endStructure(descriptor)

    }

}
