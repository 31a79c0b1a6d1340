/*
 * Creates LegalViewModel instances under the ViewModelAssistedFactory contract; create ignores the
 * SavedStateHandle and returns a new view model each call.
 */
package com.cydara.driver_assistant.features.legal;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

public final class LegalViewModel_AssistedFactory implements ViewModelAssistedFactory<LegalViewModel> {
  @Inject
  LegalViewModel_AssistedFactory() {
  }

  @Override
  public LegalViewModel create(SavedStateHandle handle) {
    return new LegalViewModel();
  }
}
