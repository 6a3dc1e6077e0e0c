/*
 * kotlinx.serialization serializer for UserAuthorizationDataApiModel that maps its four properties
 * to element indices 0 to 3 under short names. serialize writes every element in index order.
 * deserialize accepts the elements in any order, records each one it sees in a bit mask and
 * rejects input that lacks any of them. Element 1 reuses the model's lazily built list serializer,
 * so the indices in the descriptor, childSerializers, lazySerializers and both methods must stay
 * aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package notifications.vk.authdata

import kotlinx.serialization.InternalSerializationApi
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

@OptIn(InternalSerializationApi::class)
object UserAuthorizationDataApiModelSerializer :
    GeneratedSerializer<UserAuthorizationDataApiModel> {
	/**
	 * Every element is declared non-optional, so formats treat all four names as required.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
		serialName = "com.ru.notifications.vk.core.api.model.userauthorizationdata.UserAuthorizationDataApiModel",
		generatedSerializer = this,
		elementsCount = 4
	).also {
		it.addElement("t", false)
		it.addElement("s_l", false)
		it.addElement("au_vk_a_id", false)
		it.addElement("pr_vk_a_id", false)
	}

	/**
	 * The order must match the descriptor's element indices, and the string elements use the
	 * built-in serializer.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		StringSerializer,
		UserAuthorizationDataApiModel.lazySerializers[1]!!.value,
		StringSerializer,
		StringSerializer
	)

	override fun deserialize(
		decoder: Decoder,
	): UserAuthorizationDataApiModel {
		val descriptor = descriptor
		val lazySerializers = UserAuthorizationDataApiModel.lazySerializers
		var text: String? = null
		var serverList: List<api.model.ServerApiModel>? = null
		var authorizationLorroTo: String? = null
		var preferredLorroTo: String? = null
		var bitMask0 = 0
		val compositeDecoder = decoder.beginStructure(descriptor)
		while (true) {
			// decodeElementIndex returns -1 once the structure is exhausted, and any index outside
			// 0 to 3 throws UnknownFieldException.
			when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
				-1 -> break
				0 -> {
					text = compositeDecoder.decodeStringElement(
						descriptor,
						0
					)
					bitMask0 = bitMask0 or 1
				}
				1 -> {
					// The list decoded so far is passed as the previous value to the list
					// serializer, which matters only if the key appears more than once.
					serverList = compositeDecoder.decodeSerializableElement(
						descriptor,
						1,
						lazySerializers[1]!!.value as KSerializer<List<api.model.ServerApiModel>>,
						serverList
					)
					bitMask0 = bitMask0 or 2
				}
				2 -> {
					authorizationLorroTo = compositeDecoder.decodeStringElement(
						descriptor,
						2
					)
					bitMask0 = bitMask0 or 4
				}
				3 -> {
					preferredLorroTo = compositeDecoder.decodeStringElement(
						descriptor,
						3
					)
					bitMask0 = bitMask0 or 8
				}
				else -> throw UnknownFieldException(index)
			}
		}
		compositeDecoder.endStructure(
			descriptor
		)
		// All four elements are required.
		if ((bitMask0 and 15) != 15) {
			// For example, input lacking "pr_vk_a_id" leaves bitMask0 = 1|2|4 = 7, which differs
			// from 15, so the missing-field exception is thrown for that element.
			throwMissingFieldException(bitMask0, 15, descriptor)
		}
		// These non-null assertions hold because the mask check has confirmed that every field was
		// assigned.
		return UserAuthorizationDataApiModel(
			text = text!!,
			serverList = serverList!!,
			authorizationLorroTo = authorizationLorroTo!!,
			preferredLorroTo = preferredLorroTo!!
		)
	}

	override fun serialize(
		encoder: Encoder,
		value: UserAuthorizationDataApiModel,
	) {
		val descriptor = descriptor
		val lazySerializers = UserAuthorizationDataApiModel.lazySerializers
		val compositeEncoder = encoder.beginStructure(
			descriptor
		)
		compositeEncoder.encodeStringElement(
			descriptor,
			0,
			value.text
		)
		compositeEncoder.encodeSerializableElement(
			descriptor,
			1,
			lazySerializers[1]!!.value as KSerializer<List<api.model.ServerApiModel>>,
			value.serverList
		)
		compositeEncoder.encodeStringElement(
			descriptor,
			2,
			value.authorizationLorroTo
		)
		compositeEncoder.encodeStringElement(
			descriptor,
			3,
			value.preferredLorroTo
		)
		compositeEncoder.endStructure(
			descriptor
		)
	}

	/**
	 * The model has no type parameters, so no serializers are supplied.
	 */
	override fun typeParametersSerializers(): Array<KSerializer<*>> =
		EMPTY_SERIALIZER_ARRAY
}
