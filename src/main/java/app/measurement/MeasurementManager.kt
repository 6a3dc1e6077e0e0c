/*
 * Defines the measurement calls as ListenableFuture-returning operations, with obtain as the only
 * factory. obtain reads the AdServices version only on SDK 30 or higher, treating older devices as
 * version 0. It returns a MeasurementManagerImpl wrapping a MeasurementService only when that
 * version is at least 5.
 */
package app.measurement

import adservices.MeasurementService
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.InputEvent
import app.concurrent.ListenableFuture
import sdkinfo.AdServicesVersion

public abstract class MeasurementManager internal constructor(){
    abstract fun getMeasurementApiStatus(): ListenableFuture<Int>
    abstract fun registerSource(attributionSource: Uri, inputEvent: InputEvent?): ListenableFuture<Unit?>
    abstract fun registerTrigger(trigger: Uri): ListenableFuture<Unit?>

    companion object {
        @JvmStatic
        fun obtain(context: Context): MeasurementManagerImpl? {
            val sdkInt = Build.VERSION.SDK_INT
            Log.d("MeasurementManager",
                "AdServicesInfo.version=${if (sdkInt >= 30) AdServicesVersion.version() else 0}")
            // The measurement service needs AdServices version 5 or later
            return if ((if (sdkInt >= 30) AdServicesVersion.version() else 0) >= 5) {
                MeasurementService(context)
            } else {
                // A null here skips the let, so callers get null and must check it before use.
                null
            }?.let { MeasurementManagerImpl(it) }
        }
    }
}
