package com.cydara.driver_assistant.features.about_company;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * A Hilt Module which binds a {@link ViewModelAssistedFactory} with key for an {@link AboutCompanyViewModel}.
 */
@dagger.Module
public interface AboutCompanyViewModel_HiltModule {
  /**
   * The key must equal AboutCompanyViewModel's fully qualified name. Moving or renaming the class
   * without changing this string leaves the view model without a factory.
   */
  @Binds
  @IntoMap
  @StringKey("com.cydara.driver_assistant.features.about_company.AboutCompanyViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
    AboutCompanyViewModel_AssistedFactory factory);
}
