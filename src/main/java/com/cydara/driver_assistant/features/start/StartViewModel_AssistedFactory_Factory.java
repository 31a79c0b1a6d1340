/*
 * Supplies StartViewModel_AssistedFactory objects to the dependency graph. Each one receives the
 * BillingManager provider unresolved, so no manager is obtained until a view model is created.
 */
package com.cydara.driver_assistant.features.start;

import com.cydara.driver_assistant.model.billing.BillingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartViewModel_AssistedFactory_Factory implements Factory<StartViewModel_AssistedFactory> {
  private final Provider<BillingManager> billingManagerProvider;

  public StartViewModel_AssistedFactory_Factory(Provider<BillingManager> billingManagerProvider) {
    this.billingManagerProvider = billingManagerProvider;
  }

  @Override
  public StartViewModel_AssistedFactory get() {
    // A fresh factory is returned on every get(), with no caching.
    return newInstance(billingManagerProvider);
  }

  /**
   * Static entry point that only wraps the given provider in a new instance.
   */
  public static StartViewModel_AssistedFactory_Factory create(
      Provider<BillingManager> billingManagerProvider) {
    return new StartViewModel_AssistedFactory_Factory(billingManagerProvider);
  }

  public static StartViewModel_AssistedFactory newInstance(Provider<BillingManager> billingManager) {
    return new StartViewModel_AssistedFactory(billingManager);
  }
}
