/*
 * Holds one frame of landmark points plus its timestamp, filled by Gson from the JSON keys named
 * in the annotations.
 */
package com.cydara.driver_assistant.model.entity.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Frame {

    @SerializedName("landmarks")
    public List<Landmark> landmarks;

    @SerializedName("timestamp")
    public Long timestamp;
}
