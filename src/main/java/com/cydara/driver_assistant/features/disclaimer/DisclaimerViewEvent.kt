/*
 * Sealed base for navigation events that the disclaimer view model posts.
 */
package com.cydara.driver_assistant.features.disclaimer

import com.cydara.driver_assistant.base.ViewEvent

sealed class DisclaimerViewEvent : ViewEvent
