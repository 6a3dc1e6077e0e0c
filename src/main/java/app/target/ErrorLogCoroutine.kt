package app.target

import android.util.Log
import app.collect.LogEvent

class ErrorLogCoroutine(
    private val handler: TargetListGetHandler,
) : suspend (Throwable) -> Unit {

    /**
     * Records at Log.ERROR under TargetListGetHandler's name. The second line reads "null" when
     * the throwable has no message.
     */
    override suspend fun invoke(value: Throwable) {
        handler.crashlyticsController.record(
            LogEvent(
                "${TargetListGetHandler::class.simpleName}\n${value.message}",
                value,
                Log.ERROR,
            )
        )
    }

}
