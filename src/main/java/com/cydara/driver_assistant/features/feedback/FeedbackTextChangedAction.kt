/*
 * Carries the full current message text after each edit of it.
 */
package com.cydara.driver_assistant.features.feedback

data class FeedbackTextChangedAction(val text: String) : FeedbackViewAction()
