/*
 * JSON body posted to the events endpoint, each field under its matching key; frames carry
 * per-frame landmarks. Boxed fields left null are dropped by Gson's default settings.
 */
package com.cydara.driver_assistant.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Event {
    @SerializedName("id")
    public String id;

    @SerializedName("type")
    public String type;

    @SerializedName("source")
    public String source;

    @SerializedName("date")
    public String date;

    @SerializedName("location")
    public Location location;

    @SerializedName("velocity")
    public Float velocity;

    @SerializedName("fps")
    public Float fps;

    @SerializedName("brightness")
    public Float brightness;

    @SerializedName("traffic")
    public Float traffic;

    @SerializedName("format")
    public String format;

    @SerializedName("frames")
    public List<Frame> frames;
}
