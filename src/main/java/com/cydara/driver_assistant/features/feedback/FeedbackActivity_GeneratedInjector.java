/*
 * Declares the single hook that injects dependencies into a FeedbackActivity.
 */
package com.cydara.driver_assistant.features.feedback;

public interface FeedbackActivity_GeneratedInjector {
  void injectFeedbackActivity(FeedbackActivity activity);
}
