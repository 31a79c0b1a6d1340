/*
 * Action sent when the user taps the monthly subscription option.
 */
package com.cydara.driver_assistant.features.subscription

object MonthSubsClickedAction : SubscriptionViewAction()
