/*
 * Singleton event on which SettingsActivity opens AboutCompanyActivity.
 */
package com.cydara.driver_assistant.features.settings

object OpenAboutCompanyEvent : SettingsViewEvent()
