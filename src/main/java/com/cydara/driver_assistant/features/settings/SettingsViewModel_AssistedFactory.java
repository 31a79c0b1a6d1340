/*
 * Builds SettingsViewModel instances on request. Each create call pulls a BillingManager from the
 * held provider, and the SavedStateHandle it receives is not used.
 */
package com.cydara.driver_assistant.features.settings;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.cydara.driver_assistant.model.billing.BillingManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SettingsViewModel_AssistedFactory implements ViewModelAssistedFactory<SettingsViewModel> {
  private final Provider<BillingManager> billingManager;

  @Inject
  SettingsViewModel_AssistedFactory(Provider<BillingManager> billingManager) {
    this.billingManager = billingManager;
  }

  @Override
  public SettingsViewModel create(SavedStateHandle arg0) {
    // get() runs on every create, so whether view models share one BillingManager depends on how
    // the provider is scoped.
    return new SettingsViewModel(billingManager.get());
  }
}
