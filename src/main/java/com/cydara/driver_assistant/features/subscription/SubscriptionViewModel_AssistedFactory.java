/*
 * Builds SubscriptionViewModel instances on request. Each create call takes a BillingManager from
 * the held provider, and the SavedStateHandle argument goes unused.
 */
package com.cydara.driver_assistant.features.subscription;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.cydara.driver_assistant.model.billing.BillingManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SubscriptionViewModel_AssistedFactory implements ViewModelAssistedFactory<SubscriptionViewModel> {
  private final Provider<BillingManager> billingManager;

  @Inject
  SubscriptionViewModel_AssistedFactory(Provider<BillingManager> billingManager) {
    this.billingManager = billingManager;
  }

  @Override
  public SubscriptionViewModel create(SavedStateHandle arg0) {
    // Calling get() per creation means any sharing of the BillingManager between view models comes
    // from the provider's scope, not from this class.
    return new SubscriptionViewModel(billingManager.get());
  }
}
