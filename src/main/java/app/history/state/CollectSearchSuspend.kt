/*
 * Suspending block that collects the authorization controller's result flow, handing every
 * emission to a TargetFilterFlowCollector built with the view model and kind 1.
 */
package app.history.state

import account.data.AuthorizationController
import kotlinx.coroutines.CoroutineScope

internal class CollectSearchSuspend(
    val authorizationController: AuthorizationController,
    val viewModel: TargetFilterViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        authorizationController.resultFlow.collect(
            TargetFilterFlowCollector(viewModel, 1)
        )
    }
}
