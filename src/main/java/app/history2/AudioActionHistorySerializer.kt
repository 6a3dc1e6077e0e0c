/*
 * Serializer for StatusAudioActionHistoryApiModel that maps its eleven properties to fixed element
 * indices 0–10. deserialize walks whatever indices the decoder reports, stores each value in a
 * local and sets bit 2^n for element n. It builds the model only when all eleven bits are present.
 * serialize emits the same indices in order, so anything it writes passes that check again. The
 * descriptor, childSerializers, deserialize and serialize must all agree on index, name and type;
 * reordering any one of them alone would misread data.
 */
package app.history2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.builtins.nullable

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object AudioActionHistorySerializer : GeneratedSerializer<StatusAudioActionHistoryApiModel> {
    /**
     * Eleven non-optional elements whose addElement order sets their indices. Passing this makes
     * the descriptor take element descriptors from childSerializers. The
     * KClassClassAnnotationProvider annotation is attached to the descriptor as a class
     * annotation.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("st_a", this, 11).run {
        addElement("id", false)
        addElement("t_id", false)
        addElement("t_vk_id", false)
        addElement("t_fu_n", false)
        addElement("t_s", false)
        addElement("t_p", false)
        addElement("au_id", false)
        addElement("au_ow_id", false)
        addElement("au_ti", false)
        addElement("au_ar", false)
        addElement("c", false)
        pushClassAnnotation(KClassClassAnnotationProvider(2))
        this
    }

    /**
     * Only index 5 uses a nullable serializer, matching the nullable targetPhoto. Every other
     * entry is the String or Long type decoded at the same index.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Long.serializer()
    )

    override fun deserialize(decoder: Decoder): StatusAudioActionHistoryApiModel {
        // The locals start as null or 0 only as placeholders; the bit mask, not these initial
        // values, decides whether each one was actually read.
        var bitField = 0
        var id: String? = null
        var targetId: String? = null
        var targetVkId: String? = null
        var targetFullName: String? = null
        var targetSex: String? = null
        var targetPhoto: String? = null
        var audioId: String? = null
        var audioOwnerId: String? = null
        var audioTitle: String? = null
        var audioArtist: String? = null
        var created: Long = 0

        val input = decoder.beginStructure(descriptor)
        while (true) {
            // Indices arrive in input order, not index order, and -1 means no elements remain. A
            // repeated index simply overwrites the earlier local, and its bit stays set.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break
                0 -> {
                    id = input.decodeStringElement(descriptor, 0)
                    bitField = bitField or 1
                }
                1 -> {
                    targetId = input.decodeStringElement(descriptor, 1)
                    bitField = bitField or 2
                }
                2 -> {
                    targetVkId = input.decodeStringElement(descriptor, 2)
                    bitField = bitField or 4
                }
                3 -> {
                    targetFullName = input.decodeStringElement(descriptor, 3)
                    bitField = bitField or 8
                }
                4 -> {
                    targetSex = input.decodeStringElement(descriptor, 4)
                    bitField = bitField or 16
                }
                5 -> {
                    // An explicit null photo still sets bit 32, so it counts as present. Only a
                    // photo element that is absent altogether fails the mask check.
                    targetPhoto = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), targetPhoto)
                    bitField = bitField or 32
                }
                6 -> {
                    audioId = input.decodeStringElement(descriptor, 6)
                    bitField = bitField or 64
                }
                7 -> {
                    audioOwnerId = input.decodeStringElement(descriptor, 7)
                    bitField = bitField or 128
                }
                8 -> {
                    audioTitle = input.decodeStringElement(descriptor, 8)
                    bitField = bitField or 256
                }
                9 -> {
                    audioArtist = input.decodeStringElement(descriptor, 9)
                    bitField = bitField or 512
                }
                10 -> {
                    created = input.decodeLongElement(descriptor, 10)
                    bitField = bitField or 1024
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // every element is required
        if (2047 != (bitField and 0x7ff)) {
            throwMissingFieldException(bitField, 2047, descriptor)
        }
        // None of the !! conversions can throw at this point, since each bit is set only after its
        // local receives a non-null string. targetPhoto is passed as is because it may
        // legitimately be null.
        return StatusAudioActionHistoryApiModel(
            id!!,
            targetId!!,
            targetVkId!!,
            targetFullName!!,
            targetSex!!,
            targetPhoto,
            audioId!!,
            audioOwnerId!!,
            audioTitle!!,
            audioArtist!!,
            created
        )
    }

    /**
     * All eleven elements are written in index order. A null photo is handed to the encoder
     * through encodeNullableSerializableElement rather than being skipped.
     */
    override fun serialize(encoder: Encoder, value: StatusAudioActionHistoryApiModel) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.targetId)
        output.encodeStringElement(descriptor, 2, value.targetVkId)
        output.encodeStringElement(descriptor, 3, value.targetFullName)
        output.encodeStringElement(descriptor, 4, value.targetSex)
        output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.targetPhoto)
        output.encodeStringElement(descriptor, 6, value.audioId)
        output.encodeStringElement(descriptor, 7, value.audioOwnerId)
        output.encodeStringElement(descriptor, 8, value.audioTitle)
        output.encodeStringElement(descriptor, 9, value.audioArtist)
        output.encodeLongElement(descriptor, 10, value.created)
        output.endStructure(descriptor)
    }

    /**
     * Returns an empty array because the model has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
