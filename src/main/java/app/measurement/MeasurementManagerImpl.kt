/*
 * Implements the measurement calls by running each service request in a coroutine scope built on
 * UserFetchContinuation.dispatcher. The Job returned by launch goes to f_2.e, and its result is
 * returned as the future. Each call builds its own scope, so no scope or cancellation is shared
 * between calls. The service given to the constructor is the only state and serves every request.
 */
package app.measurement

import adservices.DeletionRequest
import adservices.MeasurementService
import adservices.WebSourceRequest
import adservices.WebTriggerRequest
import android.net.Uri
import android.view.InputEvent
import app.concurrent.ListenableFuture
import com.bumptech.glide.f_2
import coroutines.UserFetchContinuation
import coroutines.createScope
import coroutines.launch

public class MeasurementManagerImpl internal constructor(
    private val mService: MeasurementService
) : MeasurementManager() {
    override fun getMeasurementApiStatus(): ListenableFuture<Int> {
        return f_2.e(createScope(
            UserFetchContinuation.dispatcher
        ).launch {
            // The service's status value becomes the value of the returned future.
            return@launch mService.getMeasurementApiStatus()
        })
    }

    override fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?
    ): ListenableFuture<Unit?> {
        return f_2.e(createScope(
            UserFetchContinuation.dispatcher
        ).launch {
            // The source Uri and optional input event go to the service unchanged.
            mService.registerSource(attributionSource, inputEvent)
        })
    }

    override fun registerTrigger(trigger: Uri): ListenableFuture<Unit?> {
        return f_2.e(createScope(
            UserFetchContinuation.dispatcher
        ).launch {
            // The trigger Uri goes to the service unchanged.
            mService.registerTrigger(trigger)
        })
    }

    public fun deleteRegistrations(deletionRequest: DeletionRequest): ListenableFuture<Unit?> {
        throw NullPointerException()
    }

    public fun registerWebSource(request: WebSourceRequest): ListenableFuture<Unit?> {
        throw NullPointerException()
    }

    public fun registerWebTrigger(request: WebTriggerRequest): ListenableFuture<Unit?> {
        throw NullPointerException()
    }
}
