/*
 * Sealed root of the events the feedback screen reacts to in handleEvent.
 */
package com.cydara.driver_assistant.features.feedback

import com.cydara.driver_assistant.base.ViewEvent

sealed class FeedbackViewEvent : ViewEvent
