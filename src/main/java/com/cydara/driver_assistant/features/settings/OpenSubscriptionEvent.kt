/*
 * Singleton event on which SettingsActivity shows a new SubscriptionFragment.
 */
package com.cydara.driver_assistant.features.settings

object OpenSubscriptionEvent : SettingsViewEvent()
