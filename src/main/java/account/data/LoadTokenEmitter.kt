/*
 * Refreshes the token from the stored access token and emits the result's data; a null access
 * token throws NullPointerException.
 */
package account.data

import kotlinx.coroutines.flow.FlowCollector

internal class LoadTokenEmitter(
    private val service: AuthService
) {
    suspend operator fun invoke(emit: FlowCollector<Any?>) {
        emit.emit(
            service.tokenRefresher.refreshToken(service.authSettings.getAccessToken()!!).data
        )
    }
}
