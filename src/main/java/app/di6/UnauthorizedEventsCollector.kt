package app.di6

import app.logging.Logger
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives the message of every `Unauthorized` answer. The authorization controller renews the
 * session on the same events; this collector only logs them.
 */
object UnauthorizedEventsCollector : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        Logger.log("UNAUTHORIZED: ${value.orEmpty()}", UnauthorizedEventsCollector::class.simpleName!!)
    }
}
