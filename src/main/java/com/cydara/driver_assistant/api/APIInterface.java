/*
 * Retrofit endpoints whose relative paths resolve against the client's base URL; only login
 * returns a parsed body.
 */
package com.cydara.driver_assistant.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

//rest api interface
public interface APIInterface {
    @POST("auth/login")
    Call<LoginResponse> login(@Body LoginRequest body);

    @POST("events")
    Call<Void> postEvents(@Body Event body);

    @POST("feedback")
    Call<Void> feedback(@Body FeedbackRequest body);
}
