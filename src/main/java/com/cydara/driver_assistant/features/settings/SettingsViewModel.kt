package com.cydara.driver_assistant.features.settings

import androidx.lifecycle.viewModelScope

import com.cydara.driver_assistant.base.BaseViewModel
import com.cydara.driver_assistant.model.billing.BillingManager

/**
 * Holds no state. It chooses ad-banner visibility from the billing subscription status and turns
 * menu taps into navigation events.
 */
class SettingsViewModel(
    private val billingManager: BillingManager,
) : BaseViewModel<SettingsViewState, SettingsViewEvent, SettingsViewAction>() {

    /* base */

    override fun onObserve() {
        super.onObserve()
        // Only an explicit false loads the banner. True or null (unknown status) hides it.
        checkSubscriptionAndShowAdBanner()
    }

    /* public */

    override fun onViewAction(action: SettingsViewAction) = when (action) {
        AboutCompanyClickedAction -> postEvent(OpenAboutCompanyEvent)
        LeaveFeedbackClickedAction -> postEvent(OpenLeaveFeedbackEvent)
        TurnOffAddsClickedAction -> postEvent(OpenSubscriptionEvent)
        is WasSubscriptionPurchasedDuringSessionChanged -> checkSubscriptionAndShowAdBanner()
    }

    /* private */

    private fun checkSubscriptionAndShowAdBanner() =
        queryIsUserSubscribed { isSubscribed ->
            if (isSubscribed == false) postEvent(LoadAdBannerEvent)
            else postEvent(HideAdBannerEvent)
        }

    private fun queryIsUserSubscribed(onSubscribedCallback: (Boolean?) -> Unit) {
        // Passes viewModelScope so the billing query runs in this view model's scope.
        billingManager.queryIsUserSubscribed(viewModelScope) { onSubscribedCallback(it) }
    }
}
