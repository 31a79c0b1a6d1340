/*
 * Creates AboutCompanyViewModel instances under the ViewModelAssistedFactory contract; create
 * ignores the SavedStateHandle and returns a new view model on each call.
 */
package com.cydara.driver_assistant.features.about_company;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

public final class AboutCompanyViewModel_AssistedFactory implements ViewModelAssistedFactory<AboutCompanyViewModel> {
  @Inject
  AboutCompanyViewModel_AssistedFactory() {
  }

  @Override
  public AboutCompanyViewModel create(SavedStateHandle handle) {
    return new AboutCompanyViewModel();
  }
}
