/*
 * Converts TargetAddParametersApiModel to and from any kotlinx.serialization format. The
 * descriptor fixes the five element names and their indices 0 to 4, and both serialize and
 * deserialize address elements by those indices, so reordering the addElement calls would remap
 * fields. Decoding reads elements in whatever order the decoder reports them and records each one
 * as a bit in readField. The model's secondary constructor then does the completeness check.
 */
@file:OptIn(InternalSerializationApi::class)

package api.model.target

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TargetAddParametersApiModelSerializer : GeneratedSerializer<TargetAddParametersApiModel> {
    /**
     * Five elements, none optional. The order of the addElement calls maps index 0 to l through
     * index 4 to st_e.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.ru.notifications.vk.core.api.model.target.TargetAddParametersApiModel", this, 5) {
        init {
            addElement("l", false)
            addElement("ac_e", false)
            addElement("fr_e", false)
            addElement("gr_e", false)
            addElement("st_e", false)
        }
    }

    /**
     * Holds the element serializers in descriptor index order. The descriptor takes its element
     * descriptors from this array.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        /* l = */ String.serializer(),
        /* ac_e = */ Int.serializer(),
        /* fr_e = */ Int.serializer(),
        /* gr_e = */ Int.serializer(),
        /* st_e = */ Int.serializer(),
    )

    override fun deserialize(decoder: Decoder): TargetAddParametersApiModel {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var readField = 0
        // These starting values reach a caller only if the constructor's mask check passes, and
        // that needs every element to be read, so each of them is always overwritten first.
        var link = ""
        var actionSubscriptionEnabled = 0
        var friendSubscriptionEnabled = 0
        var groupSubscriptionEnabled = 0
        var storySubscriptionEnabled = 0
        // decodeElementIndex yields -1 once the structure is exhausted. Any index above 4 is
        // rejected with UnknownFieldException.
        loop@ while(true) {
            when (val i = composite.decodeElementIndex(desc)) {
                -1 -> {
                    break@loop
                }
                0 -> {
                    link = composite.decodeStringElement(desc, i)
                    readField = readField or 1
                }
                1 -> {
                    actionSubscriptionEnabled = composite.decodeIntElement(desc, i)
                    readField = readField or 2
                }
                2 -> {
                    friendSubscriptionEnabled = composite.decodeIntElement(desc, i)
                    readField = readField or 4
                }
                3 -> {
                    groupSubscriptionEnabled = composite.decodeIntElement(desc, i)
                    readField = readField or 8
                }
                4 -> {
                    storySubscriptionEnabled = composite.decodeIntElement(desc, i)
                    readField = readField or 16
                }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(desc)
        // readField goes second to match the secondary constructor. With all five elements read it
        // is 31, and the check passes.
        return TargetAddParametersApiModel(link, readField, actionSubscriptionEnabled, friendSubscriptionEnabled, groupSubscriptionEnabled, storySubscriptionEnabled)
    }

    /**
     * Writes all five elements in index order on every call. No null handling is needed because
     * every property is non-null.
     */
    override fun serialize(encoder: Encoder, value: TargetAddParametersApiModel) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeStringElement(desc, 0, value.link)
        composite.encodeIntElement(desc, 1, value.actionSubscriptionEnabled)
        composite.encodeIntElement(desc, 2, value.friendSubscriptionEnabled)
        composite.encodeIntElement(desc, 3, value.groupSubscriptionEnabled)
        composite.encodeIntElement(desc, 4, value.storySubscriptionEnabled)
        composite.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
