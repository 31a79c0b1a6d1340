/*
 * Action sent when the user picks the yearly plan.
 */
package com.cydara.driver_assistant.features.subscription

object YearSubsClickedAction : SubscriptionViewAction()
