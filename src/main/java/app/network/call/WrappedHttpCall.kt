/*
 * Wraps an existing instance of the same base type and substitutes two of its results: b returns
 * the stored request and c returns the stored content. Every other shown override passes straight
 * through to origin, so the wrapper changes only what b and c hand back.
 */
package app.network.call

import io.ktor.utils.io.q_2
import ku.c_2
import net.norvilor.l_2
import net.norvilor.s_2
import net.norvilor.t_2
import kotlin.coroutines.CoroutineContext

internal class WrappedHttpCall(

    /**
     * Вызов, возвращаемый из [b].
     */
    private val request: RequestInfo,

    /**
     * Содержимое, возвращаемое из [c].
     */
    private val content: q_2,

    /**
     * Исходный ответ, которому делегируются остальные члены.
     */
    private val origin: tu.b_2,

) : tu.b_2() {

    /**
     * Контекст корутин исходного ответа.
     */
    private val context = origin.coroutineContext

    /**
     * Returns the context read from origin once, when this wrapper was built, instead of reading
     * it again on each access.
     */
    override val coroutineContext: CoroutineContext
        get() = context

    override fun a(): l_2 {
        return origin.a()
    }

    override fun b(): c_2 {
        return request
    }

    override fun c(): q_2 {
        return content
    }

    override fun d(): av.b_2 {
        return origin.d()
    }

    override fun e(): av.b_2 {
        return origin.e()
    }

    override fun f(): t_2 {
        return origin.f()
    }

    override fun g(): s_2 {
        return origin.g()
    }
}
