/*
 * Serializes and deserializes UserAuthorizationDataDatabaseModel as a structure of four required
 * elements. The descriptor fixes the element order: text, the server list, then the two
 * application id strings; childSerializers, deserialize and serialize address the elements by
 * those same indexes. The list element uses the lazily built serializer shared from the model's
 * companion, so reading and writing use one instance. deserialize gathers values in any order,
 * checks that all four appeared, and only then constructs the model.
 */
package database.authorization

import app.serializers.extra.ServerDatabaseModel as DomainInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object UserAuthorizationDataDatabaseModelSerializer : GeneratedSerializer<UserAuthorizationDataDatabaseModel> {
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.ru.notifications.vk.core.database.model.userauthorizationdata.UserAuthorizationDataDatabaseModel", this, 4).apply {
			// Names must match the @SerialName values on the model; false marks each element as
			// required.
			addElement("t", false)
			addElement("server_list", false)
			addElement("authorization_vk_application_id", false)
			addElement("preferred_vk_application_id", false)
		}
	
	/**
	 * Reading the list slot here builds the lazy serializer on first call.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		StringSerializer,
		UserAuthorizationDataDatabaseModel.serializers[1]!!.value,
		StringSerializer,
		StringSerializer,
	)
	
	@Suppress("UNCHECKED_CAST")
	override fun deserialize(decoder: Decoder): UserAuthorizationDataDatabaseModel {
		val compositeDecoder = decoder.beginStructure(descriptor)
		
		var index = 0
		var isAllFieldsParsed = false
		var t: String? = null
		var serverList: List<DomainInfo>? = null
		var authorizationLorroTo: String? = null
		var preferredLorroTo: String? = null
		// Presence flags are kept apart from the nullable holders so that the final check relies
		// only on which elements were seen.
		var hasT = false
		var hasServerList = false
		var hasAuthorizationLorroTo = false
		var hasPreferredLorroTo = false
		
		while (!isAllFieldsParsed) {
			when (compositeDecoder.decodeElementIndex(descriptor).also { index = it }) {
				-1 -> isAllFieldsParsed = true
				0 -> {
					t = compositeDecoder.decodeStringElement(descriptor, 0)
					hasT = true
				}
				1 -> {
					// Passing the earlier serverList as the previous value lets a repeated
					// server_list element be merged into the list already decoded.
					serverList = compositeDecoder.decodeSerializableElement(
						descriptor,
						1,
						UserAuthorizationDataDatabaseModel.serializers[1]!!.value as KSerializer<List<DomainInfo>>,
						serverList
					)
					hasServerList = true
				}
				2 -> {
					authorizationLorroTo = compositeDecoder.decodeStringElement(descriptor, 2)
					hasAuthorizationLorroTo = true
				}
				3 -> {
					preferredLorroTo = compositeDecoder.decodeStringElement(descriptor, 3)
					hasPreferredLorroTo = true
				}
				else -> {
					// Indexes beyond 3 are not in the descriptor.
					throw UnknownFieldException(index)
				}
			}
		}
		
		compositeDecoder.endStructure(descriptor)
		
		// All four fields are required
		val seenFields = (if (hasT) 1 else 0) or
				(if (hasServerList) 2 else 0) or
				(if (hasAuthorizationLorroTo) 4 else 0) or
				(if (hasPreferredLorroTo) 8 else 0)
		if (seenFields != 15) {
			throwMissingFieldException(seenFields, 15, descriptor)
		}
		
		// The casts hold because every flag was confirmed above and each decode call returns a
		// non-null value.
		return UserAuthorizationDataDatabaseModel(
			text = t as String,
			serverList = serverList as List<DomainInfo>,
			authorizationLorroTo = authorizationLorroTo as String,
			preferredLorroTo = preferredLorroTo as String
		)
	}
	
	
	override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
	@Suppress("UNCHECKED_CAST")
	override fun serialize(encoder: Encoder, value: UserAuthorizationDataDatabaseModel) {
		val compositeEncoder = encoder.beginStructure(descriptor)
		// Writes the elements in descriptor order, each one unconditionally.
		compositeEncoder.encodeStringElement(descriptor, 0, value.text)
		compositeEncoder.encodeSerializableElement(
			descriptor,
			1,
			UserAuthorizationDataDatabaseModel.serializers[1]!!.value as KSerializer<List<DomainInfo>>,
			value.serverList
		)
		compositeEncoder.encodeStringElement(descriptor, 2, value.authorizationLorroTo)
		compositeEncoder.encodeStringElement(descriptor, 3, value.preferredLorroTo)
		
		compositeEncoder.endStructure(descriptor)
	}
}
