/*
 * Sealed base for the events the legal view model sends to the screen.
 */
package com.cydara.driver_assistant.features.legal

import com.cydara.driver_assistant.base.ViewEvent

sealed class LegalViewEvent : ViewEvent
