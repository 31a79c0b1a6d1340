/*
 * Creates DisclaimerViewModel instances under the ViewModelAssistedFactory contract; create
 * ignores the SavedStateHandle and returns a new view model on each call.
 */
package com.cydara.driver_assistant.features.disclaimer;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

public final class DisclaimerViewModel_AssistedFactory implements ViewModelAssistedFactory<DisclaimerViewModel> {
  @Inject
  DisclaimerViewModel_AssistedFactory() {
  }

  @Override
  public DisclaimerViewModel create(SavedStateHandle handle) {
    return new DisclaimerViewModel();
  }
}
