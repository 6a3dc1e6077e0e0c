/*
 * Converts HideSolroToApiModel to and from a kotlinx.serialization format. It uses the same eleven
 * keys, element order and type layout as the add serializer and differs only in serial name and
 * class annotation. deserialize loops over the indices the decoder reports, records each one in a
 * bitmask, and rejects the object unless every element appeared; serialize always writes all
 * eleven in index order. The descriptor, childSerializers, the when branches and the encode calls
 * must keep one index per property, or values would land in the wrong property.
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

internal object HideSolroToApiModelSerializer : GeneratedSerializer<HideSolroToApiModel> {
  /**
   * Passing this object lets the descriptor build its element descriptors from childSerializers;
   * the 11 must match the addElement count.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("h", this, 11).also {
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
    // This annotation number and the serial name are what set this descriptor apart from the other
    // two in the package.
    it.pushClassAnnotation(JsonClassDiscriminatorImpl(28))
  }

  /**
   * Order follows the descriptor: strings at 0 to 4 and 6 to 8, nullable strings at 5 and 9, and a
   * Long at 10.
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

  override fun deserialize(decoder: Decoder): HideSolroToApiModel {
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
    // Zero is only a placeholder; the check below needs bit 10 to be set before this value is
    // used.
    var created = 0L
    var bitMask0 = 0

    var loop = true
    while (loop) {
      // Keys may arrive in any order. A repeat overwrites the earlier value, and any index outside
      // 0 to 10 raises UnknownFieldException.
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
          // Decoding null still sets bit 5, so only a missing t_p key, not a null one, fails the
          // check.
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

    // The structure is closed before the check, so a missing element is reported only after the
    // whole object has been read.
    composite.endStructure(descriptor)

    // All eleven elements are required, the nullable photos included
    if ((bitMask0 and 0x7ff) != 0x7ff) {
      // For example, if only fr_p was absent, bit 9 (512) is clear and bitMask0 is 1535 instead of
      // 2047, so the call throws and names fr_p.
      throwMissingFieldException(bitMask0, 0x7ff, descriptor)
    }

    // The non-null assertions rely on the check, because every set bit follows the assignment of a
    // non-null string.
    return HideSolroToApiModel(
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

  override fun serialize(encoder: Encoder, value: HideSolroToApiModel) {
    val descriptor: SerialDescriptor = this.descriptor

    // Each property goes out at its own index through the matching element encoder; nulls go
    // through the nullable encoder rather than being skipped here.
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
   * Inherits the default, as HideSolroToApiModel takes no type parameters.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
