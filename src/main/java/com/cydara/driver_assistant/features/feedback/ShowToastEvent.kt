/*
 * Event that carries a string resource ID for a toast message.
 */
package com.cydara.driver_assistant.features.feedback

import androidx.annotation.StringRes

data class ShowToastEvent(@StringRes val messageRes: Int) : FeedbackViewEvent()
