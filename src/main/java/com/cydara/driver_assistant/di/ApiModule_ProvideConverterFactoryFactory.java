/*
 * Supplies a GsonConverterFactory from an ApiModule to Dagger: get forwards to the static
 * provideConverterFactory, which calls the module method and throws if it returns null.
 */
package com.cydara.driver_assistant.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiModule_ProvideConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final ApiModule module;

  public ApiModule_ProvideConverterFactoryFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public GsonConverterFactory get() {
    return provideConverterFactory(module);
  }

  public static ApiModule_ProvideConverterFactoryFactory create(ApiModule module) {
    return new ApiModule_ProvideConverterFactoryFactory(module);
  }

  /**
   * Static, so code that already holds a module can get the value without building this factory.
   */
  public static GsonConverterFactory provideConverterFactory(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConverterFactory());
  }
}
