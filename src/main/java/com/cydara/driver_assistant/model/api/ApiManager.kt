/*
 * Thin pass-through to ApiService that returns Retrofit's Response unchanged, so callers must
 * check the status code themselves.
 */
package com.cydara.driver_assistant.model.api

import com.cydara.driver_assistant.model.entity.api.EventRequest
import com.cydara.driver_assistant.model.entity.api.FeedbackRequest

class ApiManager(private val apiService: ApiService) {

    suspend fun postEvent(request: EventRequest) = apiService.postEvent(request)

    suspend fun sendFeedback(request: FeedbackRequest) = apiService.sendFeedback(request)
}
