/*
 * Sets up five identically built buffer pools and copies a channel into a new one in pool-borrowed
 * chunks with progress callbacks. It also peels CancellationException wrappers off errors.
 */
package app.transfer

import az.b1_2
import io.ktor.utils.io.m_2
import io.ktor.utils.io.n_2
import io.ktor.utils.io.q_2
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import app.friend.j_2

@JvmField
val smallBufferPool = nx.a_2(9)

@JvmField
val mediumBufferPool = nx.a_2(9)

@JvmField
val largeBufferPool = nx.a_2(9)

@JvmField
val hugeBufferPool = nx.a_2(9)

@JvmField
val tinyBufferPool = nx.a_2(9)

// Copies this channel into a new one, reporting (bytes copied so far, limit or -1) after each chunk.
fun q_2.copyTo(
    context: CoroutineContext,
    limit: Long?,
    callback: suspend (Long, Long) -> Unit,
): n_2 = j_2.y(b1_2.b, context, true) {
    val pool = hv.b_2.a
    val buffer = pool.z()
    try {
        val dst = buffer as ByteArray
        val length = limit ?: -1L
        var total = 0L
        val source = this@copyTo as m_2
        while (!source.n()) {
            val size = source.s(dst, 0, dst.size)
            b.M(dst, size)
            total += size
            callback(total, length)
        }

        val cause = source.m()
        b.i(cause)

        // An empty, error-free source never enters the loop, so a single (0, limit or -1) report
        // is sent here.
        if (cause == null && total == 0L) {
            callback(total, length)
        }
    } finally {
        // The buffer returns to the pool even when reading or the callback throws.
        pool.G(buffer)
    }
}.c

fun unwrapCancellation(e: Throwable): Throwable {
    var cause = e
    // A CancellationException caused by an IOException yields the IOException. One with no cause,
    // or caused by itself, yields e unchanged.
    while (cause is CancellationException) {
        val origin = cause
        cause = cause.cause ?: return e
        if (cause == origin) {
            return e
        }
    }
    return cause ?: e
}
