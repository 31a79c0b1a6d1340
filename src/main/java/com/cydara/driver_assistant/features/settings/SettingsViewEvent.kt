/*
 * Sealed base for the settings events that SettingsActivity.handleEvent dispatches.
 */
package com.cydara.driver_assistant.features.settings

import com.cydara.driver_assistant.base.ViewEvent

sealed class SettingsViewEvent : ViewEvent
