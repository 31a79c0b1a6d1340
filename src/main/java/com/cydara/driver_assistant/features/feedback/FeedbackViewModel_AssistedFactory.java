/*
 * Creates FeedbackViewModel instances, each given a SendFeedbackUsecase taken from the injected
 * provider when it is created; create does not use the SavedStateHandle it is passed.
 */
package com.cydara.driver_assistant.features.feedback;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.cydara.driver_assistant.model.usecase.SendFeedbackUsecase;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FeedbackViewModel_AssistedFactory implements ViewModelAssistedFactory<FeedbackViewModel> {
  private final Provider<SendFeedbackUsecase> sendFeedbackUsecase;

  @Inject
  FeedbackViewModel_AssistedFactory(Provider<SendFeedbackUsecase> sendFeedbackUsecase) {
    this.sendFeedbackUsecase = sendFeedbackUsecase;
  }

  @Override
  public FeedbackViewModel create(SavedStateHandle handle) {
    // The provider is read on each call, not once at construction.
    return new FeedbackViewModel(sendFeedbackUsecase.get());
  }
}
