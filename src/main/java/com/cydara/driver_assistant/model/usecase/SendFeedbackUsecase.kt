/*
 * Sends feedback through ApiManager, returning the Response as a success and any exception thrown
 * by the call as a failed Result instead of rethrowing it.
 */
package com.cydara.driver_assistant.model.usecase

import com.cydara.driver_assistant.model.api.ApiManager
import com.cydara.driver_assistant.model.entity.api.FeedbackRequest
import javax.inject.Inject
import retrofit2.Response

class SendFeedbackUsecase @Inject constructor(private val apiManager: ApiManager) {

    suspend fun perform(request: FeedbackRequest): Result<Response<Unit>> =
        runCatching { apiManager.sendFeedback(request) }
}
