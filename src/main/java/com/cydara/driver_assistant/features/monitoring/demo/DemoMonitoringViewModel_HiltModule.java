/*
 * Dagger module that registers DemoMonitoringViewModel_AssistedFactory in the multibound map of
 * view-model assisted factories, using the demo view model's fully qualified class name as its
 * key.
 */
package com.cydara.driver_assistant.features.monitoring.demo;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface DemoMonitoringViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.cydara.driver_assistant.features.monitoring.demo.DemoMonitoringViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      DemoMonitoringViewModel_AssistedFactory factory);
}
