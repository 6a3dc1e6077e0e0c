/*
 * Collects the handler's account-access events into a kind-1 FlagSink, so each event starts the
 * controller's background jobs.
 */
package account.data

import galnolia.ApiRequestHandler
import kotlinx.coroutines.CoroutineScope

internal class CollectSecondaryFlow(
    private val source: ApiRequestHandler,
    private val sink: ApplicationStartupController
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        source.accountAccessEvents.collect(
            FlagSink(sink, 1)
        )
    }
}
