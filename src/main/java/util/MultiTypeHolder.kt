/*
 * One holder whose meaning depends on the constructor that built it. Across constructors, value
 * and flag hold: a StringBuilder with a first-item marker, a SparseBooleanArray builder, a
 * main-thread Handler for deferred recycling, a direction algorithm with a fallback, a TextWriter,
 * or a BottomSheetBehavior with a gesture-inset switch. Each method casts value to the type it
 * needs, so calling it on a holder built for another use throws ClassCastException. After
 * construction, type is read only by toString.
 */
package util

import android.os.Handler
import android.os.Looper
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import checks.StateChecks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import flags.IntFlags
import insets.InitialPadding
import insets.InsetsListener
import output.TextWriter
import text.DirectionAlgorithm
import visit.IndexVisitor
import visit.VisitTarget
import windowinsets.WindowInsetsWrapper

class MultiTypeHolder : IndexVisitor, InsetsListener {
    var type: Int
    val value: Any?
    var flag: Boolean

    constructor(value: Any?, type: Int) {
        this.type = type
        this.value = value
        this.flag = true
    }

    constructor(value: Any?, flag: Boolean, type: Int) {
        this.type = type
        this.value = value
        this.flag = flag
    }

    constructor(param1: Boolean, param2: String?) {
        this.type = 1
        this.value = param2
        this.flag = param1
    }

    /**
     * Type 5 gives a flag-set builder that starts open, with flag false. Any other type gives a
     * Handler on the main looper with MainHandlerCallback(0) as its callback.
     */
    constructor(type: Int) {
        this.type = type
        this.value = if (type == 5) {
            SparseBooleanArray()
        } else {
            Handler(Looper.getMainLooper(), MainHandlerCallback(0))
        }
        this.flag = false
    }

    constructor(param1: DirectionAlgorithm?, param2: Boolean) {
        this.type = 4
        this.value = param1
        this.flag = param2
    }

    /**
     * flag starts true here, so the first call writes no separator: indexes 3 then 7 give "3, 7".
     */
    override fun funcArg(target: VisitTarget?, index: Int) {
        (value as StringBuilder).run {
            if (flag) {
                flag = false
            } else {
                append(", ")
            }
            append(index)
        }
    }

    /**
     * addFlag and buildFlags both check that flag is false, and buildFlags sets it, so each holder
     * builds one IntFlags and later calls fail the check.
     */
    fun addFlag(flagValue: Int) {
        StateChecks.checkState(!flag)
        (value as SparseBooleanArray).append(flagValue, true)
    }

    fun buildFlags(): IntFlags {
        StateChecks.checkState(!flag)
        flag = true
        return IntFlags(value as SparseBooleanArray)
    }

    fun isFlagSet(): Boolean {
        return flag
    }

    fun enableFlag() {
        this.flag = true
    }

    /**
     * Requires non-null text and 0 <= param2 <= length. The first of the first param2 characters
     * whose directionality falls in a listed group decides the result. With no algorithm, param2
     * of 0, or only undecided characters, flag is returned.
     */
    fun isRtl(param: CharSequence?, param2: Int): Boolean {
        if (param == null || param2 < 0 || param.length - param2 < 0) {
            throw IllegalArgumentException()
        }
        val algorithm = this.value as DirectionAlgorithm?
        if (algorithm == null) {
            return isFlagSet()
        }
        // 0: right-to-left found, 1: left-to-right found, 2: undecided so far
        var state = 2
        var i = 0
        while (i < param2 && state == 2) {
            state = when (Character.getDirectionality(param[i]).toInt()) {
                0, 14, 15 -> 1
                1, 2, 16, 17 -> 0
                else -> 2
            }
            i++
        }
        return when (state) {
            0 -> true
            1 -> false
            else -> isFlagSet()
        }
    }

    fun disableFlag() {
        this.flag = false
    }

