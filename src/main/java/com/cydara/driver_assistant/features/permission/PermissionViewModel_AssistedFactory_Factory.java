/*
 * Dagger factory for the dependency-free PermissionViewModel_AssistedFactory. create always
 * returns one shared instance of this class, while get and newInstance build a new assisted
 * factory on each call.
 */
package com.cydara.driver_assistant.features.permission;

import dagger.internal.Factory;

public final class PermissionViewModel_AssistedFactory_Factory implements Factory<PermissionViewModel_AssistedFactory> {
  @Override
  public PermissionViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static PermissionViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PermissionViewModel_AssistedFactory newInstance() {
    return new PermissionViewModel_AssistedFactory();
  }

  /**
   * The JVM initializes INSTANCE lazily, on first access through create.
   */
  private static final class InstanceHolder {
    private static final PermissionViewModel_AssistedFactory_Factory INSTANCE = new PermissionViewModel_AssistedFactory_Factory();
  }
}
