/*
 * Suspends while collecting the service's token state into a kind-0 FlagSink, which passes every
 * value to the startup controller.
 */
package account.data

import account.data.AuthorizationController as AuthService
import kotlinx.coroutines.CoroutineScope

internal class CollectPrimaryFlow(
    private val service: AuthService,
    private val sink: ApplicationStartupController
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        service.tokenStateFlow.collect(
            FlagSink(sink, 0)
        )
    }
}
