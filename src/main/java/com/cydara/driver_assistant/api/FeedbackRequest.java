/*
 * Body posted to the feedback endpoint: the sender's email, a title and the message body.
 */
package com.cydara.driver_assistant.api;

import com.google.gson.annotations.SerializedName;

public class FeedbackRequest {
    @SerializedName("email")
    public String email;

    @SerializedName("title")
    public String title;

    @SerializedName("body")
    public String body;
}
