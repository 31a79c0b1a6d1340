/*
 * Singleton action that SettingsActivity posts when btnLeaveFeedback is clicked.
 */
package com.cydara.driver_assistant.features.settings

object LeaveFeedbackClickedAction : SettingsViewAction()
