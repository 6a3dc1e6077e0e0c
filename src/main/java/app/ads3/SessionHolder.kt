/*
 * Holds a Context with mutable session state that starts at 1 with a null label.
 */
package app.ads3

import android.content.Context

class SessionHolder(val context: Context) {
    val tag: String = SessionHolder::class.java.simpleName
    var state: Int = 1
    var label: String? = null
}
