/*
 * Declares one method that a component implements to inject the members of a StartActivity.
 */
package com.cydara.driver_assistant.features.start;

public interface StartActivity_GeneratedInjector {
  void injectStartActivity(StartActivity startActivity);
}
