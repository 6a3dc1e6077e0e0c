/*
 * Receives the activity's auth outcome as an InternalResult: Success with code, state and device
 * id, Failed with a message and an optional throwable, or Canceled. onResult ignores it.
 */
package com.vk.id.webauth.internal

internal object WebAuthBridge {

    /**
     * Receives the auth result reported by the activity.
     */
    fun onResult(result: InternalResult) {
    }

    sealed class InternalResult {
        data class Success(
            val code: String,
            val state: String,
            val deviceId: String,
        ) : InternalResult()

        data class Failed(
            val message: String,
            val error: Throwable? = null,
        ) : InternalResult()

        data class Canceled(val message: String) : InternalResult()
    }
}
