/*
 * One timestamped frame of an Event, holding its list of landmarks.
 */
package com.cydara.driver_assistant.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Frame {
    @SerializedName("timestamp")
    public Long timestamp;

    @SerializedName("landmarks")
    public List<Landmark> landmarks;
}
