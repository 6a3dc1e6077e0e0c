/*
 * Converts ActionHistoryDatabaseModel values to and from any kotlinx.serialization format through
 * one fixed 39-element descriptor, whose index order and short serial names are shared by every
 * method here. serialize writes all elements by index from the model's properties. deserialize
 * accepts elements in whatever order the decoder yields them, records each seen index as a bit in
 * two integer masks, and builds the model only once all 39 bits are set. The descriptor, the
 * childSerializers array, the decode branches and the encode calls must agree index by index,
 * since each relies on the same position meaning the same property. Indices 29 and 30 hand nested
 * values to the serializers of their own model types.
 */
package actionhistory

import app.serializers.TargetLastSeenDatabaseModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import vkapplication.VkApplicationDatabaseModel
import kotlinx.serialization.internal.throwArrayMissingFieldException

/**
 * Holds no mutable state: every value decoded lives in locals of deserialize, so the single
 * instance can serve any number of calls, including concurrent ones.
 */
public object ActionHistoryDatabaseModelSerializer : GeneratedSerializer<ActionHistoryDatabaseModel> {
  /**
   * The element count passed to the constructor must equal the number of addElement calls below,
   * 39. The descriptor itself is passed as this, so it can ask childSerializers for the element
   * serializers when needed.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor(
              "com.ru.notifications.vk.core.database.model.actionhistory.ActionHistoryDatabaseModel",
              this,
              39
          )
          .apply {
            // Each addElement call takes the next index, starting with 0 here, so an element's
            // index is its position in this list. The false argument marks it as not optional,
            // which is why deserialize insists on every bit. Formats that key elements by name,
            // such as JSON, write these strings, so renaming one leaves data stored under the old
            // name unreadable.
            addElement("id", false)
            addElement("ty", false)
            addElement("t_id", false)
            addElement("t_vk_id", false)
            addElement("t_fu_n", false)
            addElement("t_s", false)
            addElement("t_p", false)
            addElement("title_formatted", false)
            addElement("subtitle_formatted", false)
            addElement("s_n", false)
            addElement("n_s_n", false)
            addElement("f_n", false)
            addElement("n_f_n", false)
            addElement("l_n", false)
            addElement("n_l_n", false)
            addElement("m_n", false)
            addElement("n_m_n", false)
            addElement("nn", false)
            addElement("n_nn", false)
            addElement("n_s", false)
            addElement("n_p", false)
            addElement("st", false)
            addElement("n_st", false)
            addElement("au_id", false)
            addElement("au_ow_id", false)
            addElement("au_ti", false)
            addElement("au_ar", false)
            addElement("audio_formatted", false)
            addElement("o_m", false)
            addElement("o_a", false)
            addElement("l_s", false)
            // Index 31 is the only Long element. Its presence bit is the sign bit of the first
            // mask in deserialize.
            addElement("c", false)
            // From here on, indices 32 to 38 no longer fit in one Int mask. deserialize tracks
            // them in the second mask as bits 0 to 6.
            addElement("target_vk_user_link", false)
            addElement("vk_application_group_link", false)
            addElement("audio_title_formatted", false)
            addElement("audio_link", false)
            addElement("audio_owner_group_link", false)
            addElement("audio_owner_user_link", false)
            addElement("op_vi", false)
          }

  /**
   * Returns one serializer per descriptor index, in the same order, for formats that need to know
   * each element's type without decoding it. The locals only let repeated entries share one
   * instance.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val tmp0_StringSerializer = StringSerializer
    val tmp1_nullable = tmp0_StringSerializer.nullable
    val tmp2_nullable = BooleanSerializer.nullable
    val tmp3_nullable = VkApplicationDatabaseModel.serializer().nullable
    val tmp4_nullable = TargetLastSeenDatabaseModel.serializer().nullable
    val tmp5_BooleanSerializer = BooleanSerializer
    // The layout runs: 0–1 non-null String; 2–6 nullable String; 7–8 non-null String; 9–27
    // nullable String; 28 nullable Boolean; 29 and 30 nullable nested models; 31 Long; 32–37
    // nullable String; 38 non-null Boolean. Inserting or dropping an entry shifts every later
    // index away from its descriptor element.
    return arrayOf(
        tmp0_StringSerializer,
        tmp0_StringSerializer,
        tmp1_nullable,
        tmp1_nullable,
        tmp1_nullable,
        tmp1_nullable,
        tmp1_nullable,
        tmp0_StringSerializer,
        tmp0_StringSerializer,
        tmp1_nullable,
        tmp1_nullable,
        tmp1_nullable,
        tmp1_nullable,
        tmp1_nullable,
        tmp1_nullable,
        tmp1_nullable,
        tmp1_nullable,
        tmp1_nullable,
        tmp1_nullable,
        tmp1_nullable,
        tmp1_nullable,
        tmp1_nullable,
        tmp1_nullable,
        tmp1_nullable,
        tmp1_nullable,
        tmp1_nullable,
        tmp1_nullable,
        tmp1_nullable,
        tmp2_nullable,
        tmp3_nullable,
        tmp4_nullable,
        LongSerializer,
        tmp1_nullable,
        tmp1_nullable,
        tmp1_nullable,
        tmp1_nullable,
        tmp1_nullable,
        tmp1_nullable,
        tmp5_BooleanSerializer,
    )
  }

  /**
   * Reads one structure by asking the decoder for element indices until it reports completion.
   * Each value goes into the local with the same number, and its bit is set in the masks. After
   * the loop, every bit must be set before the constructor is called, so input that lacks an
   * element fails instead of yielding a model with default values.
   */
  override fun deserialize(decoder: Decoder): ActionHistoryDatabaseModel {
    // Two masks because there are 39 elements and an Int holds 32 bits. bitMask0 covers indices
    // 0–31 and bitMask1 covers 32–38.
    var bitMask0 = 0
    var bitMask1 = 0
    var local0: String? = null
    var local1: String? = null
    var local2: String? = null
    var local3: String? = null
    var local4: String? = null
    var local5: String? = null
    var local6: String? = null
    var local7: String? = null
    var local8: String? = null
    var local9: String? = null
    var local10: String? = null
    var local11: String? = null
    var local12: String? = null
    var local13: String? = null
    var local14: String? = null
    var local15: String? = null
    var local16: String? = null
    var local17: String? = null
    var local18: String? = null
    var local19: String? = null
    var local20: String? = null
    var local21: String? = null
    var local22: String? = null
    var local23: String? = null
    var local24: String? = null
    var local25: String? = null
    var local26: String? = null
    var local27: String? = null
    var local28: Boolean? = null
    var local29: VkApplicationDatabaseModel? = null
    var local30: TargetLastSeenDatabaseModel? = null
    // Non-null primitives need some starting value. The 0L is never used as data, because the mask
    // check rejects input in which index 31 was not read.
    var local31: Long = 0L
    var local32: String? = null
    var local33: String? = null
    var local34: String? = null
    var local35: String? = null
    var local36: String? = null
    var local37: String? = null
    // As with index 31, this false never reaches the model unless index 38 was actually decoded.
    var local38: Boolean = false
    // All element reads below must go through this composite decoder and be closed by endStructure
    // with the same descriptor.
    var input: CompositeDecoder = decoder.beginStructure(descriptor)
    // The order of elements in the input does not matter. If the same index appears twice, the
    // later read replaces the earlier value and the bit simply stays set.
    loop@ while (true) {
        when (val index = input.decodeElementIndex(descriptor)) {
          0 -> {
            // decodeStringElement never returns null, so the non-null assertion on local0 in the
            // constructor call holds once bit 0x1 is checked. The same applies to indices 1, 7 and
            // 8.
            local0 = input.decodeStringElement(descriptor, 0)
            bitMask0 = bitMask0 or 0x1
          }
          1 -> {
            local1 = input.decodeStringElement(descriptor, 1)
            bitMask0 = bitMask0 or 0x2
          }
          2 -> {
            // The value read so far for this index is passed as the previous value. A format may
            // hand back an explicit null here, which still counts as present because the bit is
            // set either way.
            local2 =
                input.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    StringSerializer,
                    local2,
                )
            bitMask0 = bitMask0 or 0x4
          }
          3 -> {
            local3 =
                input.decodeNullableSerializableElement(
                    descriptor,
                    3,
                    StringSerializer,
                    local3,
                )
            bitMask0 = bitMask0 or 0x8
          }
          4 -> {
            local4 =
                input.decodeNullableSerializableElement(
                    descriptor,
                    4,
                    StringSerializer,
                    local4,
                )
            bitMask0 = bitMask0 or 0x10
          }
          5 -> {
            local5 =
                input.decodeNullableSerializableElement(
                    descriptor,
                    5,
                    StringSerializer,
                    local5,
                )
            bitMask0 = bitMask0 or 0x20
          }
          6 -> {
            local6 =
                input.decodeNullableSerializableElement(
                    descriptor,
                    6,
                    StringSerializer,
                    local6,
                )
            bitMask0 = bitMask0 or 0x40
          }
          7 -> {
            local7 = input.decodeStringElement(descriptor, 7)
            bitMask0 = bitMask0 or 0x80
          }
          8 -> {
            local8 = input.decodeStringElement(descriptor, 8)
            bitMask0 = bitMask0 or 0x100
          }
          9 -> {
            local9 =
                input.decodeNullableSerializableElement(
                    descriptor,
                    9,
                    StringSerializer,
                    local9,
                )
            bitMask0 = bitMask0 or 0x200
          }
          10 -> {
            local10 =
                input.decodeNullableSerializableElement(
                    descriptor,
                    10,
                    StringSerializer,
                    local10,
                )
            bitMask0 = bitMask0 or 0x400
          }
          11 -> {
            local11 =
                input.decodeNullableSerializableElement(
                    descriptor,
                    11,
                    StringSerializer,
                    local11,
                )
            bitMask0 = bitMask0 or 0x800
          }
          12 -> {
            local12 =
                input.decodeNullableSerializableElement(
                    descriptor,
                    12,
                    StringSerializer,
                    local12,
                )
            bitMask0 = bitMask0 or 0x1000
          }
          13 -> {
            local13 =
                input.decodeNullableSerializableElement(
                    descriptor,
                    13,
                    StringSerializer,
                    local13,
                )
            bitMask0 = bitMask0 or 0x2000
          }
          14 -> {
            local14 =
                input.decodeNullableSerializableElement(
                    descriptor,
                    14,
                    StringSerializer,
                    local14,
                )
            bitMask0 = bitMask0 or 0x4000
          }
          15 -> {
            local15 =
                input.decodeNullableSerializableElement(
                    descriptor,
                    15,
                    StringSerializer,
                    local15,
                )
            bitMask0 = bitMask0 or 0x8000
          }
          16 -> {
            local16 =
                input.decodeNullableSerializableElement(
                    descriptor,
                    16,
                    StringSerializer,
                    local16,
                )
            bitMask0 = bitMask0 or 0x10000
          }
          17 -> {
            local17 =
                input.decodeNullableSerializableElement(
                    descriptor,
                    17,
                    StringSerializer,
                    local17,
                )
            bitMask0 = bitMask0 or 0x20000
          }
          18 -> {
            local18 =
                input.decodeNullableSerializableElement(
                    descriptor,
                    18,
                    StringSerializer,
                    local18,
                )
            bitMask0 = bitMask0 or 0x40000
          }
          19 -> {
            local19 =
                input.decodeNullableSerializableElement(
                    descriptor,
                    19,
                    StringSerializer,
                    local19,
                )
            bitMask0 = bitMask0 or 0x80000
          }
          20 -> {
            local20 =
                input.decodeNullableSerializableElement(
                    descriptor,
                    20,
                    StringSerializer,
                    local20,
                )
            bitMask0 = bitMask0 or 0x100000
          }
          21 -> {
            local21 =
                input.decodeNullableSerializableElement(
                    descriptor,
                    21,
                    StringSerializer,
                    local21,
                )
            bitMask0 = bitMask0 or 0x200000
          }
          22 -> {
            local22 =
                input.decodeNullableSerializableElement(
                    descriptor,
                    22,
                    StringSerializer,
                    local22,
                )
            bitMask0 = bitMask0 or 0x400000
          }
          23 -> {
            local23 =
                input.decodeNullableSerializableElement(
                    descriptor,
                    23,
                    StringSerializer,
                    local23,
                )
            bitMask0 = bitMask0 or 0x800000
          }
          24 -> {
            local24 =
                input.decodeNullableSerializableElement(
                    descriptor,
                    24,
                    StringSerializer,
                    local24,
                )
            bitMask0 = bitMask0 or 0x1000000
          }
          25 -> {
            local25 =
                input.decodeNullableSerializableElement(
                    descriptor,
                    25,
                    StringSerializer,
                    local25,
                )
            bitMask0 = bitMask0 or 0x2000000
          }
          26 -> {
            local26 =
                input.decodeNullableSerializableElement(
                    descriptor,
                    26,
                    StringSerializer,
                    local26,
                )
            bitMask0 = bitMask0 or 0x4000000
          }
          27 -> {
            local27 =
                input.decodeNullableSerializableElement(
                    descriptor,
                    27,
                    StringSerializer,
                    local27,
                )
            bitMask0 = bitMask0 or 0x8000000
          }
          28 -> {
            local28 =
                input.decodeNullableSerializableElement(
                    descriptor,
                    28,
                    BooleanSerializer,
                    local28,
                )
            bitMask0 = bitMask0 or 0x10000000
          }
          // The nested model is decoded by its own serializer. Null stays allowed because the
          // element serializer is wrapped as nullable in childSerializers.
          29 -> {
            local29 =
                input.decodeNullableSerializableElement(
                    descriptor,
                    29,
                    VkApplicationDatabaseModel.serializer(),
                    local29,
                )
            bitMask0 = bitMask0 or 0x20000000
          }
          30 -> {
            local30 =
                input.decodeNullableSerializableElement(
                    descriptor,
                    30,
                    TargetLastSeenDatabaseModel.serializer(),
                    local30,
                )
            bitMask0 = bitMask0 or 0x40000000
          }
          31 -> {
            local31 = input.decodeLongElement(descriptor, 31)
            // 1 shl 31 is the sign bit, so once indices 0–31 are all seen, bitMask0 equals -1
            // rather than a positive constant. The check below relies on this.
            bitMask0 = bitMask0 or (1 shl 31)
          }
          32 -> {
            local32 =
                input.decodeNullableSerializableElement(
                    descriptor,
                    32,
                    StringSerializer,
                    local32,
                )
            // Index 32 maps to bit 0 of bitMask1. In general the bit is index minus 32, so index
            // 35 sets 0x8 and index 38 sets 0x40.
            bitMask1 = bitMask1 or 0x1
          }
          33 -> {
            local33 =
                input.decodeNullableSerializableElement(
                    descriptor,
                    33,
                    StringSerializer,
                    local33,
                )
            bitMask1 = bitMask1 or 0x2
          }
          34 -> {
            local34 =
                input.decodeNullableSerializableElement(
                    descriptor,
                    34,
                    StringSerializer,
                    local34,
                )
            bitMask1 = bitMask1 or 0x4
          }
          35 -> {
            local35 =
                input.decodeNullableSerializableElement(
                    descriptor,
                    35,
                    StringSerializer,
                    local35,
                )
            bitMask1 = bitMask1 or 0x8
          }
          36 -> {
            local36 =
                input.decodeNullableSerializableElement(
                    descriptor,
                    36,
                    StringSerializer,
                    local36,
                )
            bitMask1 = bitMask1 or 0x10
          }
          37 -> {
            local37 =
                input.decodeNullableSerializableElement(
                    descriptor,
                    37,
                    StringSerializer,
                    local37,
                )
            bitMask1 = bitMask1 or 0x20
          }
          38 -> {
            local38 = input.decodeBooleanElement(descriptor, 38)
            bitMask1 = bitMask1 or 0x40
          }
          // The decoder signals the end of the structure with this constant, which leaves the
          // loop. Any other index outside 0–38 is rejected with UnknownFieldException instead of
          // being skipped.
          CompositeDecoder.DECODE_DONE -> break@loop
          else -> throw UnknownFieldException(index)
        }
    }
    // The structure is closed before the completeness check, so a missing element is reported only
    // after the decoder has consumed the whole structure.
    input.endStructure(descriptor)
    // Every element is required: one whose bit is still clear in the masks fails here.
    if (bitMask0 != -1 || bitMask1 != 0x7F) {
      // Passes both the seen masks and the expected masks so that the failing bits can be mapped
      // back to element names through the descriptor. Example: if only "c" is absent, bitMask0 is
      // 0x7FFFFFFF instead of -1, so bit 31, index 31, is reported.
      throwArrayMissingFieldException(intArrayOf(bitMask0, bitMask1), intArrayOf(-1, 0x7F), descriptor)
    }
    // Arguments follow descriptor index order. Shifting any local here would put
    // values into the wrong properties without a type error wherever neighbouring types match, as
    // in the long runs of String? values.
    return ActionHistoryDatabaseModel(local0!!, local1!!, local2, local3, local4,
        local5, local6, local7!!, local8!!, local9, local10, local11, local12, local13, local14, local15,
        local16, local17, local18, local19, local20, local21, local22, local23, local24, local25,
        local26, local27, local28, local29, local30, local31, local32, local33, local34, local35,
        local36, local37, local38)
  }

  /**
   * Writes every element on each call, in index order 0 to 38, with nothing skipped. This matches
   * deserialize, which rejects any structure that lacks an element. Null properties go through the
   * nullable element calls rather than being left out here.
   */
  override fun serialize(encoder: Encoder, `value`: ActionHistoryDatabaseModel) {
    val output: CompositeEncoder = encoder.beginStructure(descriptor)
    // Each call pairs a descriptor index with one model property. For example, index 1, serialized
    // as "ty", carries value.type. Changing either side alone would write a property under another
    // element's name.
    output.encodeStringElement(descriptor, 0, value.id)
    output.encodeStringElement(descriptor, 1, value.type)
    output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.targetId)
    output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.targetVkId)
    output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.targetFullName)
    output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.targetSex)
    output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.targetPhoto)
    output.encodeStringElement(descriptor, 7, value.titleFormatted)
    output.encodeStringElement(descriptor, 8, value.subtitleFormatted)
    output.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.screenName)
    output.encodeNullableSerializableElement(descriptor, 10, StringSerializer, value.newScreenName)
    output.encodeNullableSerializableElement(descriptor, 11, StringSerializer, value.firstName)
    output.encodeNullableSerializableElement(descriptor, 12, StringSerializer, value.newFirstName)
    output.encodeNullableSerializableElement(descriptor, 13, StringSerializer, value.lastName)
    output.encodeNullableSerializableElement(descriptor, 14, StringSerializer, value.newLastName)
    output.encodeNullableSerializableElement(descriptor, 15, StringSerializer, value.maidenName)
    output.encodeNullableSerializableElement(descriptor, 16, StringSerializer, value.newMaidenName)
    output.encodeNullableSerializableElement(descriptor, 17, StringSerializer, value.nickname)
    output.encodeNullableSerializableElement(descriptor, 18, StringSerializer, value.newNickname)
    output.encodeNullableSerializableElement(descriptor, 19, StringSerializer, value.newSex)
    output.encodeNullableSerializableElement(descriptor, 20, StringSerializer, value.newPhoto)
    output.encodeNullableSerializableElement(descriptor, 21, StringSerializer, value.status)
    output.encodeNullableSerializableElement(descriptor, 22, StringSerializer, value.newStatus)
    output.encodeNullableSerializableElement(descriptor, 23, StringSerializer, value.audioId)
    output.encodeNullableSerializableElement(descriptor, 24, StringSerializer, value.audioOwnerId)
    output.encodeNullableSerializableElement(descriptor, 25, StringSerializer, value.audioTitle)
    output.encodeNullableSerializableElement(descriptor, 26, StringSerializer, value.audioArtist)
    output.encodeNullableSerializableElement(descriptor, 27, StringSerializer,
        value.audioFormatted)
    output.encodeNullableSerializableElement(descriptor, 28, BooleanSerializer,
        value.onlineMobile)
    output.encodeNullableSerializableElement(descriptor, 29,
        VkApplicationDatabaseModel.serializer(), value.onlineApplication)
    output.encodeNullableSerializableElement(descriptor, 30, TargetLastSeenDatabaseModel.serializer(),
        value.lastSeen)
    // value.created is written at index 31 as a Long. deserialize reads it back with
    // decodeLongElement at the same index and passes it to the constructor as the 32nd argument.
    output.encodeLongElement(descriptor, 31, value.created)
    output.encodeNullableSerializableElement(descriptor, 32, StringSerializer,
        value.targetVkUserLink)
    output.encodeNullableSerializableElement(descriptor, 33, StringSerializer,
        value.vkApplicationGroupLink)
    output.encodeNullableSerializableElement(descriptor, 34, StringSerializer,
        value.audioTitleFormatted)
    output.encodeNullableSerializableElement(descriptor, 35, StringSerializer,
        value.audioLink)
    output.encodeNullableSerializableElement(descriptor, 36, StringSerializer,
        value.audioOwnerGroupLink)
    output.encodeNullableSerializableElement(descriptor, 37, StringSerializer,
        value.audioOwnerUserLink)
    // The last element, index 38, is a plain Boolean. Its read in deserialize sets the final bit
    // 0x40 in bitMask1, completing the expected 0x7F.
    output.encodeBooleanElement(descriptor, 38, value.optionsVisible)
    // Closes the structure opened by beginStructure above, using the same descriptor so that the
    // format can finish its output for this value.
    output.endStructure(descriptor)
  }

  /**
   * Returns an empty array: the model is serialized without any type-argument serializers, so
   * every element type is fixed by childSerializers.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
