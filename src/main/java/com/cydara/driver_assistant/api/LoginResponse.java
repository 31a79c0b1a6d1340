/*
 * Reply to auth/login; the access token inside tokens becomes the Bearer header.
 */
package com.cydara.driver_assistant.api;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @SerializedName("tokens")
    AuthTokens tokens;

    @SerializedName("user")
    User user;
}
