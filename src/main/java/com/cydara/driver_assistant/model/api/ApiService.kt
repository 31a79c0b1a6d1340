/*
 * Declares two suspend POST calls whose bodies go through the Retrofit converter. Each returns
 * Response<Unit>, so a non-2xx reply arrives as a value rather than an exception.
 */
package com.cydara.driver_assistant.model.api

import com.cydara.driver_assistant.model.entity.api.EventRequest
import com.cydara.driver_assistant.model.entity.api.FeedbackRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Backend endpoints; paths resolve against the base URL ending in v1/, as in APIInterface.
 */
interface ApiService {

    @POST("events")
    suspend fun postEvent(@Body request: EventRequest): Response<Unit>

    @POST("feedback")
    suspend fun sendFeedback(@Body request: FeedbackRequest): Response<Unit>
}
