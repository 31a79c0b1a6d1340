/*
 * Action sent when the user taps the start-trial option.
 */
package com.cydara.driver_assistant.features.subscription

object StartTrialClicked: SubscriptionViewAction()
