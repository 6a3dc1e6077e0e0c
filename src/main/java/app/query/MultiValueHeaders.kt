/*
 * Holds one untyped state object whose meaning depends on which constructor set it, and each
 * method casts state to the type it needs, so a method that does not match the constructor used
 * throws ClassCastException. Header-style methods treat state as a map from names to value lists,
 * adding through getOrCreateValues with overridable name and value checks. Other methods use state
 * as a bounded pool of h objects, a list of collected strings, a driver for transaction-aware
 * notification, or a required type or annotations value. The seek and removal methods cast this to
 * u_2 and rebuild its playback info, timeline and shuffle order.
 */
package app.query

import android.util.Pair
import d2.s0_2
import g6.h
import app.background.l0_2
import l2.h0_2
import ly.y_2
import m1.j0
import m1.m0_2
import mx.n_2
import p1.b0_2
import app.callbacks4.p_2
import s3.v_2
import t1.a0_2
import t1.u0_2
import t1.u_2
import t1.z_2
import z6.k_2
import java.util.ArrayDeque
import java.util.Collections
import java.util.Random

public abstract class MultiValueHeaders : TrackingContext, fy.d_2, j0, n_2, qw.a_2, yu.l_2 {

  /**
   * Left null by the no-argument constructor, so the map-based methods need it assigned before
   * use.
   */
  @JvmField
  var state: Any? = null

  constructor(kind: Int) {
    // Kinds 4, 5 and 8 choose a fixed state type; any other kind gets an empty deque with initial
    // capacity 20, the same bound recycle keeps.
    when (kind) {
      4 -> state = m0_2()
      5 -> state = ArrayList<String>()
      8 -> state = yu.d_2()
      else -> {
        val chars = k_2.a
        state = ArrayDeque<h>(20)
      }
    }
  }

  constructor(annotations: qw.h?) {
    // A null argument fails with IllegalArgumentException through index 0 before state is
    // assigned.
    if (annotations == null) {
      throwNullAnnotationsError(0)
    }
    state = annotations
  }

  constructor(type: y_2?) {
    if (type == null) {
      throwNullTypeError(0)
    }
    state = type
  }

  constructor(source: h0_2?) {
    state = source
  }

  /**
   * registerCallback expects state to be this driver.
   */
  constructor(driver: bq.k_2) {
    state = driver
  }

  constructor()

  /**
   * If the driver's c holds a current transaction, the supplier is stored under tag and not called
   * yet; only the first registration for a tag is kept and later ones are ignored. With no
   * transaction, every query from the supplier is notified at once.
   */
  public fun registerCallback(tag: Int, queryList: () -> Iterable<ExecutableQuery<*>>) {
    val transaction = (state as bq.k_2).c.get() as bq.f_2?
    if (transaction != null) {
      val queriesFuncs = transaction.d
      if (!queriesFuncs.containsKey(tag)) {
        queriesFuncs.put(tag, queryList)
        return
      }
    } else {
      for (query in queryList()) {
        query.notifyQueryListeners()
      }
    }
  }

  public abstract fun setPlayer(player: p_2)
  public abstract fun setValues(values: Array<String>)
  public abstract fun describe(): String

  /**
   * Keeps at most 20 pooled events; once the deque holds 20, further events are discarded.
   */
  public open fun recycle(event: h) {
    val data = state as ArrayDeque<h>
    if (data.size < 20) {
      data.offer(event)
    }
  }

  /**
   * Requires this to be a u_2. An index of -1 makes the call do nothing, and the seek is also
   * skipped when timeline.p() is false and the index is not below timeline.o().
   */
  public fun seekToPosition(positionMs: Long) {
    val player = this as u_2
    val mediaItemIndex = player.L0()
    player.o1()
    if (mediaItemIndex != -1) {
      r10.d_2.j(mediaItemIndex >= 0)
      val timeline = player.i0.a
      if (timeline.p() || mediaItemIndex < timeline.o()) {
        val analytics = player.s
        // analytics.j makes the l event fire only on the first seek.
        if (!analytics.j) {
          val eventTime = analytics.g()
          analytics.j = true
          analytics.l(eventTime, -1, u1.c_2(8))
        }
        // H is raised before the V0 check, so it also counts a seek that is then ignored.
        player.H++
        if (player.V0()) {
          p1.a_2.s("ExoPlayerImpl", "seekTo ignored because an ad is playing")
          val playbackInfoUpdate = v_2(player.i0)
          playbackInfoUpdate.c(1)
          val owner = player.l.b
          owner.k.c(l0_2(26, owner, playbackInfoUpdate))
          return
        }
        val currentInfo = player.i0
        val playbackState = currentInfo.e
        // State 3, or state 4 with timeline.p() false, is replaced by i0.g(2) before the new
        // position is applied; other states keep the current info.
        val seekInfo = if (playbackState == 3 || playbackState == 4 && !timeline.p()) player.i0.g(2) else currentInfo
        val oldMediaItemIndex = player.L0()
        val newPlaybackInfo = player.X0(seekInfo, timeline, player.Y0(timeline, mediaItemIndex, positionMs))
        // b0_2.J converts the millisecond position before it goes into message 3 on player.m.i.
        val positionUs = b0_2.J(positionMs)
        player.m.i.a(3, z_2(timeline, mediaItemIndex, positionUs)).b()
        player.m1(newPlaybackInfo, 0, true, 1, player.O0(newPlaybackInfo), oldMediaItemIndex)
      }
    }
  }

