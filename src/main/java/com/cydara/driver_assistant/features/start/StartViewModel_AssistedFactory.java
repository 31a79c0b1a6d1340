/*
 * Builds StartViewModel instances on request. Each create call pulls a BillingManager from the
 * held provider, and the SavedStateHandle passed in is ignored.
 */
package com.cydara.driver_assistant.features.start;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.cydara.driver_assistant.model.billing.BillingManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class StartViewModel_AssistedFactory implements ViewModelAssistedFactory<StartViewModel> {
  private final Provider<BillingManager> billingManager;

  @Inject
  StartViewModel_AssistedFactory(Provider<BillingManager> billingManager) {
    this.billingManager = billingManager;
  }

  @Override
  public StartViewModel create(SavedStateHandle arg0) {
    // The provider is queried on each create, so instance sharing across view models follows the
    // provider's scoping.
    return new StartViewModel(billingManager.get());
  }
}
