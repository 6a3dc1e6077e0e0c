/*
 * Turns ActionHistoryListUpdateGetParametersApiModel into four named elements and back. The
 * descriptor built in init fixes the element names and their indices 0 to 3. childSerializers,
 * deserialize and serialize all use those same indices. The two list elements borrow their
 * serializers from slots 0 and 3 of the model's lazySerializers. Decoding collects the values plus
 * a bitmask of which elements appeared, then hands both to the model's constructor.
 */
package app.history2

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ActionHistoryListUpdateGetParametersApiModelSerializer : GeneratedSerializer<ActionHistoryListUpdateGetParametersApiModel> {
    override val descriptor: SerialDescriptor
    override fun childSerializers(): Array<KSerializer<*>> {
        val cached = ActionHistoryListUpdateGetParametersApiModel.lazySerializers
        // Each `!!` throws NullPointerException if the model's slot 0 or 3 is null. All four
        // children are wrapped in nullable, so every element accepts null.
        return arrayOf<KSerializer<*>>(cached[0]!!.value.nullable, String.serializer().nullable, Long.serializer().nullable, cached[3]!!.value.nullable)
    }
    override fun deserialize(decoder: Decoder): ActionHistoryListUpdateGetParametersApiModel {
        val desc = this.descriptor
        val input = decoder.beginStructure(desc)
        val cached = ActionHistoryListUpdateGetParametersApiModel.lazySerializers
        var decoding = true
        // Bit n is set once element n has been decoded
        var seen = 0
        var firstItemCreated: Long? = null
        var firstItemId: String? = null
        var targetIdList: List<Long>? = null
        var exceptIdList: List<Long>? = null
        // Elements come in whatever order the format yields them, and the loop ends only on
        // DECODE_DONE. A repeated element overwrites its earlier value and ORs in the same bit
        // again, so a duplicate never adds a field.
        while (decoding) {
            val index = input.decodeElementIndex(desc)
            // Any index outside 0 to 3 throws UnknownFieldException.
            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                    decoding = false
                }
                0 -> {
                    targetIdList = input.decodeNullableSerializableElement(desc, 0, cached[0]!!.value, targetIdList)
                    seen = seen or 1
                }
                1 -> {
                    firstItemId = input.decodeNullableSerializableElement(desc, 1, String.serializer(), firstItemId)
                    seen = seen or 2
                }
                2 -> {
                    firstItemCreated = input.decodeNullableSerializableElement(desc, 2, Long.serializer(), firstItemCreated)
                    seen = seen or 4
                }
                3 -> {
                    exceptIdList = input.decodeNullableSerializableElement(desc, 3, cached[3]!!.value, exceptIdList)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // No missing-field check happens here; the mask goes to the model's constructor as its
        // first argument. The other arguments follow that constructor's order, not element order.
        // Reading only elements 1 and 2 gives seen = 2 or 4 = 6.
        return ActionHistoryListUpdateGetParametersApiModel(seen, firstItemCreated, firstItemId, targetIdList, exceptIdList)
    }
    override fun serialize(encoder: Encoder, value: ActionHistoryListUpdateGetParametersApiModel) {
        val desc = this.descriptor
        // Each element is handed to the encoder in index order, with nulls passed through
        // encodeNullableSerializableElement.
        encoder.beginStructure(desc).run {
            val cached = ActionHistoryListUpdateGetParametersApiModel.lazySerializers
            this.encodeNullableSerializableElement(desc, 0, cached[0]!!.value, value.targetIdList)
            this.encodeNullableSerializableElement(desc, 1, String.serializer(), value.firstItemId)
            this.encodeNullableSerializableElement(desc, 2, Long.serializer(), value.firstItemCreated)
            this.encodeNullableSerializableElement(desc, 3, cached[3]!!.value, value.exceptIdList)
            this.endStructure(desc)
        }
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    /**
     * descriptor has no initializer, so this block must set it before deserialize and serialize
     * read it. Every element is marked non-optional.
     */
    init {
        descriptor = PluginGeneratedSerialDescriptor(serialName = "com.ru.notifications.vk.core.api.model.actionhistory.ActionHistoryListUpdateGetParametersApiModel", generatedSerializer = this, elementsCount = 4).apply {
            this.addElement(name = "t_id_l", isOptional = false)
            this.addElement(name = "f_i_id", isOptional = false)
            this.addElement(name = "f_i_c", isOptional = false)
            this.addElement(name = "e_id_l", isOptional = false)
        }
    }
}
