/*
 * Posts an event through the injected ApiManager; the Response becomes a successful Result, and
 * anything the call throws becomes a failed one.
 */
package com.cydara.driver_assistant.model.usecase

import com.cydara.driver_assistant.model.api.ApiManager
import com.cydara.driver_assistant.model.entity.api.EventRequest
import javax.inject.Inject
import retrofit2.Response

class PostEventUsecase @Inject constructor(private val apiManager: ApiManager) {

    suspend fun perform(request: EventRequest): Result<Response<Unit>> =
        runCatching { apiManager.postEvent(request) }
}
