/*
 * Singleton event that SettingsActivity answers by building an AdRequest for the banner.
 */
package com.cydara.driver_assistant.features.settings

object LoadAdBannerEvent : SettingsViewEvent()
