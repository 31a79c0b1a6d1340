/*
 * Declares one method that a component implements to inject the members of a SettingsActivity.
 */
package com.cydara.driver_assistant.features.settings;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
