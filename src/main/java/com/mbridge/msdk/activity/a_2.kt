/*
 * Static helpers that join a prefix, text, throwable or value into a StringBuilder and pass the
 * result to q0_2 or ei_2. The same companion also holds small hash, substring, map and parcel
 * steps. Every method is marked @JvmStatic, so Java code calls them on a_2 directly. None keeps
 * state of its own; each works on its arguments and on what it reaches through c_2.n().
 */
package com.mbridge.msdk.activity

import android.os.Parcel
import android.widget.RelativeLayout
import com.mbridge.msdk.foundation.controller.c_2
import com.mbridge.msdk.foundation.same.report.l_2
import com.mbridge.msdk.foundation.tools.q0_2
import com.mbridge.msdk.foundation.tools.v0
import com.mbridge.msdk.setting.h
import com.my.target.ei_2
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate as HistoryDate
import org.koin.core.instance.InstanceFactory
import java.time.LocalDate
import java.util.Collections as DesugarCollections
import java.io.File
import kotlinx.serialization.descriptors.SerialDescriptor as g_2
import kotlinx.serialization.encoding.CompositeEncoder as b_2

// Shared string building and logging helpers.
abstract class a_2 {
    companion object {
        /**
         * Appends the throwable's message to the caller's builder, so the text passed on with the
         * tag is whatever the builder already held plus that message. A null message appends the
         * text null.
         */
        @JvmStatic
        fun A(e: Throwable, builder: StringBuilder, tag: String?) {
            builder.append(e.message)
            q0_2.a(tag, builder.toString())
        }

        /**
         * A null descriptorName is looked up in the descriptor as the empty string.
         */
        @JvmStatic
        fun B(
            encoder: b_2,
            encoderName: String?,
            descriptor: g_2,
            descriptorName: String?,
            elementDescriptor: g_2,
        ): Boolean {
            // Whether the element named descriptorName is written when it holds its default.
            return encoder.shouldEncodeElementDefault(descriptor, descriptor.getElementIndex(descriptorName ?: ""))
        }

        @JvmStatic
        fun C(prefix: String, text: String?, tag: String?) {
            q0_2.a(tag, StringBuilder(prefix).append(text).toString())
        }

        @JvmStatic
        fun a(value: Float): Int {
            return v0.a(c_2.n().d(), value)
        }

        /**
         * A hash-combining step: with hashCode 7, offset 3 and multiplier 31, the result is (7 +
         * 3) * 31 = 310. Int overflow wraps silently.
         */
        @JvmStatic
        fun b(model: SexModel, offset: Int, multiplier: Int): Int {
            return (model.hashCode() + offset) * multiplier
        }

        /**
         * The same step as b, applied to the date's hashCode.
         */
        @JvmStatic
        fun c(date: LocalDate, offset: Int, multiplier: Int): Int {
            return (date.hashCode() + offset) * multiplier
        }

        @JvmStatic
        fun d(): com.mbridge.msdk.foundation.same.image.b_2 {
            return com.mbridge.msdk.foundation.same.image.b_2.a(c_2.n().d())
        }

        @JvmStatic
        fun e(key: String?): l_2 {
            return l_2.b_2(key).a()
        }

        @JvmStatic
        fun f(settings: h): com.mbridge.msdk.setting.g_2 {
            return settings.d(c_2.n().b())
        }

        /**
         * Keeps text from start up to endTrim characters before its end. For abcdef with start 1
         * and endTrim 2 this gives bcd. It throws StringIndexOutOfBoundsException when start lies
         * past that end.
         */
        @JvmStatic
        fun g(endTrim: Int, start: Int, text: String): String {
            return text.substring(start, text.length - endTrim)
        }

        /**
         * A null file appends null; otherwise File.toString supplies its path.
         */
        @JvmStatic
        fun h(file: File?, prefix: String): String {
            return StringBuilder(prefix).append(file).toString()
        }

        @JvmStatic
        fun i(prefix: String, first: String?, second: String?): String {
            return StringBuilder(prefix).append(first).append(second).toString()
        }

        @JvmStatic
        fun j(builder: StringBuilder, value: Float, suffix: Char): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun k(number: Int, prefix: String, first: String?, second: String?, third: String?): StringBuilder {
            return StringBuilder(prefix).append(number).append(first).append(second).append(third)
        }

        @JvmStatic
        fun l(prefix: String, first: String?, second: String?): StringBuilder {
            return StringBuilder(prefix).append(first).append(second)
        }

        /**
         * Hands target and the throwable's message to component.a, then returns a new builder
         * holding only prefix, without the message.
         */
        @JvmStatic
        fun m(
            e: Throwable,
            component: com.mbridge.msdk.video.bt.component.a_2,
            target: Any?,
            prefix: String,
        ): StringBuilder {
            component.a(target, e.message)
            return StringBuilder(prefix)
        }

        /**
         * A map with one entry; a null type is a valid HashMap key.
         */
        @JvmStatic
        fun n(type: Class<*>?, factory: InstanceFactory<*>?): HashMap<Class<*>?, InstanceFactory<*>?> {
            val map = HashMap<Class<*>?, InstanceFactory<*>?>()
            map.put(type, factory)
            return map
        }

        @JvmStatic
        fun o(map: HashMap<*, *>): Map<Any?, Any?> {
            // The map is copied first, so later changes to the argument don't show through.
            // Writing to the result throws UnsupportedOperationException.
            return DesugarCollections.unmodifiableMap(HashMap<Any?, Any?>(map))
        }

        @JvmStatic
        fun p(parceler: LocalDateParceler, date: HistoryDate?, parcel: Parcel) {
            // A null date is written as the text null, since toString on a null receiver returns
            // that.
            parcel.writeString(date.toString())
        }

        @JvmStatic
        fun q(e: Exception, builder: StringBuilder, tag: String?) {
            builder.append(e.message)
            q0_2.b(tag, builder.toString())
        }

        @JvmStatic
        fun r(text: String, start: Int, params: RelativeLayout.LayoutParams, verb: Int) {
            // The subject id is the hashCode of text from index start onward; for example, start 1
            // on abc hashes bc. A start past the length throws.
            params.addRule(verb, text.substring(start).hashCode())
        }

        @JvmStatic
        fun s(prefix: String, text: String?) {
            ei_2.a(StringBuilder(prefix).append(text).toString())
        }

        @JvmStatic
        fun t(prefix: String, text: String?, tag: String?) {
            q0_2.b(tag, StringBuilder(prefix).append(text).toString())
        }

        /**
         * Appends the throwable itself, so its toString (class name and message) is passed, unlike
         * A and q, which take only the message. A null throwable gives null.
         */
        @JvmStatic
        fun u(prefix: String, tag: String?, e: Throwable?) {
            q0_2.b(tag, StringBuilder(prefix).append(e).toString())
        }

        @JvmStatic
        fun v(prefix: String, e: Throwable?) {
            ei_2.b(StringBuilder(prefix).append(e).toString())
        }

        /**
         * w, x and y differ only in where the model or date falls among the appended strings, and
         * each null appends the text null.
         */
        @JvmStatic
        fun w(builder: StringBuilder, model: SexModel?, first: String?, second: String?, third: String?) {
            builder.append(model)
            builder.append(first)
            builder.append(second)
            builder.append(third)
        }

        @JvmStatic
        fun x(builder: StringBuilder, first: String?, second: String?, date: HistoryDate?, third: String?) {
            builder.append(first)
            builder.append(second)
            builder.append(date)
            builder.append(third)
        }

        @JvmStatic
        fun y(builder: StringBuilder, date: HistoryDate?, first: String?, second: String?, third: String?) {
            builder.append(date)
            builder.append(first)
            builder.append(second)
            builder.append(third)
        }

        /**
         * Works like A, but the text goes to ei_2.a and no tag is passed.
         */
        @JvmStatic
        fun z(e: Throwable, builder: StringBuilder) {
            builder.append(e.message)
            ei_2.a(builder.toString())
        }
    }
}
