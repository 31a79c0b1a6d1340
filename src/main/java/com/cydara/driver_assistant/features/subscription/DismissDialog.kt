/*
 * Event telling the subscription view to close its dialog.
 */
package com.cydara.driver_assistant.features.subscription

object DismissDialog : SubscriptionViewEvent()
