/*
 * Creates SendFeedbackUsecase objects for the dependency graph. Every get() resolves an ApiManager
 * from the provider and passes it into a new use case.
 */
package com.cydara.driver_assistant.model.usecase;

import com.cydara.driver_assistant.model.api.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendFeedbackUsecase_Factory implements Factory<SendFeedbackUsecase> {
  private final Provider<ApiManager> apiManagerProvider;

  public SendFeedbackUsecase_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public SendFeedbackUsecase get() {
    // The dependency is obtained eagerly at this point, so each use case is built around whatever
    // manager the provider returns now.
    return newInstance(apiManagerProvider.get());
  }

  public static SendFeedbackUsecase_Factory create(Provider<ApiManager> apiManagerProvider) {
    return new SendFeedbackUsecase_Factory(apiManagerProvider);
  }

  /**
   * Static path for callers that already hold an ApiManager and need no provider.
   */
  public static SendFeedbackUsecase newInstance(ApiManager apiManager) {
    return new SendFeedbackUsecase(apiManager);
  }
}
