package app.background

import functions.Invokable
import java.util.function.Function
import yads.eu0
import yads.if1
import yads.jf1

/**
 * [Function] that passes its argument on together with [function]; [kind] selects the handler.
 */
class WrappedFunction(function: kotlin.jvm.internal.o_2, val kind: Int) : Function<Any?, Any?> {

    val function: Invokable = function as Invokable

    /**
     * Kind 0 uses eu0; any other kind needs function to also be an if1, or the cast throws.
     */
    override fun apply(t: Any?): Any? = when (kind) {
        0 -> eu0.a(function, t)
        else -> jf1.a(function as if1, t)
    }
}
