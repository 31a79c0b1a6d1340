/*
 * Triggers a fresh subscription check that shows or hides the ad banner.
 */
package com.cydara.driver_assistant.features.settings

data class WasSubscriptionPurchasedDuringSessionChanged(val isPurchased: Boolean) : SettingsViewAction()
