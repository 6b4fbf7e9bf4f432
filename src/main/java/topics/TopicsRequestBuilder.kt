/*
 * Converts a TopicsRequest into the platform GetTopicsRequest for TopicsManagerBase.
 */
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager
import apicompat.TopicsApi

/**
 * Builds the platform [GetTopicsRequest]; kind 1 also passes on whether the
 * observation should be recorded.
 */
class TopicsRequestBuilder(manager: TopicsManager, @JvmField val kind: Int) : TopicsManagerBase(manager) {

    override fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        // Kind 1 builds through the TopicsApi builder so the observation flag carries over; any
        // other kind returns the base class's request.
        return when (kind) {
            1 -> {
                val builder =
                    TopicsApi.asRequestBuilder(TopicsApi.newRequestBuilder())
                        .setShouldRecordObservation(request.shouldRecordObservation)
                builder.build()
            }
            else -> super.buildRequest(request)
        }
    }
}
