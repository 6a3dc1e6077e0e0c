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
 * This class parses [UpdateActionHistoryListTaskApiModel] object
 * */
internal object UpdateAcceptHistoryListTaskApiModelSerializer : GeneratedSerializer<UpdateActionHistoryListTaskApiModel> {
	override val descriptor: PluginGeneratedSerialDescriptor =
		PluginGeneratedSerialDescriptor("u_ac_h_l", this, 1).apply {
			addElement("id", false)
			pushClassAnnotation(SerialAnnotations(3))
		}
	
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		StringSerializer.nullable,
	)
	
	override fun deserialize(decoder: Decoder): UpdateActionHistoryListTaskApiModel {
		val compositeDecoder = decoder.beginStructure(descriptor)
		
		var index = 0
		var isAllFieldsParsed = false
		var id: String? = null
		var hasId = false
		
		while (!isAllFieldsParsed) {
			when (compositeDecoder.decodeElementIndex(descriptor).also { index = it }) {
				-1 -> isAllFieldsParsed = true
				0 -> {
					id = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, id)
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
		
		return UpdateActionHistoryListTaskApiModel(
			id = id
		)
	}
	
	
	override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
	override fun serialize(encoder: Encoder, value: UpdateActionHistoryListTaskApiModel) {
		val compositeEncoder = encoder.beginStructure(descriptor)
		compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.id)
		
		compositeEncoder.endStructure(descriptor)
	}
}
