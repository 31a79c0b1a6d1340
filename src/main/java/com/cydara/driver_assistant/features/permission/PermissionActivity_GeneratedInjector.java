package com.cydara.driver_assistant.features.permission;

/**
 * Generated entry point to inject the members of {@link PermissionActivity}.
 */
public interface PermissionActivity_GeneratedInjector {
  /**
   * Fills the injectable members of the given activity from its component.
   */
  void injectPermissionActivity(PermissionActivity permissionActivity);
}
