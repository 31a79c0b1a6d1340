/*
 * Gson request body describing one recorded event and its frames; every field is nullable and
 * defaults to null, so callers can fill in any subset before serialising.
 */
package com.cydara.driver_assistant.model.entity.api

import com.google.gson.annotations.SerializedName

/**
 * Serialised keys match the property names one for one.
 */
data class EventRequest(
    @SerializedName("id") var id: String? = null,
    @SerializedName("format") var format: String? = null,
    @SerializedName("source") var source: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("fps") var fps: Float? = null,
    @SerializedName("date") var date: String? = null,
    @SerializedName("location") var location: Location? = null,
    @SerializedName("velocity") var velocity: Float? = null,
    @SerializedName("brightness") var brightness: Float? = null,
    @SerializedName("traffic") var traffic: Float? = null,
    @SerializedName("frames") var frames: List<Frame>? = null
)
