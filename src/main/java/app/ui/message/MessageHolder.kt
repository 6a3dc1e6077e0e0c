/*
 * Pairs a message text view with a mutable expanded flag that starts as false.
 */
package app.ui.message

import android.widget.TextView
import app.tracking.TrackingContext

class MessageHolder(trackingContext: TrackingContext, messageTextView: TextView) {

    val messageView: TextView = messageTextView
    var expanded: Boolean = false
}
