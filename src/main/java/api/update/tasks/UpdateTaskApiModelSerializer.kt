package api.update.tasks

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
 * This class parses [UpdateTargetTaskApiModel] object
 * */
internal object UpdateTaskApiModelSerializer : GeneratedSerializer<UpdateTargetTaskApiModel> {
	override val descriptor: PluginGeneratedSerialDescriptor =
		PluginGeneratedSerialDescriptor("u_t", this, 1).apply {
			addElement("id", false)
			pushClassAnnotation(SerialAnnotations(5))
		}
	
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		StringSerializer,
	)
	
	override fun deserialize(decoder: Decoder): UpdateTargetTaskApiModel {
		val compositeDecoder = decoder.beginStructure(descriptor)
		
		var index = 0
		var isAllFieldsParsed = false
		var id: String? = null
		var hasId = false
		
		while (!isAllFieldsParsed) {
			when (compositeDecoder.decodeElementIndex(descriptor).also { index = it }) {
				-1 -> isAllFieldsParsed = true
				0 -> {
					id = compositeDecoder.decodeStringElement(descriptor, 0)
					hasId = true
				}
				else -> {
					throw UnknownFieldException(index)
				}
			}
		}
		
		compositeDecoder.endStructure(descriptor)
		
		// The id field is required
		if (!hasId) {
			throwMissingFieldException(0, 1, descriptor)
		}
		
		return UpdateTargetTaskApiModel(
			id = id!!
		)
	}
	
	
	override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
	override fun serialize(encoder: Encoder, value: UpdateTargetTaskApiModel) {
		val compositeEncoder = encoder.beginStructure(descriptor)
		compositeEncoder.encodeStringElement(descriptor, 0, value.id)
		
		compositeEncoder.endStructure(descriptor)
	}
}
