/*
 * Dagger factory that yields a new AboutCompanyViewModel_AssistedFactory on each get(); it needs
 * no inputs.
 */
package com.cydara.driver_assistant.features.about_company;

import dagger.internal.Factory;

public final class AboutCompanyViewModel_AssistedFactory_Factory implements Factory<AboutCompanyViewModel_AssistedFactory> {
  @Override
  public AboutCompanyViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static AboutCompanyViewModel_AssistedFactory_Factory create() {
    // Returns one shared factory, created when InstanceHolder is first loaded; class
    // initialization makes that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static AboutCompanyViewModel_AssistedFactory newInstance() {
    // No dependencies, so plain construction suffices.
    return new AboutCompanyViewModel_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final AboutCompanyViewModel_AssistedFactory_Factory INSTANCE = new AboutCompanyViewModel_AssistedFactory_Factory();
  }
}
