package com.cydara.driver_assistant.api;

import android.util.Log;

import com.cydara.driver_assistant.BuildConfig;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the backend Retrofit instance. Each call creates a new OkHttp client and replaces the
 * stored static instance.
 */
public class APIClient {
    private static Retrofit retrofit = null;
    /**
     * Used for both the connect and the read timeout, in seconds.
     */
    private static Long TIMEOUT_IN_SECONDS = 30L;
    public static Retrofit getClient() {

        // Add interceptor that logs request and response bodies in debug builds.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY logs full request and response bodies. DEBUG parses "false" here, so NONE applies.
        httpLoggingInterceptor.setLevel(BuildConfig.DEBUG
                ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE);

        // Build OkHttp client.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .authenticator(new Authenticator() {

                    // On an auth challenge, log in again and retry with the new access token.
                    @Override
                    public Request authenticate(Route route, Response response) throws IOException {
                        Log.d("OkHttpClient", "authenticate");
                        // A refused login gets no second login; its own response stands.
                        if (response.request().url().encodedPath().endsWith("/auth/login")) {
                            return null;
                        }

                        // Reads the static instance when the challenge arrives, not when the
                        // client is built.
                        APIInterface apiInterface = retrofit.create(APIInterface.class);
                        LoginRequest loginRequest= new LoginRequest();
                        loginRequest.email = "fake@example.com";
                        loginRequest.password = "YOUR_PASSWORD";
                        LoginResponse loginResponse = apiInterface.login(loginRequest).execute().body();
                        // An error status has no body: the challenged response is returned as it is.
                        if (loginResponse == null) {
                            return null;
                        }
                        Log.d("OkHttpClient", "access token received");

                        // Returning a request makes OkHttp retry it. header() replaces any earlier
                        // Authorization value instead of adding a second one.
                        return response.request().newBuilder()
                                .header("Authorization", "Bearer " + loginResponse.tokens.access.token)
                                .build();
                    }
                })
                .addInterceptor(httpLoggingInterceptor)
                .build();

        // Create REST adapter.
        return retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("driver_assistant.backend", "https://backend.example/v1/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

}
