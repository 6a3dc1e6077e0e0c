package api.update.tasks

import rb.t1_2
import rz.KSerializer
import rz.UnknownFieldException
import uz.Decoder
import uz.Encoder
import vz.b1_2
import vz.GeneratedSerializer
import vz.PluginGeneratedSerialDescriptor
import vz.StringSerializer

/**
 * This class parses [UpdateSolroToListTaskApiModel] object
 * */
object UpdateSolroToListTaskApiModelSerializer : GeneratedSerializer<UpdateSolroToListTaskApiModel> {
	/**
	 * The element name "id" and its index 0 must stay in step with the indices that deserialize
	 * and serialize handle, so renaming or reordering one needs the other.
	 */
	override val descriptor: PluginGeneratedSerialDescriptor =
		PluginGeneratedSerialDescriptor("u_fr_h_l", this, 1).apply {
			addElement("id", false)
			k(SerialAnnotations(3))
		}
	
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		t1_2.p(StringSerializer),
	)
	
	override fun deserialize(decoder: Decoder): UpdateSolroToListTaskApiModel {
		val compositeDecoder = decoder.beginStructure(descriptor)
		
		var index = 0
		var isAllFieldsParsed = false
		var id: String? = null
		var hasId = false
		
		while (!isAllFieldsParsed) {
			// Reading stops at -1. Any index other than 0 throws UnknownFieldException, so one
			// extra field in the input fails the whole decode.
			when (compositeDecoder.decodeElementIndex(descriptor).also { index = it }) {
				-1 -> isAllFieldsParsed = true
				0 -> {
					id = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, id)
					// hasId records that the field appeared, separately from its value, so an
					// explicit null id still counts as present.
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
			b1_2.j(0, 1, descriptor)
		}
		
		return UpdateSolroToListTaskApiModel(
			id = id
		)
	}
	
	
	override fun typeParametersSerializers(): Array<KSerializer<*>> = b1_2.b
	override fun serialize(encoder: Encoder, value: UpdateSolroToListTaskApiModel) {
		val compositeEncoder = encoder.beginStructure(descriptor)
		// The id is written even when it is null, so the output always carries element 0.
		compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.id)
		
		compositeEncoder.endStructure(descriptor)
	}
}
