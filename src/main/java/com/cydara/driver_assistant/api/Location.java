/*
 * Primitive doubles, so unlike Event's boxed fields they are always serialized, as 0.0 when unset.
 */
package com.cydara.driver_assistant.api;

import com.google.gson.annotations.SerializedName;

public class Location {
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;
}
