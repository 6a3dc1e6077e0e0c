/*
 * Converts an UpdateGroupHistoryListTaskApiModel to and from a structure with one nullable string
 * element, id. deserialize loops over the element indexes the decoder reports, remembers whether
 * id was seen, and builds the model only after the structure ends. serialize writes that single
 * element back. The descriptor, childSerializers and both methods must all agree that id is
 * element 0.
 */
package api.update.tasks

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * This class parses [UpdateGroupHistoryListTaskApiModel] object
 * */
internal object UpdateGroupHistoryListTaskApiModelSerializer : GeneratedSerializer<UpdateGroupHistoryListTaskApiModel> {
	override val descriptor: PluginGeneratedSerialDescriptor =
		PluginGeneratedSerialDescriptor("u_gr_h_l", this, 1).apply {
			// Element 0 is marked not optional, so deserialize rejects input that lacks it even
			// though its value may be null.
			addElement("id", false)
			pushClassAnnotation(SerialAnnotations(4))
		}
	
	/**
	 * One serializer per element index; id accepts null.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		StringSerializer.nullable,
	)
	
	override fun deserialize(decoder: Decoder): UpdateGroupHistoryListTaskApiModel {
		val compositeDecoder = decoder.beginStructure(descriptor)
		
		// Keeps the last index the decoder returned so the error branch can report it.
		var index = 0
		var isAllFieldsParsed = false
		var id: String? = null
		var hasId = false
		
		while (!isAllFieldsParsed) {
			// The decoder returns -1 when no elements remain, which ends the loop.
			when (compositeDecoder.decodeElementIndex(descriptor).also { index = it }) {
				-1 -> isAllFieldsParsed = true
				0 -> {
					id = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, id)
					// Presence is tracked apart from the value, because an explicit null must
					// still count as supplied.
					hasId = true
				}
				else -> {
					// Only index 0 exists in the descriptor, so any other index is rejected.
					throw UnknownFieldException(index)
				}
			}
		}
		
		compositeDecoder.endStructure(descriptor)
		
		// The id field is required
		if (!hasId) {
			// Seen mask 0 against required mask 1 reports element 0, id, as missing.
			throwMissingFieldException(0, 1, descriptor)
		}
		
		return UpdateGroupHistoryListTaskApiModel(
			id = id
		)
	}
	
	
	override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
	override fun serialize(encoder: Encoder, value: UpdateGroupHistoryListTaskApiModel) {
		val compositeEncoder = encoder.beginStructure(descriptor)
		// id is written unconditionally, null included.
		compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.id)
		
		compositeEncoder.endStructure(descriptor)
	}
}
