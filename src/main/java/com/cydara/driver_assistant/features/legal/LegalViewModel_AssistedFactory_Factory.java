/*
 * Gives Dagger LegalViewModel_AssistedFactory objects: create returns one shared factory, while
 * get and newInstance build a new assisted factory each call.
 */
package com.cydara.driver_assistant.features.legal;

import dagger.internal.Factory;

public final class LegalViewModel_AssistedFactory_Factory implements Factory<LegalViewModel_AssistedFactory> {
  @Override
  public LegalViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static LegalViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LegalViewModel_AssistedFactory newInstance() {
    return new LegalViewModel_AssistedFactory();
  }

  /**
   * Not initialized until create first reads INSTANCE; JVM class initialization makes this setup
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final LegalViewModel_AssistedFactory_Factory INSTANCE = new LegalViewModel_AssistedFactory_Factory();
  }
}
