/*
 * Credentials sent to auth/login; the package-private fields are set from within the api package.
 */
package com.cydara.driver_assistant.api;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {
    @SerializedName("email")
    String email;

    @SerializedName("password")
    String password;
}
