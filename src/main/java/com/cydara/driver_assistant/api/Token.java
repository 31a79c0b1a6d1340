/*
 * A token string with its expiry, kept as unparsed text.
 */
package com.cydara.driver_assistant.api;

import com.google.gson.annotations.SerializedName;

public class Token {
    @SerializedName("expires")
    String expires;

    @SerializedName("token")
    String token;

}
