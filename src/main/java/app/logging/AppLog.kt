package app.logging

import android.util.Log
import kotlin.reflect.KClass

/** Error log lines of the data layer, written to the Android log under the owner's class name. */
object AppLog {
    fun error(owner: KClass<*>, message: String, throwable: Throwable) {
        Log.e(owner.simpleName, message, throwable)
    }
}
