/*
 * Gson request body for feedback, where all three strings are required.
 */
package com.cydara.driver_assistant.model.entity.api

import com.google.gson.annotations.SerializedName

data class FeedbackRequest(
    @SerializedName("title") var title: String,
    @SerializedName("email") var email: String,
    @SerializedName("body") var body: String
)
