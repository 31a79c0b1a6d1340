/*
 * Dagger module that adds PermissionViewModel_AssistedFactory to the multibound view-model factory
 * map, keyed by PermissionViewModel's fully qualified class name.
 */
package com.cydara.driver_assistant.features.permission;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface PermissionViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.cydara.driver_assistant.features.permission.PermissionViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      PermissionViewModel_AssistedFactory factory);
}
