/*
 * Checks whether packages are installed and starts activities only when something can handle them.
 * isAnyPackageInstalled walks the keys of the lazily built map in packageNames and asks the
 * PackageManager about each one. On API 33 and newer it uses the flags-object overload, and the
 * int overload before that. launchIfResolvable queries for matching activities the same way before
 * calling startActivity. Both methods turn failures into false instead of throwing.
 */
package app.packages

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import app.reducers.ModelFactory as Initializer

object AppLauncher {
    /**
     * NONE mode does no synchronization, so concurrent first reads may each run the initializer.
     * Only the map's keys are used, as package names.
     */
    val packageNames: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, Initializer(16))

    fun isAnyPackageInstalled(context: Application): Boolean {
        try {
            // A value that is not a HashMap, or a key that is not a String, throws
            // ClassCastException, which the outer catch turns into false.
            for (packageName in packageNames.value as HashMap<*, *>) {
                val key = packageName.key as String
                val packageManager = context.packageManager
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        packageManager.getPackageInfo(
                            key,
                            PackageManager.PackageInfoFlags.of(PackageManager.GET_ACTIVITIES.toLong())
                        )
                    } else {
                        packageManager.getPackageInfo(
                            key,
                            PackageManager.GET_ACTIVITIES
                        )
                    }
                    // The first package found ends the search; an empty map falls through to
                    // false.
                    return true
                } catch (e: PackageManager.NameNotFoundException) {
                    // not installed, try the next package
                }
            }
        } catch (e: Exception) {
            // treat any failure as "nothing installed"
        }
        return false
    }

    fun launchIfResolvable(context: Context, intent: Intent): Boolean {
        return runCatching {
            val resolved = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.queryIntentActivities(
                    intent,
                    PackageManager.ResolveInfoFlags.of(0x00010000L)
                )
            } else {
                context.packageManager.queryIntentActivities(intent, 0x00010000)
            }
            if (resolved.isNotEmpty()) {
                context.startActivity(intent)
                true
            } else {
                false
            }
        }.getOrElse { false }
    }
}
