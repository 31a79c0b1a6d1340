/*
 * Marks the event that tells the feedback screen to close itself.
 */
package com.cydara.driver_assistant.features.feedback

object CloseFragmentEvent : FeedbackViewEvent()
