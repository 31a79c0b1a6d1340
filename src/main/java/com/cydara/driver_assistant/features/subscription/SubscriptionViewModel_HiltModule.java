/*
 * Registers SubscriptionViewModel_AssistedFactory in a string-keyed map of view-model factories.
 */
package com.cydara.driver_assistant.features.subscription;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SubscriptionViewModel_HiltModule {
  /**
   * This string must match SubscriptionViewModel's fully qualified class name, or the entry is
   * filed under a name no class carries.
   */
  @Binds
  @IntoMap
  @StringKey("com.cydara.driver_assistant.features.subscription.SubscriptionViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(SubscriptionViewModel_AssistedFactory factory);
}
