/*
 * Supplies SettingsViewModel_AssistedFactory objects to the dependency graph. Each one gets the
 * BillingManager provider itself rather than a resolved manager, so the manager is looked up only
 * when a view model is actually created.
 */
package com.cydara.driver_assistant.features.settings;

import com.cydara.driver_assistant.model.billing.BillingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_AssistedFactory_Factory implements Factory<SettingsViewModel_AssistedFactory> {
  private final Provider<BillingManager> billingManagerProvider;

  public SettingsViewModel_AssistedFactory_Factory(Provider<BillingManager> billingManagerProvider) {
    this.billingManagerProvider = billingManagerProvider;
  }

  @Override
  public SettingsViewModel_AssistedFactory get() {
    // Each get() builds a new factory, and nothing is cached here.
    return newInstance(billingManagerProvider);
  }

  /**
   * Static entry point that wraps a provider; it does the same as calling the constructor.
   */
  public static SettingsViewModel_AssistedFactory_Factory create(
      Provider<BillingManager> billingManagerProvider) {
    return new SettingsViewModel_AssistedFactory_Factory(billingManagerProvider);
  }

  public static SettingsViewModel_AssistedFactory newInstance(
      Provider<BillingManager> billingManager) {
    return new SettingsViewModel_AssistedFactory(billingManager);
  }
}
