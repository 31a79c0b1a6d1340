/*
 * Event asking the view to show a toast, with the text given as an Int.
 */
package com.cydara.driver_assistant.features.subscription

data class ShowToastEvent(val text: Int) : SubscriptionViewEvent()
