/*
 * Decoding walks the keys the decoder reports and keeps a bit mask of which ones appeared. The
 * mask, the decoded list and the total are then passed to whichever wrapper [elementCount] picks.
 * Encoding instead picks by the runtime type of the value, so the wrapper passed in decides
 * whether "t_c" is written. Both directions share one list serializer and one descriptor, both
 * built once per instance.
 */
package api.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The serializer the two list wrappers share: with [elementCount] 1 it reads and writes
 * [ListApiModel] `{"l":[...]}`, with 2 [PaginationListApiModel] `{"l":[...],"t_c":<total>}`.
 * The items go through [typeSerial0].
 */
class ListModelSerializer<T, M>(
    private val typeSerial0: KSerializer<T>,
    private val elementCount: Int,
) : KSerializer<M> {
    /**
     * Built once and used both to decode and to encode the "l" array, so each item goes through
     * [typeSerial0] either way.
     */
    private val listSerializer = ListSerializer(typeSerial0)

    // The wrapper's keys with their element descriptors (Json reads these for a key it does not know).
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor((if (elementCount == 1) ListApiModel.descriptor else PaginationListApiModel.descriptor).serialName) {
            element("l", listSerializer.descriptor)
            // Index 1 exists only for the paginated form, so the `1 ->` branch of [deserialize]
            // can only be reached when [elementCount] is 2.
            if (elementCount == 2) element("t_c", Long.serializer().descriptor)
        }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): M {
        val input = decoder.beginStructure(descriptor)
        // Bit 1 marks "l" and bit 2 marks "t_c". For example, `{"l":[],"t_c":5}` gives 3 and
        // `{"l":[]}` gives 1; the wrapper's constructor receives this mask.
        var seen = 0
        var list: List<T>? = null
        // Stays 0 when "t_c" is absent, and [list] stays null when "l" is absent.
        var totalCount = 0L
        while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    // The list decoded so far is passed as the previous value, so a repeated "l"
                    // key is handled by the decoder's own rule.
                    list = input.decodeSerializableElement(descriptor, 0, listSerializer, list)
                    seen = seen or 1
                }
                1 -> {
                    totalCount = input.decodeLongElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw SerializationException("Unknown element index $index")
            }
        }
        input.endStructure(descriptor)
        // The cast is unchecked: the caller must pair the `M` it asks for with the matching
        // [elementCount].
        return (if (elementCount == 1) ListApiModel(seen, list) else PaginationListApiModel(seen, totalCount, list)) as M
    }

    override fun serialize(encoder: Encoder, value: M) {
        val output = encoder.beginStructure(descriptor)
        when (value) {
            is PaginationListApiModel<*> -> {
                @Suppress("UNCHECKED_CAST")
                output.encodeSerializableElement(descriptor, 0, listSerializer, value.list as List<T>)
                // Only the paginated wrapper writes "t_c", giving `{"l":[...],"t_c":n}`.
                output.encodeLongElement(descriptor, 1, value.totalCount)
            }
            is ListApiModel<*> -> {
                @Suppress("UNCHECKED_CAST")
                output.encodeSerializableElement(descriptor, 0, listSerializer, value.list as List<T>)
            }
        }
        output.endStructure(descriptor)
    }
}
