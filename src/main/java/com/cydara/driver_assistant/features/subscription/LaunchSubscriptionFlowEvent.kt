/*
 * Event carrying the billing client and product details needed to start a subscription purchase.
 */
package com.cydara.driver_assistant.features.subscription

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails

data class LaunchSubscriptionFlowEvent(
    val billingClient: BillingClient,
    val skuDetails: SkuDetails
) : SubscriptionViewEvent()
