/*
 * Gathers unrelated static helpers in the companion object, next to an abstract callback contract
 * for subclasses covering text transformation, input filters, events, errors and enabled state.
 * The helpers cover overflow-checked and saturating long arithmetic, division with a chosen
 * rounding mode, binary gcd, big-endian int packing, ValueBuilder insertion, ordinal-to-key
 * mapping, collection union, array formatting and a listing of HEVC decoder levels. isTraceEnabled
 * alone shares state: isTagEnabledMethod and sharedTraceTag form a lazily filled reflection cache.
 * Apart from that cache and mapStoryTargetSettingKeys using storyTargetSettingKey, the helpers do
 * not call one another.
 */
package app.utils

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Build
import android.os.Trace
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.util.Log
import androidx.datastore.preferences.protobuf.j1_2
import checks.DetailedItemDiffer
import com.ru.notifications.vk.core.model.targetsetting.StoryTargetSettingIdModel
import com.ru.notifications.vk.core.model.vkapplication.VkApplicationModel
import events.Event
import items.EmptyValidItem
import items.ValidItem
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.math.RoundingMode
import kotlin.math.abs
import kotlin.math.min
import lists.ItemList
import org.json.JSONArray
import tasks.CompositeSegments
import tasks.ParallelPostprocessorTask
import values.LiteralValue
import values.NullValue
import values.ValueBuilder
import values.of
import vkapplication.VkApplicationDatabaseModel

abstract class CommonUtils {
  abstract fun wrapTransformationMethod(transformationMethod: TransformationMethod): TransformationMethod

  abstract fun applyInputFilters(inputFilters: Array<InputFilter>): Array<InputFilter>

  abstract fun onEvent(event: Event)

  abstract fun onError(error: Throwable)

  abstract fun isActive(): Boolean

  abstract fun setAllCaps(allCaps: Boolean)

  abstract fun setEnabled(enabled: Boolean)

