/*
 * Zero-argument function object whose every call returns a new, empty LinkedHashMap. INSTANCE is a
 * shared instance built with arity 0.
 */
package httpclient.request

import app.common.callback.Function0
import kotlin.jvm.internal.o_2

class LinkedHashMapFactory(arity: Int) : o_2(arity), Function0<Any?> {
    override fun invoke(): Any {
        return LinkedHashMap<Any, Any>()
    }

    companion object {
        @JvmField
        val INSTANCE = LinkedHashMapFactory(0)
    }
}
