/*
 * Converts the add-hidden model and its eleven properties. Decoding gathers elements in whatever
 * order the decoder yields them, tracks each index it sees in an eleven-bit mask, throws unless
 * all of them appeared, and then builds the model. Encoding writes every element once, in index
 * order. childSerializers, the addElement calls, the when branches and the encode calls all assume
 * one shared index per property.
 */
package app.lanneria

import app.history2.JsonClassDiscriminatorImpl
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Reads and writes AddHiddenSolroToApiModel. Its element names and order are the same as the
 * add and hide serializers, and only the serial name and class annotation differ.
 */
internal object SolroToApiModelSerializer : GeneratedSerializer<AddHiddenSolroToApiModel> {
  /**
   * The 11 must match the eleven addElement calls, and each false makes that element required.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("a_h", this, 11).also {
    it.addElement("id", false)
    it.addElement("t_id", false)
    it.addElement("t_vk_id", false)
    it.addElement("t_fu_n", false)
    it.addElement("t_s", false)
    it.addElement("t_p", false)
    it.addElement("fr_vk_id", false)
    it.addElement("fr_fu_n", false)
    it.addElement("fr_s", false)
    it.addElement("fr_p", false)
    it.addElement("c", false)
    // Changing this number changes the descriptor's class annotation, and anything that reads that
    // annotation will see the new value.
    it.pushClassAnnotation(JsonClassDiscriminatorImpl(23))
  }

  /**
   * Position i must hold the serializer for element i; the two nullable entries at 5 and 9 match
   * t_p and fr_p.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val stringSerializer = StringSerializer
    return arrayOf<KSerializer<*>>(
        stringSerializer,
        stringSerializer,
        stringSerializer,
        stringSerializer,
        stringSerializer,
        stringSerializer.nullable,
        stringSerializer,
        stringSerializer,
        stringSerializer,
        stringSerializer.nullable,
        LongSerializer
    )
  }

  override fun deserialize(decoder: Decoder): AddHiddenSolroToApiModel {
    val descriptor: SerialDescriptor = this.descriptor
    val composite: CompositeDecoder = decoder.beginStructure(descriptor)
    var id: String? = null
    var targetId: String? = null
    var targetVkId: String? = null
    var targetFullName: String? = null
    var targetSex: String? = null
    var targetPhoto: String? = null
    var friendVkId: String? = null
    var friendFullName: String? = null
    var friendSex: String? = null
    var friendPhoto: String? = null
    // created is a primitive, so it starts at 0L; the mask, not this value, shows whether c was
    // read.
    var created = 0L
    var bitMask0 = 0

    var loop = true
    while (loop) {
      // decodeElementIndex returns -1 when it is done, which ends the loop. Indices outside 0 to
      // 10 throw UnknownFieldException, and a duplicate key replaces the earlier value.
      when (val i = composite.decodeElementIndex(descriptor)) {
        -1 -> loop = false
        0 -> {
          id = composite.decodeStringElement(descriptor, 0)
          bitMask0 = bitMask0 or 0b1
        }
        1 -> {
          targetId = composite.decodeStringElement(descriptor, 1)
          bitMask0 = bitMask0 or 0b10
        }
        2 -> {
          targetVkId = composite.decodeStringElement(descriptor, 2)
          bitMask0 = bitMask0 or 0b100
        }
        3 -> {
          targetFullName = composite.decodeStringElement(descriptor, 3)
          bitMask0 = bitMask0 or 0b1000
        }
        4 -> {
          targetSex = composite.decodeStringElement(descriptor, 4)
          bitMask0 = bitMask0 or 0b10000
        }
        5 -> {
          // The earlier value is passed in as the previous value, and bit 5 is set even when null
          // was read.
          targetPhoto = composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer, targetPhoto)
          bitMask0 = bitMask0 or 0b100000
        }
        6 -> {
          friendVkId = composite.decodeStringElement(descriptor, 6)
          bitMask0 = bitMask0 or 0b1000000
        }
        7 -> {
          friendFullName = composite.decodeStringElement(descriptor, 7)
          bitMask0 = bitMask0 or 0b10000000
        }
        8 -> {
          friendSex = composite.decodeStringElement(descriptor, 8)
          bitMask0 = bitMask0 or 0b100000000
        }
        9 -> {
          // As at index 5, a decoded null for fr_p still counts as present.
          friendPhoto = composite.decodeNullableSerializableElement(descriptor, 9, StringSerializer, friendPhoto)
          bitMask0 = bitMask0 or 0b1000000000
        }
        10 -> {
          created = composite.decodeLongElement(descriptor, 10)
          bitMask0 = bitMask0 or 0b10000000000
        }
        else -> throw UnknownFieldException(i)
      }
    }

    composite.endStructure(descriptor)
    // 0b11111111111 equals 0x7ff, 2047, the eleven low bits. If t_id and c were both absent,
    // bitMask0 is 2047 - 2 - 1024 = 1021, so the test fails and the call throws, naming both
    // elements.
    if (0b11111111111 != (0b11111111111 and bitMask0)) {
      throwMissingFieldException(bitMask0, 0b11111111111, descriptor)
    }

    // After the check each !! is met, since a bit is set only after its variable gets a decoded
    // string; the photos pass through as read.
    return AddHiddenSolroToApiModel(
        id = id!!,
        targetId = targetId!!,
        targetVkId = targetVkId!!,
        targetFullName = targetFullName!!,
        targetSex = targetSex!!,
        targetPhoto = targetPhoto,
        friendVkId = friendVkId!!,
        friendFullName = friendFullName!!,
        friendSex = friendSex!!,
        friendPhoto = friendPhoto,
        created = created
    )
  }

  override fun serialize(encoder: Encoder, value: AddHiddenSolroToApiModel) {
    val descriptor: SerialDescriptor = this.descriptor

    // All elements are written in descriptor order, and endStructure closes the object; a null
    // photo is handed to the encoder rather than skipped.
    encoder.beginStructure(descriptor).run {
      encodeStringElement(descriptor, 0, value.id)
      encodeStringElement(descriptor, 1, value.targetId)
      encodeStringElement(descriptor, 2, value.targetVkId)
      encodeStringElement(descriptor, 3, value.targetFullName)
      encodeStringElement(descriptor, 4, value.targetSex)
      encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.targetPhoto)
      encodeStringElement(descriptor, 6, value.friendVkId)
      encodeStringElement(descriptor, 7, value.friendFullName)
      encodeStringElement(descriptor, 8, value.friendSex)
      encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.friendPhoto)
      encodeLongElement(descriptor, 10, value.created)
      endStructure(descriptor)
    }
  }

  /**
   * Returns the interface default, since the model has no type parameters.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
