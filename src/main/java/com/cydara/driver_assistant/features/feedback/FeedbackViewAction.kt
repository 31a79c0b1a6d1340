/*
 * Sealed root of the inputs the feedback view model dispatches on.
 */
package com.cydara.driver_assistant.features.feedback

import com.cydara.driver_assistant.base.ViewAction

sealed class FeedbackViewAction : ViewAction