    /**
     * Byte, Short and Int all widen to writeLong, so the writer sees one call shape for each.
     */
    fun writeByte(b: Byte) {
        (this.value as TextWriter).writeLong(b.toLong())
    }

    fun writeChar(c: Char) {
        (this.value as TextWriter).writeChar(c)
    }

    fun writeInt(i: Int) {
        (this.value as TextWriter).writeLong(i.toLong())
    }

    fun writeLong2(l: Long) {
        (this.value as TextWriter).writeLong(l)
    }

    fun writeString(v: String) {
        (this.value as TextWriter).write(v)
    }

    fun writeShort(s: Short) {
        (this.value as TextWriter).writeLong(s.toLong())
    }

    fun writeText(value: String) {
        (this.value as TextWriter).writeValue(value)
    }

    // runs the recycle right away unless one is already running or the caller asks to defer it
    @Synchronized
    fun recycle(resource: Recyclable?, forceNextFrame: Boolean) {
        // During a direct recycle flag marks the holder busy. Because the method is synchronized,
        // a call made from inside resource.recycle() on the same thread is posted as message 1
        // instead of recursing.
        if (!flag && !forceNextFrame) {
            flag = true
            resource!!.recycle()
            flag = false
        } else {
            (value as Handler).obtainMessage(1, resource).sendToTarget()
        }
    }

    fun noOp() {}

    fun skip() {}

    override fun insets(
        view: View,
        windowInsets: WindowInsetsWrapper,
        initialPadding: InitialPadding
    ): WindowInsetsWrapper {
        val insets = windowInsets.impl
        val systemBarInsets = insets.getInsets(7)
        val gestureInsets = insets.getInsets(32)
        val behavior = this.value as BottomSheetBehavior<*>
        val top = systemBarInsets.top
        val right = systemBarInsets.right
        // Only the top, left and right of the first inset set are used; the second set supplies
        // just the gesture bottom.
        val left = systemBarInsets.left
        behavior.w = top
        val isLayoutRtl = view.layoutDirection == 1
        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight
        if (behavior.o) {
            val bottomInset = windowInsets.bottomInset()
            behavior.v = bottomInset
            paddingBottom = bottomInset + initialPadding.bottom
        }
        if (behavior.p) {
            // In RTL layouts the initial start and end paddings swap sides. Initial end 8 with a
            // left inset of 24 gives a left padding of 32.
            paddingLeft = (if (isLayoutRtl) initialPadding.end else initialPadding.start) + left
        }
        if (behavior.q) {
            paddingRight = (if (isLayoutRtl) initialPadding.start else initialPadding.end) + right
        }
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        var needsUpdate = false
        if (behavior.s && layoutParams.leftMargin != left) {
            layoutParams.leftMargin = left
            needsUpdate = true
        }
        if (behavior.t && layoutParams.rightMargin != right) {
            layoutParams.rightMargin = right
            needsUpdate = true
        }
        if (behavior.u && layoutParams.topMargin != systemBarInsets.top) {
            layoutParams.topMargin = systemBarInsets.top
            needsUpdate = true
        }
        // layoutParams is reassigned only when a margin changed, since assigning it requests a new
        // layout.
        if (needsUpdate) {
            view.layoutParams = layoutParams
        }
        // Top padding is kept as is; only left, right and bottom can change.
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
        // Here flag decides whether the gesture bottom inset is copied into behavior.m.
        // behavior.P() runs when that happened or when behavior.o applied the bottom inset.
        val useGestureInsets = this.flag
        if (useGestureInsets) {
            behavior.m = gestureInsets.bottom
        }
        if (behavior.o || useGestureInsets) {
            behavior.P()
        }
        return windowInsets
    }

    /**
     * Only a type-3 holder prints specially: FALL_THROUGH when flag is set, otherwise value's
     * text, which is "null" for a null value.
     */
    override fun toString(): String {
        return when (type) {
            3 -> if (flag) "FALL_THROUGH" else value.toString()
            else -> super.toString()
        }
    }
}
