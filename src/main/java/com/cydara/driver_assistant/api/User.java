/*
 * Gson model whose id and email are filled from the JSON keys named in SerializedName.
 */
package com.cydara.driver_assistant.api;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in account from the login response. Nothing shown reads it.
 */
public class User {
    @SerializedName("id")
    String id;

    @SerializedName("email")
    String email;
}
