/*
 * Dagger binding for ApiManager, the last step in the chain OkHttpClient → Retrofit → ApiService →
 * ApiManager formed by the ApiModule factories.
 */
package com.cydara.driver_assistant.di;

import com.cydara.driver_assistant.model.api.ApiManager;
import com.cydara.driver_assistant.model.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies an ApiManager from the module's provideApiManager. Each get() fetches an ApiService
 * from its provider, so the service is resolved at call time, not at construction.
 */
public final class ApiModule_ProvideApiManagerFactory implements Factory<ApiManager> {
  /**
   * Receiver of provideApiManager; this one module instance serves every get().
   */
  private final ApiModule module;

  private final Provider<ApiService> apiServiceProvider;

  public ApiModule_ProvideApiManagerFactory(ApiModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ApiManager get() {
    // Nothing is cached here: every call runs the module method again with a service fetched just
    // now.
    return provideApiManager(module, apiServiceProvider.get());
  }

  /**
   * Equivalent to the constructor; neither argument is checked for null at this point.
   */
  public static ApiModule_ProvideApiManagerFactory create(ApiModule module,
      Provider<ApiService> apiServiceProvider) {
    return new ApiModule_ProvideApiManagerFactory(module, apiServiceProvider);
  }

  /**
   * If the module method returns null, this throws NullPointerException, so no caller ever
   * receives a null ApiManager.
   */
  public static ApiManager provideApiManager(ApiModule instance, ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiManager(apiService));
  }
}
