/*
 * Action carrying an integer error code from a failed subscription purchase.
 */
package com.cydara.driver_assistant.features.subscription

data class ErrorPurchaseSubscriptionAction(val errorCode: Int) : SubscriptionViewAction()
