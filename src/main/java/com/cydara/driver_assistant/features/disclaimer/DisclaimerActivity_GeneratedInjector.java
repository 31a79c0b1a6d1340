/*
 * Declares the single hook that injects dependencies into a DisclaimerActivity.
 */
package com.cydara.driver_assistant.features.disclaimer;

public interface DisclaimerActivity_GeneratedInjector {
  void injectDisclaimerActivity(DisclaimerActivity activity);
}
