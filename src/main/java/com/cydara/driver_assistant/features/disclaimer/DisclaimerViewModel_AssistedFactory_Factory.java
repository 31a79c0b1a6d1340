/*
 * Gives Dagger DisclaimerViewModel_AssistedFactory objects: create returns one shared factory,
 * while get and newInstance build a new assisted factory on each call.
 */
package com.cydara.driver_assistant.features.disclaimer;

import dagger.internal.Factory;

public final class DisclaimerViewModel_AssistedFactory_Factory implements Factory<DisclaimerViewModel_AssistedFactory> {
  @Override
  public DisclaimerViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static DisclaimerViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DisclaimerViewModel_AssistedFactory newInstance() {
    return new DisclaimerViewModel_AssistedFactory();
  }

  /**
   * Not initialized until create first reads INSTANCE; JVM class initialization makes this lazy
   * setup thread-safe.
   */
  private static final class InstanceHolder {
    private static final DisclaimerViewModel_AssistedFactory_Factory INSTANCE = new DisclaimerViewModel_AssistedFactory_Factory();
  }
}
