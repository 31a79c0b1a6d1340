/*
 * Creates PostEventUsecase objects for the dependency graph. On each get() it resolves an
 * ApiManager from the provider and passes it to the constructor.
 */
package com.cydara.driver_assistant.model.usecase;

import com.cydara.driver_assistant.model.api.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostEventUsecase_Factory implements Factory<PostEventUsecase> {
  private final Provider<ApiManager> apiManagerProvider;

  public PostEventUsecase_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public PostEventUsecase get() {
    // Unlike the view-model factories, the ApiManager is resolved here, when the use case is
    // created, not later.
    return newInstance(apiManagerProvider.get());
  }

  public static PostEventUsecase_Factory create(Provider<ApiManager> apiManagerProvider) {
    return new PostEventUsecase_Factory(apiManagerProvider);
  }

  /**
   * Static path for callers that already hold an ApiManager and need no provider.
   */
  public static PostEventUsecase newInstance(ApiManager apiManager) {
    return new PostEventUsecase(apiManager);
  }
}
