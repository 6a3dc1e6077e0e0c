package crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Hands the data layer's caught errors to Crashlytics. */
class CrashlyticsController(private val crashlytics: FirebaseCrashlytics) {
    fun recordException(throwable: Throwable) {
        crashlytics.recordException(throwable)
    }

    fun logException(throwable: Throwable) {
        crashlytics.recordException(throwable)
    }

    fun log(throwable: Throwable) {
        crashlytics.recordException(throwable)
    }

    fun report(throwable: Throwable) {
        crashlytics.recordException(throwable)
    }
}
