// Stand-in for an R8-merged ThreadFactory lambda of an ad SDK (the SDK is not served), under the obfuscated
// name app.di4.ServiceProvider id 12 uses for its scheduled executor. [selector] picked the lambda's
// branch in the merged class; here every selector makes plain worker threads.
package androidx.loader.content

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class f_2(private val selector: Int) : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(r: Runnable): Thread =
        Thread(r, "worker-$selector-${count.incrementAndGet()}")
}
