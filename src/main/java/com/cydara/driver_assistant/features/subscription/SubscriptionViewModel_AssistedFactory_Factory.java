/*
 * Supplies SubscriptionViewModel_AssistedFactory objects to the dependency graph. Each one is
 * handed the BillingManager provider rather than a resolved manager, which defers the lookup until
 * a view model is built.
 */
package com.cydara.driver_assistant.features.subscription;

import com.cydara.driver_assistant.model.billing.BillingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionViewModel_AssistedFactory_Factory implements Factory<SubscriptionViewModel_AssistedFactory> {
  private final Provider<BillingManager> billingManagerProvider;

  public SubscriptionViewModel_AssistedFactory_Factory(
      Provider<BillingManager> billingManagerProvider) {
    this.billingManagerProvider = billingManagerProvider;
  }

  @Override
  public SubscriptionViewModel_AssistedFactory get() {
    // Every get() creates a separate factory; this class keeps no instance of its own.
    return newInstance(billingManagerProvider);
  }

  /**
   * Static entry point that wraps the provider in a new instance, the same as the constructor.
   */
  public static SubscriptionViewModel_AssistedFactory_Factory create(
      Provider<BillingManager> billingManagerProvider) {
    return new SubscriptionViewModel_AssistedFactory_Factory(billingManagerProvider);
  }

  public static SubscriptionViewModel_AssistedFactory newInstance(
      Provider<BillingManager> billingManager) {
    return new SubscriptionViewModel_AssistedFactory(billingManager);
  }
}
