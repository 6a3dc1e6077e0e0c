/*
 * Maps an integer id to one dependency each time it is invoked. Some ids fetch an instance from
 * the Koin application through AppUtils.getKoinApp().get with no qualifier and no parameters.
 * Others construct a new object on every call, such as executors, atomics, a main-looper Handler
 * and helper classes. A few return a named object as is. The companion holds ready-made providers
 * for ids 8 to 27, so callers can pass a Function0 around and resolve the value only when they
 * invoke it.
 */
package app.di4

import android.os.Looper
import android.os.PowerManager
import androidx.loader.content.f_2
import app.di6.AppContainer
import callbacks.CallbackFactory
import components.AndroidInfo
import components.AppLogger
import components.ApplicationConfig
import components.CacheStore
import components.ConnectivityHelper
import components.NetworkInfo2
import components.PreferencesHelper
import components.ReportSender
import components.SessionProvider
import components.TokenMapper
import components.UserDetailsContinuation
import components.UserMapper
import components.UserTypeContinuation
import components.VerificationConfig
import androidx.core.os.HandlerCompat
import app.common.view.AppUtils
import app.jobs.JobQueueManager
import app.jobs.JobRegistry
import app.util3.SdkHelper
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/** Creates or resolves the dependency selected by [providerId]. */
class ServiceProvider(private val providerId: Int) : Function0<Any> {
    override fun invoke(): Any {
        // Any id outside 0–28 falls through to the else branch and resolves JobQueueManager, the
        // same as id 1.
        return when (providerId) {
            // Ids 0 and 5 both resolve PowerManager, and ids 2 and 4 both resolve AppContainer, so
            // each pair returns whatever Koin holds for that type.
            0 -> AppUtils.getKoinApp().get(
                PowerManager::class, null, null
            )

            1 ->
                AppUtils.getKoinApp().get(
                    JobQueueManager::class, null, null
                )

            2 ->
                AppUtils.getKoinApp().get(
                    AppContainer::class, null, null
                )

            3 ->
                AppUtils.getKoinApp().get(
                    PowerManager.WakeLock::class, null, null
                )

            4 ->
                AppUtils.getKoinApp().get(
                    AppContainer::class, null, null
                )

            5 ->
                AppUtils.getKoinApp().get(
                    PowerManager::class, null, null
                )



            6 ->
                AppUtils.getKoinApp().get(
                    SdkHelper::class, null, null
                )

            7 ->
                CallbackFactory()

            8 ->
                ApplicationConfig


            9 ->
                UserDetailsContinuation

            10 ->
                TokenMapper

            11 ->
                UserTypeContinuation


            // Creates a new executor on each call, with two core threads and the thread factory
            // from f_2(3); prestartAllCoreThreads starts both threads now instead of on the first
            // submitted task.
            12 -> ScheduledThreadPoolExecutor(2, f_2(3)).apply { prestartAllCoreThreads() }

            // Core and maximum size are both 4, so the 10-second keep-alive never trims threads
            // unless core timeout is enabled. The PriorityBlockingQueue is unbounded and has no
            // comparator, so every queued Runnable must be Comparable, or the offer throws
            // ClassCastException.
            13 -> ThreadPoolExecutor(4, 4, 10L, TimeUnit.SECONDS, PriorityBlockingQueue<Runnable>()).apply {
                prestartAllCoreThreads()
            }

            // Ids 14 and 15 each build a fresh reference holding null, so two consumers never
            // share one through this provider.
            14 -> AtomicReference<Any?>(null)
            15 -> AtomicReference<Any?>(null)
            16 -> AtomicInteger()
            17 -> AndroidInfo
            18 -> NetworkInfo2()
            // createAsync gives a Handler whose messages are asynchronous, so synchronization
            // barriers on the main looper do not hold them back.
            19 -> HandlerCompat.createAsync(Looper.getMainLooper())

            20 -> UserMapper()

            21 -> ConnectivityHelper()
            22 -> VerificationConfig()
            23 -> AppLogger()

            24 -> SessionProvider()
            25 -> ReportSender()
            26 -> CacheStore()
            27 -> PreferencesHelper()
            28 ->
                AppUtils.getKoinApp().get(
                    JobRegistry::class, null, null
                )


            else ->
                AppUtils.getKoinApp().get(
                    JobQueueManager::class, null, null
                )
        }
    }

    companion object {


        /**
         * These are cached provider objects, not cached values: invoking one still runs the when
         * each time, so constructing ids yield a new instance per call.
         */
        val applicationConfigProvider = ServiceProvider(8)

        val userDetailsContinuationProvider = ServiceProvider(9)

        val tokenMapperProvider = ServiceProvider(10)

        val userTypeContinuationProvider = ServiceProvider(11)


        val scheduledExecutorProvider = ServiceProvider(12)
        val threadPoolExecutorProvider = ServiceProvider(13)
        val atomicReferenceProvider = ServiceProvider(14)
        val nullableReferenceProvider = ServiceProvider(15)
        val atomicIntegerProvider = ServiceProvider(16)

        val androidInfoProvider = ServiceProvider(17)

        val networkInfoProvider = ServiceProvider(18)

        /** Handler on the main looper. */
        val mainHandlerProvider = ServiceProvider(19)

        val userMapperProvider = ServiceProvider(20)
        val connectivityHelperProvider = ServiceProvider(21)

        val verificationConfigProvider = ServiceProvider(22)

        val appLoggerProvider = ServiceProvider(23)

        val sessionProviderProvider = ServiceProvider(24)

        val reportSenderProvider = ServiceProvider(25)

        val cacheStoreProvider = ServiceProvider(26)

        val preferencesHelperProvider = ServiceProvider(27)
    }
}
