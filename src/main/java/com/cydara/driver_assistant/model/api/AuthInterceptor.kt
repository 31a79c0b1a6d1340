/*
 * OkHttp interceptor that retries an unauthorized call once, after fetching a bearer token it
 * keeps in memory.
 */
package com.cydara.driver_assistant.model.api

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Sends the stored access token; on a 401 logs in at auth/login (beside the request's endpoint,
 * with APIClient's credentials), keeps the new token and retries the request with it.
 */
class AuthInterceptor : Interceptor {

    /**
     * Kept only in this instance; it stays null until a login succeeds, so the first request goes
     * out without Authorization.
     */
    private var accessToken: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(withToken(chain.request()))
        if (response.code != 401) return response
        // The 401 reply is closed before the chain is used again, which releases it.
        response.close()

        val credentials = JsonObject().apply {
            addProperty("email", "fake@example.com")
            addProperty("password", "YOUR_PASSWORD")
        }
        // Resolved against the request URL, so a request to .../v1/events logs in at
        // .../v1/auth/login; !! throws if resolution yields null.
        val login = Request.Builder()
            .url(chain.request().url.resolve("auth/login")!!)
            .post(credentials.toString().toRequestBody("application/json; charset=UTF-8".toMediaType()))
            .build()
        chain.proceed(login).use {
            // A failed login aborts the original call with IOException; the token is then read
            // from tokens.access.token, and a missing key throws.
            if (!it.isSuccessful) throw IOException("Login failed: ${it.code}")
            accessToken = JsonParser.parseString(it.body!!.string()).asJsonObject
                .getAsJsonObject("tokens").getAsJsonObject("access").get("token").asString
        }
        // A second 401 here is returned as is, so each intercept logs in at most once.
        return chain.proceed(withToken(chain.request()))
    }

    private fun withToken(request: Request): Request {
        val token = accessToken ?: return request
        // header() replaces any Authorization header already on the request.
        return request.newBuilder().header("Authorization", "Bearer $token").build()
    }
}
