/*
 * Turns settings-screen actions into navigation events, saves the chosen mask style to a
 * preference, and shows or hides the ad banner based on the billing manager's subscription answer.
 * That check runs when observation starts and again whenever a
 * WasSubscriptionPurchasedDuringSessionChanged action arrives.
 */
package com.cydara.driver_assistant.features.settings

import androidx.lifecycle.viewModelScope

import com.cydara.driver_assistant.base.BaseViewModel
import com.cydara.driver_assistant.model.billing.BillingManager
import com.cydara.driver_assistant.model.entity.data.MaskStyle
import com.cydara.driver_assistant.util.Preference

class SettingsViewModel(
    private val billingManager: BillingManager,
) : BaseViewModel<SettingsViewState, SettingsViewEvent, SettingsViewAction>() {

    // Read by BaseCameraActivity when it configures the face mask.
    private var selectedMaskKey by Preference("face_effect", MaskStyle.NET.maskKey)

    /* base */

    override fun onObserve() {
        super.onObserve()
        // Decides the banner as soon as observation starts, before any user action.
        checkSubscriptionAndShowAdBanner()
    }

    /* public */

    override fun onViewAction(action: SettingsViewAction) = when (action) {
        AboutCompanyClickedAction -> postEvent(OpenAboutCompanyEvent)
        LeaveFeedbackClickedAction -> postEvent(OpenLeaveFeedbackEvent)
        TurnOffAddsClickedAction -> postEvent(OpenSubscriptionEvent)
        is WasSubscriptionPurchasedDuringSessionChanged -> checkSubscriptionAndShowAdBanner()
        is ChangeSelectedMaskAction -> changeSelectedMask(action.maskStyle)
    }

    /* private */

    private fun changeSelectedMask(maskStyle: MaskStyle) {
        // The key is saved before the event is posted, so anything that reads the preference on
        // that event already sees the new key.
        selectedMaskKey = maskStyle.maskKey
        postEvent(UpdateSelectedMaskStyleEvent(maskStyle))
    }

    /**
     * Only an explicit false loads the banner; a null answer hides it just as true does.
     */
    private fun checkSubscriptionAndShowAdBanner() =
        queryIsUserSubscribed { isSubscribed ->
            if (isSubscribed == false) postEvent(LoadAdBannerEvent)
            else postEvent(HideAdBannerEvent)
        }

    private fun queryIsUserSubscribed(onSubscribedCallback: (Boolean?) -> Unit) {
        billingManager.queryIsUserSubscribed(viewModelScope) { onSubscribedCallback(it) }
    }
}
