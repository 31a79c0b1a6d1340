/*
 * Carries the full current email field text after each edit.
 */
package com.cydara.driver_assistant.features.feedback

data class EmailTextChangedAction(val email: String) : FeedbackViewAction()
