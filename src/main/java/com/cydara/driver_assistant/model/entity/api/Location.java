/*
 * Two public doubles that Gson reads from and writes to the latitude and longitude keys.
 */
package com.cydara.driver_assistant.model.entity.api;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped coordinates of an event; primitive, so they default to 0.0.
 */
public class Location {

    @SerializedName("latitude")
    public double latitude;

    @SerializedName("longitude")
    public double longitude;
}
