/*
 * Fetches update data from the controller's API client and emits its data field to the given
 * collector; a failed fetch throws to the caller.
 */
package account.data

import kotlinx.coroutines.flow.FlowCollector

internal class FetchAndEmit(
    private val owner: ApplicationStartupController
) {
    suspend operator fun invoke(emit: FlowCollector<Any?>) {
        emit.emit(
            owner.authorizationUpdateDataApiClient
                .fetchUpdateData().data
        )
    }
}
