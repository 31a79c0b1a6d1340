/*
 * Declares one method that a component implements to inject the members of a SubscriptionFragment.
 */
package com.cydara.driver_assistant.features.subscription;

public interface SubscriptionFragment_GeneratedInjector {
  void injectSubscriptionFragment(SubscriptionFragment subscriptionFragment);
}
