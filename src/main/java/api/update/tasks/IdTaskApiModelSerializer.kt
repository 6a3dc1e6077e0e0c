/*
 * The descriptor has one element, "id". Decoding loops over element indexes until done, records
 * whether "id" was seen, and rejects any other index. It then builds the result with [create].
 * Encoding writes the value that [idOf] returns. [nullableId] picks between the nullable and the
 * plain string path consistently in [childSerializers], [deserialize] and [serialize].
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
 * Parses a task that carries only its id, as UpdateSolroToListTaskApiModelSerializer does: the
 * serial name is the task's "ty" code, the id is required (a [nullableId] may be null and is then
 * still written), and any other field fails the decode.
 */
internal open class IdTaskApiModelSerializer<T : Any>(
	serialName: String,
	annotation: Int,
	private val nullableId: Boolean,
	private val create: (String?) -> T,
	private val idOf: (T) -> String?,
) : GeneratedSerializer<T> {
	override val descriptor: PluginGeneratedSerialDescriptor =
		PluginGeneratedSerialDescriptor(serialName, this, 1).apply {
			// `false` marks "id" as not optional, which is why a decode without it reaches the
			// missing-field check below.
			addElement("id", false)
			// The annotation number passed in by the caller is attached to the descriptor as its
			// class annotation.
			pushClassAnnotation(SerialAnnotations(annotation))
		}
	
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		if (nullableId) StringSerializer.nullable else StringSerializer,
	)
	
	override fun deserialize(decoder: Decoder): T {
		val compositeDecoder = decoder.beginStructure(descriptor)
		
		var index = 0
		var isAllFieldsParsed = false
		var id: String? = null
		var hasId = false
		
		while (!isAllFieldsParsed) {
			// -1 is the decoder's "done" index.
			when (compositeDecoder.decodeElementIndex(descriptor).also { index = it }) {
				-1 -> isAllFieldsParsed = true
				0 -> {
					id = if (nullableId) {
						compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, id)
					} else {
						compositeDecoder.decodeStringElement(descriptor, 0)
					}
					// Presence is tracked apart from [id] because a nullable id can decode to
					// null; `{"id":null}` leaves id null but hasId true.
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
			// A seen mask of 0 against a required mask of 1 makes the exception name "id" as the
			// missing field.
			throwMissingFieldException(0, 1, descriptor)
		}
		
		return create(id)
	}
	
	override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
	override fun serialize(encoder: Encoder, value: T) {
		val compositeEncoder = encoder.beginStructure(descriptor)
		if (nullableId) {
			compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer, idOf(value))
		} else {
			// When [nullableId] is false, [idOf] must return a non-null id, or this line throws.
			compositeEncoder.encodeStringElement(descriptor, 0, idOf(value)!!)
		}
		
		compositeEncoder.endStructure(descriptor)
	}
}
