package app.dialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ru.notifications.vk.R

/**
 * The button of a server dialog that carries an action link (MainActivity.showActionDialog, button
 * "update"): opens the link, and, like the link action of app.history.DeferredAction, closes the
 * activity afterwards whether or not the link opened.
 */
fun handleDialogAction(activity: Activity, action: String) {
    try {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action)))
    } catch (ex: ActivityNotFoundException) {
        Toast.makeText(activity, R.string.error_activity_not_found, Toast.LENGTH_LONG).show()
        FirebaseCrashlytics.getInstance().recordException(ex)
    } catch (ex: Throwable) {
        Toast.makeText(activity, R.string.error_unknown, Toast.LENGTH_LONG).show()
        FirebaseCrashlytics.getInstance().recordException(ex)
    }
    activity.finish()
}
