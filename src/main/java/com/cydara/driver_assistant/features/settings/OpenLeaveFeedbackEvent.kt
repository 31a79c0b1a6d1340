/*
 * Singleton event on which SettingsActivity opens FeedbackActivity.
 */
package com.cydara.driver_assistant.features.settings

object OpenLeaveFeedbackEvent : SettingsViewEvent()
