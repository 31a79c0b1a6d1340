package com.cydara.driver_assistant.features.legal;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * A Hilt Module which binds a {@link ViewModelAssistedFactory} with key for an {@link LegalViewModel}.
 */
@dagger.Module
public interface LegalViewModel_HiltModule {
  /**
   * The key must equal LegalViewModel's fully qualified name, or the view model cannot be found by
   * class name.
   */
  @Binds
  @IntoMap
  @StringKey("com.cydara.driver_assistant.features.legal.LegalViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
    LegalViewModel_AssistedFactory factory);
}
