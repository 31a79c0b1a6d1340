/*
 * Creates PermissionViewModel instances for the Hilt view-model factory map. With no dependencies,
 * each create call just constructs a new view model.
 */
package com.cydara.driver_assistant.features.permission;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

public final class PermissionViewModel_AssistedFactory implements ViewModelAssistedFactory<PermissionViewModel> {
  @Inject
  PermissionViewModel_AssistedFactory() {
  }

  @Override
  public PermissionViewModel create(final SavedStateHandle handle) {
    return new PermissionViewModel();
  }
}
