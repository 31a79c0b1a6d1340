/*
 * Sealed root of subscription view actions, so checks over them are exhaustive.
 */
package com.cydara.driver_assistant.features.subscription

import com.cydara.driver_assistant.base.ViewAction

sealed class SubscriptionViewAction : ViewAction
