/*
 * Sealed base for start-screen events, so handleEvent's when can cover every subtype.
 */
package com.cydara.driver_assistant.features.start

import com.cydara.driver_assistant.base.ViewEvent

sealed class StartViewEvent : ViewEvent
