/*
 * Sent on the turn-off-ads click; answered with OpenSubscriptionEvent.
 */
package com.cydara.driver_assistant.features.settings

object TurnOffAddsClickedAction : SettingsViewAction()
