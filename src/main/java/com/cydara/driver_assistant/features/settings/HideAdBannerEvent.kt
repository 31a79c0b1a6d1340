/*
 * Singleton event that SettingsActivity handles by calling setGone(false) on the banner.
 */
package com.cydara.driver_assistant.features.settings

object HideAdBannerEvent : SettingsViewEvent()
