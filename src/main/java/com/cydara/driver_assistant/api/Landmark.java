/*
 * A point in an Event frame: index i and x, y, z coordinates under single-letter keys.
 */
package com.cydara.driver_assistant.api;

import com.google.gson.annotations.SerializedName;

public class Landmark {
    @SerializedName("i")
    public Integer i;

    @SerializedName("x")
    public Float x;

    @SerializedName("y")
    public Float y;

    @SerializedName("z")
    public Float z;
}
