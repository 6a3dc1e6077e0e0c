/*
 * Initializes the default FirebaseApp with options read from the context.
 */
package setup

import android.content.Context
import com.google.firebase.FirebaseApp

object FirebaseSetup {
    fun initialize(context: Context) {
        FirebaseApp.initializeApp(context)
    }
}
