package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import com.applovin.impl.ga_2
import kotlinx.coroutines.suspendCancellableCoroutine

/** A wrapper for [TopicsManager] which supports suspend functions. */
internal abstract class TopicsProvider(private val mTopicsManager: TopicsManager) {

    /**
     * Returns [Topics] for the apps observed by the caller on the current device. By default it
     * doesn't record the apps that called this API as having an observation on the returned topics.
     */
    open suspend fun getTopics(request: TopicsRequest): Topics {
        return fetchTopics(this, request)
    }

    /**
     * Override this function to provide other params for [TopicsManager#getTopics].
     */
    open fun createRequest(request: TopicsRequest): GetTopicsRequest {
        return com.google.android.gms.common.api.a_2.x(com.google.android.gms.common.api.a_2.c()).build()
    }

    private suspend fun fetchTopics(topicsProvider: TopicsProvider, request: TopicsRequest): Topics {
        // The request comes from overridable createRequest, so subclasses decide its parameters.
        val topicsRequest = topicsProvider.createRequest(request)
        // Suspends until the callback resumes the continuation; cancelling the coroutine cancels
        // this wait.
        val response = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            topicsProvider.mTopicsManager.getTopics(topicsRequest, ga_2(2), k0.g_2(continuation))
        }
        val topics = ArrayList<Topic>()
        // Each platform topic is copied with taxonomy version, model version and id; an empty
        // response gives empty Topics.
        for (topic in response.topics) {
            topics.add(Topic(topic.taxonomyVersion, topic.modelVersion, topic.topicId))
        }
        return Topics(topics)
    }
}
