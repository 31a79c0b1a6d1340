/*
 * Dagger module that binds MonitoringViewModel_AssistedFactory into a multibound map of view-model
 * assisted factories, keyed by the view model's fully qualified class name.
 */
package com.cydara.driver_assistant.features.monitoring;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface MonitoringViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.cydara.driver_assistant.features.monitoring.MonitoringViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(MonitoringViewModel_AssistedFactory factory);
}
