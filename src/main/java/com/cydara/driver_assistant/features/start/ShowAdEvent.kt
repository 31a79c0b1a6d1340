/*
 * Asks StartActivity to show the loaded interstitial ad, if there is one.
 */
package com.cydara.driver_assistant.features.start

object ShowAdEvent : StartViewEvent()
