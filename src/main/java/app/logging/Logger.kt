package app.logging

import android.util.Log

/** Debug log lines of the data layer, written to the Android log under the caller's tag. */
object Logger {
    fun log(message: String, tag: String) {
        Log.d(tag, message)
    }

    fun debug(message: String, tag: String) {
        Log.d(tag, message)
    }

    fun error(message: String, tag: String, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
    }
}
