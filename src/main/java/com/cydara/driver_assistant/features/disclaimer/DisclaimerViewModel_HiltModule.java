package com.cydara.driver_assistant.features.disclaimer;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * A Hilt Module which binds a {@link ViewModelAssistedFactory} with key for an {@link DisclaimerViewModel}.
 */
@dagger.Module
public interface DisclaimerViewModel_HiltModule {
  /**
   * The key must equal DisclaimerViewModel's fully qualified name, or the view model cannot be
   * found by class name.
   */
  @Binds
  @IntoMap
  @StringKey("com.cydara.driver_assistant.features.disclaimer.DisclaimerViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
    DisclaimerViewModel_AssistedFactory factory);
}