  /**
   * Passes every string gathered by c0 to setValues in one array.
   */
  override fun p() {
    setValues((state as ArrayList<String>).toTypedArray())
  }

  /**
   * end is min(Int.MAX_VALUE, size), which always equals size, so every holder is removed.
   */
  public fun removeFirstItems() {
    val player = this as u_2
    player.o1()
    val holders = player.q
    val size = holders.size
    val end = Math.min(Int.MAX_VALUE, size)
    if (size > 0 && end != 0) {
      val oldPlaybackInfo = player.i0
      val oldMaskingMediaItemIndex: Int = player.Q0(oldPlaybackInfo)
      val oldPositionMs: Long = player.I0(oldPlaybackInfo)
      val oldTimeline = oldPlaybackInfo.a
      player.H++
      for (i in end - 1 downTo 0) {
        holders.removeAt(i)
      }
      val oldShuffleOrder = player.O
      val shuffled = oldShuffleOrder.b
      // Shuffle entries in 0 until end pointed at removed holders and are dropped, others keep
      // their order and shift down by end, and negative entries are copied unchanged. With end 2,
      // [3, 0, 4, 1] becomes [1, 2].
      val newShuffled = IntArray(shuffled.size - end)
      var removedCount = 0
      for (position in shuffled.indices) {
        var entry = shuffled[position]
        if (entry >= 0 && entry < end) {
          removedCount++
        } else {
          val target = position - removedCount
          if (entry >= 0) {
            entry -= end
          }
          newShuffled[target] = entry
        }
      }
      // The new Random is seeded from the old one's nextLong.
      player.O = s0_2(newShuffled, Random(oldShuffleOrder.a.nextLong()))
      val newTimeline = u0_2(holders, player.O)
      var newPosition: Pair<*, *>?
      if (!oldTimeline.p() && !newTimeline.p()) {
        val periodPosition = oldTimeline.i(player.state as m0_2, player.p, oldMaskingMediaItemIndex, b0_2.J(oldPositionMs))
        newPosition = periodPosition
        val periodUid = periodPosition.first
        if (newTimeline.b(periodUid) == -1) {
          val newMediaItemIndex = a0_2.T(player.state as m0_2, player.p, 0, false, periodUid, oldTimeline, newTimeline)
          if (newMediaItemIndex != -1) {
            val window = player.state as m0_2
            newTimeline.m(newMediaItemIndex, window, 0L)
            newPosition = player.Y0(newTimeline, newMediaItemIndex, b0_2.U(window.l))
          } else {
            newPosition = player.Y0(newTimeline, -1, -9223372036854775807L)
          }
        }
      } else {
        // If p() is true only for the new timeline, the position resets to index -1; otherwise the
        // old index and position carry over.
        val timelineChanged = !oldTimeline.p() && newTimeline.p()
        newPosition = player.Y0(
          newTimeline,
          if (timelineChanged) -1 else oldMaskingMediaItemIndex,
          if (timelineChanged) -9223372036854775807L else oldPositionMs
        )
      }

      var playbackInfo = player.X0(oldPlaybackInfo, newTimeline, newPosition)
      val playbackState = playbackInfo.e
      // If the old item was among the removed ones and its period cannot be mapped into the new
      // timeline, W0 forces state 4, unless the state is already 1 or 4.
      if (playbackState != 1 && playbackState != 4 && oldMaskingMediaItemIndex >= 0 && oldMaskingMediaItemIndex < end) {
        val oldPeriodUid = oldPlaybackInfo.b.a
        if (a0_2.T(player.state as m0_2, player.p, 0, false, oldPeriodUid, oldTimeline, newTimeline) == -1) {
          playbackInfo = u_2.W0(playbackInfo, 4)
        }
      }
      val shuffleOrder = player.O
      val handler = player.m.i
      val message = p1.z_2.b()
      // Message 20 carries the removed range 0 to end and the new shuffle order.
      message.a = handler.a.obtainMessage(20, 0, end, shuffleOrder)
      message.b()
      // The third argument is true when the period uid differs from the current i0.
      player.m1(
        playbackInfo,
        0,
        !playbackInfo.b.a.equals(player.i0.b.a),
        4,
        player.O0(playbackInfo),
        -1
      )
    }
  }

