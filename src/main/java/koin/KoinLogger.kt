/*
 * Sends Koin log messages to Android's Log under the tag "[Koin]" and picks the Log method from
 * the message level. A kind of 0 discards every message.
 */
package koin

import android.util.Log
import com.bumptech.glide.d_2

class KoinLogger(val kind: Int) : d_2(5) {
    override fun i(level: Level, msg: String) {
        when (kind) {
            // kind 0 drops every message
            0 -> return
            else -> when (level) {
                // Any level other than the four named here also goes to Log.e.
                Level.DEBUG -> Log.d("[Koin]", msg)
                Level.INFO -> Log.i("[Koin]", msg)
                Level.WARNING -> Log.w("[Koin]", msg)
                Level.ERROR -> Log.e("[Koin]", msg)
                else -> Log.e("[Koin]", msg)
            }
        }
    }
}
