/*
 * Sealed base for settings actions, so every subclass must share its package and module.
 */
package com.cydara.driver_assistant.features.settings

import com.cydara.driver_assistant.base.ViewAction

sealed class SettingsViewAction : ViewAction