  override fun Z(classId: tx.b_2?): mx.m_2? {
    return null
  }

  /**
   * Values that are not strings are ignored.
   */
  override fun c0(value: Any?) {
    if (value is String) {
      (state as ArrayList<String>).add(value)
    }
  }

  override fun d0(name: yx.f_2?) {
  }

  /**
   * Each value is validated just before it is added, so a check that throws leaves the earlier
   * values in the list.
   */
  override fun e0(values: Iterable<String>, name: String) {
    val list = getOrCreateValues(name)
    for (value in values) {
      validateValue(value)
      list.add(value)
    }
  }

  override fun Q(classId: tx.b_2?, outerClassId: tx.e_2?) {
  }

  /**
   * A null state raises IllegalStateException through index 1.
   */
  override fun getType(): y_2 {
    val type = state as y_2?
    if (type == null) {
      throwNullTypeError(1)
    }
    return type
  }

  /**
   * Callers get a read-only view of the entry set, while the lists inside are the stored ones.
   */
  override fun e(): Set<Map.Entry<String, List<String>>> {
    val entries = (state as Map<String, List<String>>).entries
    return Collections.unmodifiableSet(entries)
  }

  public open fun validateName(name: String) {
  }

  public open fun validateValue(value: String) {
  }

  /**
   * validateName runs only when a name is first seen and before its list is stored, so a failing
   * check leaves no entry.
   */
  public fun getOrCreateValues(name: String): MutableList<String> {
    val data = state as MutableMap<String, MutableList<String>>
    var values: MutableList<String>? = data[name]
    if (values == null) {
      values = ArrayList()
      validateName(name)
      data[name] = values
    }
    return values
  }

  /**
   * Returns null when the name is absent or its list is empty.
   */
  public fun getFirstValue(name: String): String? {
    val values: List<String>? = getValues(name)
    return values?.firstOrNull()
  }

  public fun getValues(name: String): List<String>? {
    return (state as Map<String, List<String>>)[name]
  }

  /**
   * The value is checked before the name is looked up, so a rejected value creates no entry.
   */
  public fun addValue(name: String, value: String) {
    validateValue(value)
    getOrCreateValues(name).add(value)
  }

  /**
   * A null state raises IllegalStateException through index 1.
   */
  public override fun getAnnotations(): qw.h {
    val annotations = state as qw.h?
    if (annotations == null) {
      throwNullAnnotationsError(1)
    }
    return annotations
  }

  companion object {
    @JvmStatic
    fun throwNullTypeError(index: Int): Nothing {
      val message: String
      message = when (index) {
        1, 2 -> "@NotNull method %s.%s must not return null"
        else -> "Argument for @NotNull parameter '%s' of %s.%s must not be null"
      }
      val args = arrayOfNulls<Any>(if (index == 1 || index == 2) 2 else 3)
      when (index) {
        1 -> {
          args[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
          args[1] = "getType"
        }
        2 -> {
          args[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
          args[1] = "getOriginal"
        }
        else -> {
          args[0] = "receiverType"
          args[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
        }
      }
      when (index) {
        1, 2 -> {}
        else -> args[2] = "<init>"
      }
      val formatted = String.format(message, *args)
      when (index) {
        1, 2 ->  throw IllegalStateException(formatted)
        else ->  throw IllegalArgumentException(formatted)
      }
    }

    /**
     * Follows the same scheme with one return case: index 1 throws IllegalStateException naming
     * getAnnotations, and any other index throws IllegalArgumentException about the annotations
     * constructor argument.
     */
    @JvmStatic
    fun throwNullAnnotationsError(index: Int): Nothing {
      val message: String
      message = when (index) {
        1 -> "@NotNull method %s.%s must not return null"
        else -> "Argument for @NotNull parameter '%s' of %s.%s must not be null"
      }
      val args = arrayOfNulls<Any>(if (index == 1) 2 else 3)

      when (index) {
        1 -> {
          args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
          args[1] = "getAnnotations"
        }
        else -> {
          args[0] = "annotations"
          args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
        }
      }

      when (index) {
        1 -> {}
        else -> args[2] = "<init>"
      }
      val formatted = String.format(message, *args)
      when (index) {
        1 ->  throw IllegalStateException(formatted)
        else ->  throw IllegalArgumentException(formatted)
      }
    }
  }
}
