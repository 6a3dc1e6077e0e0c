/*
 * Topics provider whose request depends on mode. Mode 1 copies the caller's
 * shouldRecordObservation flag into the GetTopicsRequest. Any other mode uses the parent's default
 * request, which never calls setShouldRecordObservation.
 */
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager

/** Provide topics API for requesting topics. */
internal class ObservingTopicsProvider(topicsManager: TopicsManager, private val mode: Int) : TopicsProvider(topicsManager) {

    override fun createRequest(request: TopicsRequest): GetTopicsRequest {
        return when (mode) {
            1 -> {
                com.google.android.gms.common.api.a_2.x(com.google.android.gms.common.api.a_2.c())
                    .setShouldRecordObservation(request.shouldRecordObservation)
                    .build()
            }

            else -> super.createRequest(request)
        }
    }
}
