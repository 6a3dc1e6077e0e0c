/*
 * Converts an UpdateSolroToListTaskApiModel to and from a structure holding one nullable string
 * element, id. deserialize reads elements in whatever order the decoder gives them, notes that id
 * appeared, and constructs the model only once the structure is closed. serialize emits the single
 * element. Element index 0 stands for id in the descriptor, childSerializers and both methods
 * alike.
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
 * This class parses [UpdateSolroToListTaskApiModel] object
 * */
internal object UpdateSolroToListTaskApiModelSerializer : GeneratedSerializer<UpdateSolroToListTaskApiModel> {
	override val descriptor: PluginGeneratedSerialDescriptor =
		PluginGeneratedSerialDescriptor("u_fr_h_l", this, 1).apply {
			// false marks id as required, so a missing id fails even though a null id is accepted.
			addElement("id", false)
			pushClassAnnotation(SerialAnnotations(3))
		}
	
	/**
	 * Indexed like the descriptor; the id serializer allows null.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		StringSerializer.nullable,
	)
	
	override fun deserialize(decoder: Decoder): UpdateSolroToListTaskApiModel {
		val compositeDecoder = decoder.beginStructure(descriptor)
		
		var index = 0
		var isAllFieldsParsed = false
		var id: String? = null
		var hasId = false
		
		while (!isAllFieldsParsed) {
			when (compositeDecoder.decodeElementIndex(descriptor).also { index = it }) {
				-1 -> isAllFieldsParsed = true
				0 -> {
					// The current id is passed as the previous value, so a repeated id element
					// replaces the earlier one.
					id = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, id)
					// A null value still sets this flag, since the check below asks only whether
					// the element was present.
					hasId = true
				}
				else -> {
					// Any index other than 0 is outside the descriptor.
					throw UnknownFieldException(index)
				}
			}
		}
		
		compositeDecoder.endStructure(descriptor)
		
		// The id field is required
		if (!hasId) {
			// Mask 0 seen versus 1 required names element 0 as missing.
			throwMissingFieldException(0, 1, descriptor)
		}
		
		return UpdateSolroToListTaskApiModel(
			id = id
		)
	}
	
	
	override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
	override fun serialize(encoder: Encoder, value: UpdateSolroToListTaskApiModel) {
		val compositeEncoder = encoder.beginStructure(descriptor)
		// Writes id every time, including when it is null.
		compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.id)
		
		compositeEncoder.endStructure(descriptor)
	}
}
