/*
 * Dagger module that builds the network stack as a chain. An OkHttp client with logging, 30-second
 * timeouts and an AuthInterceptor is passed to Retrofit along with a Gson converter. Retrofit then
 * implements ApiService, and ApiManager wraps that service. No provider is scoped, so Dagger
 * creates a new instance for every injection.
 */
package com.cydara.driver_assistant.di

import com.cydara.driver_assistant.model.api.ApiManager
import com.cydara.driver_assistant.model.api.ApiService
import com.cydara.driver_assistant.model.api.AuthInterceptor
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class ApiModule {

    @Provides
    fun provideOkHttpClient(): OkHttpClient {
        val logging = HttpLoggingInterceptor()
            .apply { level = HttpLoggingInterceptor.Level.BODY }
        // Logging is added before AuthInterceptor, so it logs each request as it was before
        // AuthInterceptor handled it.
        return OkHttpClient.Builder()
            .addInterceptor(logging)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(AuthInterceptor())
            .build()
    }

    @Provides
    fun provideConverterFactory(): GsonConverterFactory {
        return GsonConverterFactory.create()
    }

    @Provides
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): Retrofit {
        // A JVM system property can override the base URL, and Retrofit requires that URL to end
        // with a slash.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("driver_assistant.backend", "https://api.backend.example/v1/"))
            .client(okHttpClient)
            .addConverterFactory(gsonConverterFactory)
            .build()
    }

    @Provides
    fun provideApiService(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }

    @Provides
    fun provideApiManager(
        apiService: ApiService
    ): ApiManager {
        return ApiManager(apiService)
    }

}
