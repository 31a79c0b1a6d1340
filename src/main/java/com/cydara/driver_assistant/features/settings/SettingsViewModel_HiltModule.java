/*
 * Registers SettingsViewModel_AssistedFactory in a string-keyed map of view-model factories.
 */
package com.cydara.driver_assistant.features.settings;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SettingsViewModel_HiltModule {
  /**
   * The key equals SettingsViewModel's fully qualified class name, so moving or renaming that
   * class without updating this string leaves the entry under a stale key.
   */
  @Binds
  @IntoMap
  @StringKey("com.cydara.driver_assistant.features.settings.SettingsViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(SettingsViewModel_AssistedFactory factory);
}
