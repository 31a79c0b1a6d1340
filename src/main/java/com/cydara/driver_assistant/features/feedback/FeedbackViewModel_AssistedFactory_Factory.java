/*
 * Gives Dagger FeedbackViewModel_AssistedFactory objects and passes along the SendFeedbackUsecase
 * provider rather than a resolved use case; each get builds a new assisted factory around that
 * same provider.
 */
package com.cydara.driver_assistant.features.feedback;

import com.cydara.driver_assistant.model.usecase.SendFeedbackUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackViewModel_AssistedFactory_Factory implements Factory<FeedbackViewModel_AssistedFactory> {
  private final Provider<SendFeedbackUsecase> sendFeedbackUsecaseProvider;

  public FeedbackViewModel_AssistedFactory_Factory(
      Provider<SendFeedbackUsecase> sendFeedbackUsecaseProvider) {
    this.sendFeedbackUsecaseProvider = sendFeedbackUsecaseProvider;
  }

  @Override
  public FeedbackViewModel_AssistedFactory get() {
    // The Provider itself is forwarded, not its value, so no SendFeedbackUsecase is obtained until
    // a view model is created.
    return newInstance(sendFeedbackUsecaseProvider);
  }

  public static FeedbackViewModel_AssistedFactory_Factory create(
      Provider<SendFeedbackUsecase> sendFeedbackUsecaseProvider) {
    return new FeedbackViewModel_AssistedFactory_Factory(sendFeedbackUsecaseProvider);
  }

  public static FeedbackViewModel_AssistedFactory newInstance(
      Provider<SendFeedbackUsecase> sendFeedbackUsecase) {
    return new FeedbackViewModel_AssistedFactory(sendFeedbackUsecase);
  }
}
