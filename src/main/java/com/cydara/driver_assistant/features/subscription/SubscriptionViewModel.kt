/*
 * Drives the subscription screen. It holds which plan the user has picked, monthly or yearly,
 * keeps the view state's texts and button backgrounds in step with that pick, and starts the
 * billing flow. Once the view is observed, it registers a purchase listener on the billing manager
 * and fetches the subscription SKU details in the view model's scope. Those results fill the SKU
 * list that toggling and the start-trial action read. Purchase outcomes and billing errors come
 * back as toast and dismiss events.
 */
package com.cydara.driver_assistant.features.subscription

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.cydara.driver_assistant.R
import com.cydara.driver_assistant.app.App
import com.cydara.driver_assistant.base.BaseViewModel
import com.cydara.driver_assistant.model.billing.BillingManager
import com.cydara.driver_assistant.util.extensions.change
import kotlinx.coroutines.launch

class SubscriptionViewModel(
    val billingManager: BillingManager
) : BaseViewModel<SubscriptionViewState, SubscriptionViewEvent, SubscriptionViewAction>() {

    /**
     * Null until SKU details arrive, or when no SKU matches the chosen plan's id; while it is
     * null, the start-trial action posts nothing.
     */
    private var selectedSubscriptionSku: SkuDetails? = null
    /**
     * Last list from the SKU query, kept so toggling plans can pick a SKU without querying again.
     */
    private var skuDetailList: List<SkuDetails>? = null

    companion object {
        private const val MONTH = 1
        private const val YEAR = 2
    }

    init {
        // The yearly subscription is selected by default
        stateLiveData.value = SubscriptionViewState(
            R.string.sub_description_year,
            R.string.start_trial_period_year,
            R.drawable.sub_button_checked_false,
            R.drawable.sub_button_checked_true
        )
    }

    /**
     * Billing is set up here rather than in init, so listener registration and the SKU fetch run
     * whenever onObserve is called.
     */
    override fun onObserve() {
        super.onObserve()
        setupBilling()
    }

    override fun onViewAction(action: SubscriptionViewAction) {
        when (action) {
            is MonthSubsClickedAction -> toggleSubs(MONTH)
            is YearSubsClickedAction -> toggleSubs(YEAR)
            is StartTrialClicked -> handleStartTrialClicked()
            is ErrorPurchaseSubscriptionAction -> handleErrorPurchaseSubscriptionAction(
                action.errorCode
            )
        }
    }

    /**
     * Maps a billing response code to a toast message; for example, ITEM_ALREADY_OWNED gives
     * error_item_already_owned, and any code without its own case, OK included, falls back to
     * error_try_later.
     */
    internal fun handleErrorPurchaseSubscriptionAction(responseCode: Int) {
        @StringRes val errorMessage = when (responseCode) {
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> R.string.error_item_unavailable
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> R.string.error_item_already_owned
            else -> R.string.error_try_later
        }
        postEvent(ShowToastEvent(errorMessage))
    }

    private fun handleStartTrialClicked() {
        selectedSubscriptionSku?.let {
            postEvent(LaunchSubscriptionFlowEvent(billingManager.billingClient, it))
        }
    }

    /**
     * Replaces the cached list and resets the selection to the yearly SKU, matching the yearly
     * default in the initial state; a null list clears both.
     */
    internal fun handleSkuDetailsQueryResult(skuDetailsList: List<SkuDetails>?) {
        skuDetailList = skuDetailsList
        selectedSubscriptionSku =
            skuDetailsList?.firstOrNull { it.sku == "eyez_subscription_yearly" }
    }

    /**
     * Updates the texts and swaps which button background is checked, then looks up the plan's SKU
     * in the cached list; values other than MONTH or YEAR do nothing.
     */
    private fun toggleSubs(selectedSubscription: Int) {
        when (selectedSubscription) {
            MONTH -> {
                stateLiveData.change {
                    it.copy(
                        R.string.sub_description_month,
                        R.string.start_trial_period_month,
                        R.drawable.sub_button_checked_true,
                        R.drawable.sub_button_checked_false
                    )
                }
                selectedSubscriptionSku =
                    skuDetailList?.firstOrNull { it.sku == "eyez_driver_assistant" }
            }
            YEAR -> {
                stateLiveData.change {
                    it.copy(
                        R.string.sub_description_year,
                        R.string.start_trial_period_year,
                        R.drawable.sub_button_checked_false,
                        R.drawable.sub_button_checked_true
                    )
                }
                selectedSubscriptionSku =
                    skuDetailList?.firstOrNull { it.sku == "eyez_subscription_yearly" }
            }
        }
    }

    private fun setupBilling() {
        billingManager.setOnPurchasesUpdated { purchases, billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (purchase in purchases) {
                    // Pending or otherwise unfinished purchases are skipped; each completed one
                    // sets the session flag and posts a toast and a dismiss.
                    if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
                    App.wasSubscriptionPurchasedDuringSession.postValue(true)
                    postEvent(ShowToastEvent(R.string.subscription_purchased))
                    postEvent(DismissDialog)
                }
            } else {
                // Also reached when the result is OK but the purchase list is null, which maps to
                // error_try_later.
                handleErrorPurchaseSubscriptionAction(billingResult.responseCode)
            }
        }
        // The first callback receives the SKU details and the second a failing response code.
        viewModelScope.launch {
            billingManager.fetchSubscriptions(
                { handleSkuDetailsQueryResult(it) },
                { handleErrorPurchaseSubscriptionAction(it) }
            )
        }
    }
}
