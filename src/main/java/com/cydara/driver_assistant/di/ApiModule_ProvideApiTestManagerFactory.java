package com.cydara.driver_assistant.di;

import com.cydara.driver_assistant.model.api.ApiManager;
import com.cydara.driver_assistant.model.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies an ApiManager from the module's provideApiTestManager. Each get() fetches an ApiService
 * from its provider, so the service is resolved at call time, not at construction.
 */
public final class ApiModule_ProvideApiTestManagerFactory implements Factory<ApiManager> {
  private final ApiModule module;

  private final Provider<ApiService> apiServiceProvider;

  public ApiModule_ProvideApiTestManagerFactory(ApiModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ApiManager get() {
    return provideApiTestManager(module, apiServiceProvider.get());
  }

  public static ApiModule_ProvideApiTestManagerFactory create(ApiModule module,
      Provider<ApiService> apiServiceProvider) {
    return new ApiModule_ProvideApiTestManagerFactory(module, apiServiceProvider);
  }

  /**
   * If the module method returns null, this throws NullPointerException, so no caller ever
   * receives a null ApiManager.
   */
  public static ApiManager provideApiTestManager(ApiModule instance, ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiTestManager(apiService));
  }
}
