/*
 * Converts ExpireSubscriptionSolroToApiModel to and from any kotlinx.serialization format by hand,
 * in place of a plugin-made serializer. The descriptor fixes seven element names at indices 0 to
 * 6, and both deserialize and serialize address properties by those same indices, so the three
 * must stay in step. Decoding fills local variables in whatever order the format reports elements
 * and records each one in a bit mask. It builds the model only once all seven bits are set.
 */
package app.lanneria

import app.lanneria.JsonDiscriminatorAnnotation as SharedClassAnnotation
import kotlinx.serialization.ExperimentalSerializationApi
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

@Suppress("SpellCheckingInspection")
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ExpireSubscriptionSolroToSerializer : GeneratedSerializer<ExpireSubscriptionSolroToApiModel> {
    /**
     * Serial name "ex_s" with seven elements. Each addElement passes false for optional, so every
     * key, t_p included, must be present even though its value may be null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ex_s", ExpireSubscriptionSolroToSerializer, 7).apply {
            addElement("id", false)
            addElement("t_id", false)
            addElement("t_vk_id", false)
            addElement("t_fu_n", false)
            addElement("t_s", false)
            addElement("t_p", false)
            addElement("c", false)
            // Attaches a SharedClassAnnotation with argument 26 to the descriptor, where code that
            // reads descriptor annotations can find it. Nothing in this object reads it back.
            pushClassAnnotation(SharedClassAnnotation(26))
        }

    /**
     * One serializer per element, in descriptor index order. Only index 5 is nullable, matching
     * the String? photo.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            Long.serializer(),
        )
    }
    /**
     * Loops on decodeElementIndex until it returns -1, the library's end-of-structure signal, so
     * input keys may arrive in any order. A duplicate key overwrites the earlier value without
     * error, because OR-ing a bit twice changes nothing.
     */
    override fun deserialize(decoder: Decoder): ExpireSubscriptionSolroToApiModel {
        // lateinit lets the strings stay unset until decoded. Reading one that was never assigned
        // would throw, and the mask check below prevents that.
        lateinit var id: String
        lateinit var targetId: String
        lateinit var targetVkId: String
        lateinit var targetFullName: String
        lateinit var targetSex: String
        var targetPhoto: String? = null
        // 0 is only a placeholder; the mask check guarantees a decoded value replaces it.
        var created: Long = 0

        val compositeDecoder = decoder.beginStructure(descriptor)
        var cont = true
        var bitMask = 0
        while (cont) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> cont = false
                0 -> {
                    id = compositeDecoder.decodeStringElement(descriptor, index)
                    // Bit n stands for element index n, so index 0 sets 0x1 and index 6 sets 0x40.
                    bitMask = bitMask or 0x1
                }
                1 -> {
                    targetId = compositeDecoder.decodeStringElement(descriptor, index)
                    bitMask = bitMask or 0x2
                }
                2 -> {
                    targetVkId = compositeDecoder.decodeStringElement(descriptor, index)
                    bitMask = bitMask or 0x4
                }
                3 -> {
                    targetFullName = compositeDecoder.decodeStringElement(descriptor, index)
                    bitMask = bitMask or 0x8
                }
                4 -> {
                    targetSex = compositeDecoder.decodeStringElement(descriptor, index)
                    bitMask = bitMask or 0x10
                }
                5 -> {
                    // The current targetPhoto is passed as the previous value. A JSON null yields
                    // null and still sets bit 0x20, so a null photo counts as present.
                    targetPhoto = compositeDecoder.decodeNullableSerializableElement(descriptor, index, String.serializer(), targetPhoto)
                    bitMask = bitMask or 0x20
                }
                6 -> {
                    created = compositeDecoder.decodeLongElement(descriptor, index)
                    bitMask = bitMask or 0x40
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Ends the structure before validation, so the decoder has consumed the whole object.
        compositeDecoder.endStructure(descriptor)
        // Every element is required
        if ((bitMask and 0x7f) != 0x7f) {
            // Example: input lacking "t_s" leaves bitMask at 0x6f. Since 0x6f and 0x7f is 0x6f,
            // not 0x7f, a MissingFieldException naming the unset element is thrown before any
            // lateinit local is read.
            throwMissingFieldException(bitMask, 0x7f, descriptor)
        }
        // Reached only with all seven bits set, so every lateinit local has been assigned.
        return ExpireSubscriptionSolroToApiModel(
            id = id,
            targetId = targetId,
            targetVkId = targetVkId,
            targetFullName = targetFullName,
            targetSex = targetSex,
            targetPhoto = targetPhoto,
            created = created,
        )
    }

    /**
     * Writes all seven elements unconditionally, each under the name its index has in the
     * descriptor.
     */
    override fun serialize(encoder: Encoder, value: ExpireSubscriptionSolroToApiModel) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.id)
        compositeEncoder.encodeStringElement(descriptor, 1, value.targetId)
        compositeEncoder.encodeStringElement(descriptor, 2, value.targetVkId)
        compositeEncoder.encodeStringElement(descriptor, 3, value.targetFullName)
        compositeEncoder.encodeStringElement(descriptor, 4, value.targetSex)
        // The nullable variant lets the format write a null photo.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.targetPhoto)
        compositeEncoder.encodeLongElement(descriptor, 6, value.created)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Empty because the model has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()
}
