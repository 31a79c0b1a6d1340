/*
 * Registers StartViewModel_AssistedFactory in a string-keyed map of view-model factories.
 */
package com.cydara.driver_assistant.features.start;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface StartViewModel_HiltModule {
  /**
   * The key must stay equal to StartViewModel's fully qualified name for the entry to match that
   * class.
   */
  @Binds
  @IntoMap
  @StringKey("com.cydara.driver_assistant.features.start.StartViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(StartViewModel_AssistedFactory factory);
}
