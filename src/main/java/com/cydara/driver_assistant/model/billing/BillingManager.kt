/*
 * Wraps one BillingClient whose purchase updates go to the callback last given to
 * setOnPurchasesUpdated, so purchase flows launched on billingClient report there. Both queries
 * first await connect, which suspends until startConnection reports a response code; any code but
 * OK ends the query with null or onError. queryIsUserSubscribed then matches subscription
 * purchases against SKUS, and fetchSubscriptions requests the details of SKUS, which arrive
 * through the library's own callback.
 */
package com.cydara.driver_assistant.model.billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Play Billing for the app's subscriptions: whether the user holds one, their details, and the
 * outcome of purchase flows.
 */
class BillingManager(context: Context) {

    /**
     * Null until set, so updates that arrive earlier are dropped by the safe call in the listener.
     */
    private var onPurchasesUpdated: ((List<Purchase>?, BillingResult) -> Unit)? = null

    /**
     * The listener reads the field on every update, so a later setOnPurchasesUpdated takes effect
     * without rebuilding the client.
     */
    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener { billingResult, purchases -> onPurchasesUpdated?.invoke(purchases, billingResult) }
        .enablePendingPurchases()
        .build()

    fun setOnPurchasesUpdated(listener: (List<Purchase>?, BillingResult) -> Unit) {
        onPurchasesUpdated = listener
    }

    /**
     * Reports true when one of our subscriptions is purchased, false when none is, and null on a
     * billing error.
     */
    fun queryIsUserSubscribed(scope: CoroutineScope, onResult: (Boolean?) -> Unit) {
        scope.launch {
            if (connect() != BillingResponseCode.OK) return@launch onResult(null)
            val result = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
            onResult(
                if (result.responseCode != BillingResponseCode.OK) null
                else result.purchasesList.orEmpty().any {
                    // A pending purchase, or one for an ID outside SKUS, doesn't count.
                    it.sku in SKUS && it.purchaseState == Purchase.PurchaseState.PURCHASED
                }
            )
        }
    }

    /**
     * Suspends the caller only until connected, then returns; the details or the failing code
     * arrive later through the library's callback.
     */
    suspend fun fetchSubscriptions(onSkuDetails: (List<SkuDetails>?) -> Unit, onError: (Int) -> Unit) {
        val responseCode = connect()
        if (responseCode != BillingResponseCode.OK) return onError(responseCode)
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(SKUS)
            .setType(BillingClient.SkuType.SUBS)
            .build()
        billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingResponseCode.OK) onSkuDetails(skuDetailsList)
            else onError(billingResult.responseCode)
        }
    }

    /**
     * Turns the callback-based startConnection into a suspension that resumes with the setup
     * response code.
     */
    private suspend fun connect(): Int = suspendCoroutine { continuation ->
        billingClient.startConnection { continuation.resume(it.responseCode) }
    }

    companion object {
        /**
         * Used both to filter purchases and as the list sent in the details query.
         */
        private val SKUS = listOf("eyez_subscription_yearly", "eyez_driver_assistant")
    }
}
