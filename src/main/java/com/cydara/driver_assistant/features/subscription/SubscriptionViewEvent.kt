/*
 * Sealed root of subscription view events received by the fragment's handleEvent.
 */
package com.cydara.driver_assistant.features.subscription

import com.cydara.driver_assistant.base.ViewEvent

sealed class SubscriptionViewEvent : ViewEvent
