/*
 * Sends one registration request for the given notification token and emits the response's data,
 * possibly null, to the collector.
 */
package account.data

import api.model.NotificationTokenRegistrationApiModel
import api.model.NotificationTokenRegistrationParametersApiModel
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationTokenRegistrationFlow(
    private val controller: AuthorizationDataFetchContinuation,
    private val notificationToken: String
) {

    suspend fun collect(collector: FlowCollector<NotificationTokenRegistrationApiModel?>) {
        val response = controller.notificationTokenRegistrationApiClient.register(
            NotificationTokenRegistrationParametersApiModel("f", notificationToken)
        ).data

        collector.emit(response)
    }
}
