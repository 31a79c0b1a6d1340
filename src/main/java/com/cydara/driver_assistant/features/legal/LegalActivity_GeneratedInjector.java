/*
 * Declares the single hook that injects dependencies into a LegalActivity.
 */
package com.cydara.driver_assistant.features.legal;

public interface LegalActivity_GeneratedInjector {
  void injectLegalActivity(LegalActivity activity);
}
