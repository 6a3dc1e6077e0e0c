/*
 * Suspending block that collects the authorization controller's message flow, handing every
 * emission to a TargetFilterFlowCollector built with the view model and kind 0.
 */
package app.history.state

import account.data.AuthorizationController
import kotlinx.coroutines.CoroutineScope

internal class CollectHistoryFilterSuspend(
    val authorizationController: AuthorizationController,
    val viewModel: TargetFilterViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        authorizationController.messageFlow.collect(
            TargetFilterFlowCollector(viewModel, 0)
        )
    }
}
