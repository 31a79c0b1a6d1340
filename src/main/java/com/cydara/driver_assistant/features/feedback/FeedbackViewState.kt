/*
 * Holds the three mutable flags that set the feedback screen's send button appearance.
 */
package com.cydara.driver_assistant.features.feedback

import com.cydara.driver_assistant.base.ViewState

data class FeedbackViewState(
    var isSendButtonEnabled: Boolean,
    var isButtonProgressBarVisible: Boolean,
    var isSendFeedbackButtonTextVisible: Boolean
) : ViewState
