/*
 * Singleton action sent when the send feedback button is clicked.
 */
package com.cydara.driver_assistant.features.feedback

object SendFeedbackButtonClickedAction : FeedbackViewAction()