  companion object {
    // Overflow is only possible when a and b have the same sign and the sum's sign differs from
    // a's; for example Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE, so a xor b is non-negative, a
    // xor sum is negative, and the call throws.
    fun checkedAdd2(a: Long, b: Long): Long {
      val naiveSum: Long = a + b
      if (!((a xor b) < 0 || (a xor naiveSum) >= 0)) {
        throw ArithmeticException("overflow: checkedAdd($a, $b)")
      }
      return naiveSum
    }

    // Runs builderAction on a fresh ValueBuilder, then stores its built result under key, so the
    // nested object is complete before the outer builder sees it.
    fun putObject(builder: ValueBuilder, key: String, builderAction: (ValueBuilder) -> Unit) {
      val nested = ValueBuilder()
      builderAction(nested)
      builder.put(key, nested.build())
    }

    // Integer division truncates toward zero and rem takes the sign of p, so only the decision to
    // step div one unit away from zero depends on mode; q == 0 throws ArithmeticException at the
    // division.
    fun roundedDivide(p: Long, q: Long, mode: RoundingMode): Long {
      val div: Long = p / q
      val rem: Long = p - q * div
      if (rem == 0L) {
        return div
      }
      // The arithmetic shift turns the sign bit of p xor q into 0 or -1, and OR with 1 makes
      // signum 1 when p and q share a sign and -1 otherwise.
      val signum: Int = 1 or (((p xor q) shr (java.lang.Long.SIZE - 1)).toInt())
      val increment: Boolean = when (mode) {
        RoundingMode.UNNECESSARY -> {
          // rem is non-zero here, so checkRoundingUnnecessary always receives false.
          DetailedItemDiffer.checkRoundingUnnecessary((rem == 0.toLong()))
          false
        }
        RoundingMode.DOWN -> false
        RoundingMode.UP -> true
        RoundingMode.CEILING -> signum > 0
        RoundingMode.FLOOR -> signum < 0
        RoundingMode.HALF_EVEN, RoundingMode.HALF_DOWN, RoundingMode.HALF_UP -> {
          val absRem: Long = abs(rem)
          // Gives the sign of 2*|rem| - |q| without doubling rem; for p = 7, q = 2: div 3, rem 1,
          // result 0 (a tie), so HALF_UP and HALF_EVEN (div is odd) give 4 and HALF_DOWN gives 3.
          val cmpRemToHalfDivisor: Long = absRem - (abs(q) - absRem)
          if (cmpRemToHalfDivisor == 0L) {
            (mode == RoundingMode.HALF_UP) or ((mode == RoundingMode.HALF_EVEN) and
              ((div and 1L) != 0L))
          } else {
            cmpRemToHalfDivisor > 0
          }
        }
      }
      // For p = -7, q = 2 with FLOOR: div -3, rem -1, signum -1, increment is true, result -4.
      return if (increment) div + signum else div
    }

    // Stores the most significant byte first in four consecutive slots from index; index + 3 must
    // be inside bytes.
    fun writeIntBigEndian(index: Int, value: Int, bytes: ByteArray) {
      bytes[index] = (value shr 24 and 255).toByte()
      bytes[index + 1] = (value shr 16 and 255).toByte()
      bytes[index + 2] = (value shr 8 and 255).toByte()
      bytes[index + 3] = (value and 255).toByte()
    }

    // Masking each byte with 255 before shifting removes sign extension, so this inverts
    // writeIntBigEndian exactly.
    fun readIntBigEndian(index: Int, bytes: ByteArray): Int {
      return (bytes[index].toInt() and 255 shl 24) or
          (bytes[index + 1].toInt() and 255 shl 16) or
          (bytes[index + 2].toInt() and 255 shl 8) or
          (bytes[index + 3].toInt() and 255)
    }

    // Types 7 and 8 are always supported, the others only from the given SDK levels on.
    fun isSupportedType(type: Int): Boolean {
      if (type != 8 && type != 7) {
        val sdkInt = Build.VERSION.SDK_INT
        // For example, type 30 on SDK 31 falls through to the last check and returns false.
        if (sdkInt >= 31 && (type == 26 || type == 27)) {
          return true
        }
        return sdkInt >= 33 && type == 30
      }
      return true
    }

    fun pickEnumConstant(
      set: Set<Enum<*>>,
      target: Enum<*>,
      threshold: Enum<*>,
      maxValue: Enum<*>?,
      nonZero: Boolean
    ): Any? {
      // With nonZero, lower is target if the set holds it, else threshold if held, else null; the
      // result is null when lower is target and maxValue is threshold, otherwise maxValue or, if
      // that is null, lower. For set {A}, target A, threshold B: maxValue B gives null, maxValue
      // null gives A.
      if (nonZero) {
        val lower: Enum<*>? = if (target in set) target else if (threshold in set) threshold else null
        return if (lower == target && maxValue == threshold) null else maxValue ?: lower
      } else {
        return nv.o_2.O0(if (maxValue != null) nv.o_2.b1(nv.h0_2.C(set, maxValue)) else set)
      }
    }

    fun mapStoryTargetSettingKeys(keys: List<StoryTargetSettingIdModel>): ArrayList<String> {
      // Keeps the input order; the list is presized to keys.size.
      return keys.mapTo(ArrayList(keys.size)) { storyTargetSettingKey(it) }
    }

    fun concatSequences(
      first: ParallelPostprocessorTask,
      second: ParallelPostprocessorTask
    ): ParallelPostprocessorTask {
      // An empty operand yields the other one unwrapped, so two empty inputs return second.
      return when {
        first.isEmpty() -> second
        second.isEmpty() -> first
        else -> CompositeSegments(arrayOf(first, second))
      }
    }

    fun isTraceEnabled(): Boolean {
      // While no reflected method is cached, Trace.isEnabled is used directly; NoSuchMethodError
      // or NoClassDefFoundError from it falls through to the reflective path.
      try {
        if (isTagEnabledMethod == null) {
          return Trace.isEnabled()
        }
      } catch (e: NoSuchMethodError) {
      } catch (e: NoClassDefFoundError) {
      }
      var result = false
      try {
        // Looks up TRACE_TAG_APP and isTagEnabled once and caches both, so later calls skip the
        // first block and invoke the cached method directly.
        if (isTagEnabledMethod == null) {
          sharedTraceTag = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
          isTagEnabledMethod =
            Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
        }
        result = isTagEnabledMethod!!.invoke(null, sharedTraceTag) as Boolean
      } catch (e: Exception) {
        // Failures inside isTagEnabled propagate, a RuntimeException cause as is and any other
        // cause wrapped; lookup or access failures are only logged and the result stays false.
        if (e is InvocationTargetException && e.cause is RuntimeException) {
          throw e.cause as RuntimeException
        } else if (e is InvocationTargetException) {
          throw RuntimeException(e.cause)
        } else {
          Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
        }
      }
      return result
    }

    fun arrayToString(array: Array<Any?>, offset: Int, length: Int, thisCollection: nv.g_2<*>?): String {
      // An empty range returns without reading array, so offset is not checked then.
      if (length == 0) {
        return "[]"
      }
      val builder: StringBuilder = StringBuilder(2 + 3 * length)
      // An element identical to thisCollection prints as "(this Collection)" instead of through
      // its own toString.
      builder.append('[').append(
        if (array[offset] === thisCollection) "(this Collection)" else array[offset]
      )
      for (i in offset + 1 until offset + length) {
        builder.append(", ").append(
          if (array[i] === thisCollection) "(this Collection)" else array[i]
        )
      }
      return builder.append(']').toString()
    }

    /**
     * Clears a range in the specified array.
     *
     * @param values the array containing the range to clear
     * @param from the start index of the range to clear, inclusive
     * @param to the end index of the range to clear, exclusive
     */
    fun clearRange(values: Array<Any?>, from: Int, to: Int) {
      var from = from
      // When from >= to nothing is cleared.
      while (from < to) {
        values[from++] = null
      }
    }

    fun saturatedMultiply(a: Long, b: Long): Long {
      // The four leading-zero counts estimate the combined bit width of a and b; above 65 the
      // product surely fits in a long.
      val leadingZeros: Int = java.lang.Long.numberOfLeadingZeros(a) +
          java.lang.Long.numberOfLeadingZeros(a.inv()) +
          java.lang.Long.numberOfLeadingZeros(b) +
          java.lang.Long.numberOfLeadingZeros(b.inv())
      if (leadingZeros > Long.SIZE_BITS + 1) {
        return a * b
      }
      // the return value if we will overflow (which we calculate by overflowing a long :) )
      val limit = Long.MAX_VALUE + (a xor b ushr Long.SIZE_BITS - 1)
      if (leadingZeros < Long.SIZE_BITS || a < 0 && b == Long.MIN_VALUE) {
        // overflow if leadingZeros < Long.SIZE_BITS
        // If a < 0 and b == Long.MIN_VALUE, then either the multiply overflows or a * b == 2^63
        // and by inspection of the range of a, we know that the divide below definitely will
        // not overflow
        return limit
      }
      val result = a * b
      // In the remaining band, dividing the wrapped product back by a detects overflow.
      if (a == 0L || result / a == b) {
        return result
      }
      return limit
    }

    // Both arguments must be non-negative; gcd(0, 0) returns 0.
    fun gcd(a: Long, b: Long): Long {
      DetailedItemDiffer.checkNonNegative(a, "a")
      DetailedItemDiffer.checkNonNegative(b, "b")
      if (a == 0L) {
        // 0 % b == 0, so b divides a.
        return b
      } else if (b == 0L) {
        return a // similar logic
      }
      /*
       * Uses the binary GCD algorithm.
       */
      val aTwos: Int = java.lang.Long.numberOfTrailingZeros(a)
      var aVal: Long = a.shr(aTwos)
      val bTwos: Int = java.lang.Long.numberOfTrailingZeros(b)
      var bVal: Long = b.shr(bTwos)
      while (aVal != bVal) {
        val delta: Long = aVal - bVal

        // minDeltaOrZero is delta if delta is negative, else 0
        val minDeltaOrZero: Long = delta and (delta shr (Long.SIZE_BITS - 1))

        // a is now the absolute difference of a and b.
        // a = abs(a - b)
        aVal = delta - minDeltaOrZero - minDeltaOrZero

        // b is now the minimum of a and b.
        // b = min(a, b)
        bVal += minDeltaOrZero
        aVal = aVal.shr(java.lang.Long.numberOfTrailingZeros(aVal))
      }
      return aVal shl min(aTwos, bTwos)
    }

    // Any ordinal above 2 throws j1_2(0).
    fun storyTargetSettingKey(target: StoryTargetSettingIdModel): String =
      when (target.ordinal) {
        0 -> "st_a"
        1 -> "st_r"
        2 -> "st_e"
        else -> throw j1_2(0)
      }

    // id, title, icon and groupId are copied unchanged, while type becomes a fixed short string
    // picked by its ordinal; ordinals above 6 throw j1_2(0).
    fun toApplicationInfo(vkApplicationModel: VkApplicationModel): VkApplicationDatabaseModel {
      return VkApplicationDatabaseModel(
        vkApplicationModel.id,
        when (vkApplicationModel.type.ordinal) {
          0 -> "vk_a"
          1 -> "a"
          2 -> "m_a"
          3 -> "g"
          4 -> "h5_g"
          5 -> "s"
          6 -> "st"
          else -> throw j1_2(0)
        },
        vkApplicationModel.title,
        vkApplicationModel.icon,
        vkApplicationModel.groupId
      )
    }

    // Each element is cast to ValidItem?, so an element of another type throws ClassCastException;
    // nulls and EmptyValidItem.INSTANCE are skipped, and order is kept.
    fun filterValid(values: ArrayList<*>): ItemList {
      val result = ItemList()
      for (value in values) {
        val item = value as ValidItem?
        if (item != null && item !== EmptyValidItem.INSTANCE) {
          result.add(item)
        }
      }
      return result
    }

    fun unionCollections(s1: Collection<Any?>?, collection: Collection<Any?>): Collection<Any?>? {
      // An empty collection returns s1 unchanged, null included; a null s1 returns collection
      // itself.
      if (collection.isEmpty()) {
        return s1
      }
      if (s1 == null) {
        return collection
      }
      // A LinkedHashSet s1 is changed in place; any other s1 is copied into a new
      // insertion-ordered set, so duplicates are dropped.
      if (s1 is LinkedHashSet<*>) {
        @Suppress("UNCHECKED_CAST")
        (s1 as LinkedHashSet<Any?>).addAll(collection)
        return s1
      }
      val unionSet = LinkedHashSet<Any?>(s1)
      unionSet.addAll(collection)
      return unionSet
    }

    // Cache for isTraceEnabled, filled together on the first reflective call.
    var isTagEnabledMethod: Method? = null
    var sharedTraceTag: Long = 0

    // Each access queries the codec list again and covers only decoders; the HashSet keeps each
    // level name once but in no fixed order, so the array order can vary.
    val hevcProfileLevels: JSONArray
      get() {
        val set = HashSet<String>()
        val codecInfos = MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos
        for (codecInfo in codecInfos) {
          if (codecInfo.isEncoder) continue
          else {
            for (mimeType in codecInfo.supportedTypes) {
              if (mimeType == "video/hevc") {
                val codecCapabilities = codecInfo.getCapabilitiesForType("video/hevc")
                if (codecCapabilities != null) {
                  for (profileLevel in codecCapabilities.profileLevels) {
                    val rawLevel = profileLevel.level
                    // Falls back to the numeric level when no public int field with HEVC and
                    // TierLevel in its name has that value.
                    var levelName = rawLevel.toString()
                    for (prefixedLevelName in MediaCodecInfo.CodecProfileLevel::class.java.fields) {
                      if (prefixedLevelName.type == Int::class.javaPrimitiveType &&
                        prefixedLevelName.name.contains("HEVC") &&
                        prefixedLevelName.name.contains("TierLevel")
                      ) {
                        try {
                          val definedLevel = prefixedLevelName.getInt(null)
                          if (definedLevel == rawLevel) {
                            levelName = prefixedLevelName.name
                            break
                          }
                        } catch (e: IllegalAccessException) {
                          continue // If you don't have access, skip the field and continue
                        }
                      }
                    }
                    set.add(levelName)
                  }
                }
              }
            }
          }
        }
        val hevcArray = JSONArray()
        for (s in set) {
          hevcArray.put(s)
        }
        return hevcArray
      }

    fun putString(
      builder: ValueBuilder, key: String, value: String?) {
      builder.put(key, of(value))
    }

    fun putNumber(builder: ValueBuilder, key: String, value: Number?) {
      builder.put(key, of(value))
    }

    fun putOptionalBoolean(builder: ValueBuilder, key: String, value: Boolean?) {
      // A null value is stored as an explicit NullValue.INSTANCE rather than omitted.
      builder.put(key, if (value == null) NullValue.INSTANCE else LiteralValue(value, false, null))
    }
  }
}
