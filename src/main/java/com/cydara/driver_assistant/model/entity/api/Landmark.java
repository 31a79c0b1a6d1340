/*
 * Holds one landmark's x, y and z coordinates and an integer i, each read by Gson from the JSON
 * key of the same name.
 */
package com.cydara.driver_assistant.model.entity.api;

import com.google.gson.annotations.SerializedName;

public class Landmark {

    @SerializedName("x")
    public Float x;

    @SerializedName("y")
    public Float y;

    @SerializedName("z")
    public Float z;

    @SerializedName("i")
    public Integer i;
}
