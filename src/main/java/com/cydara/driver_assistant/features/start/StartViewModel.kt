/*
 * Runs the splash screen's routing. On observe it starts the view animation and, after 1500 ms,
 * checks whether an ad has loaded. If no ad has loaded yet, it waits 3000 ms more before moving
 * on. An ad is shown only when the billing query reports false for subscribed, and ad failure,
 * dismissal or show failure all lead to openNextScreen. That method picks the disclaimer, legal,
 * permission or monitoring screen from stored flags, and one main-looper handler runs all the
 * delayed checks.
 */
package com.cydara.driver_assistant.features.start

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.cydara.driver_assistant.app.Config
import com.cydara.driver_assistant.base.BaseViewModel
import com.cydara.driver_assistant.model.billing.BillingManager
import com.cydara.driver_assistant.util.Preference

class StartViewModel(private val billingManager: BillingManager) :
    BaseViewModel<StartViewState, StartViewEvent, StartViewAction>() {
    /**
     * Both flags are stored in preferences, so they persist across launches.
     */
    private var isLegalApproved by Preference(Config.PREF_LEGAL_APPROVED, false)
    private var isFirstAppLaunch by Preference(Config.PREF_IS_FIRST_APP_LAUNCH, true)

    /**
     * Set only by AdLoadedAction and read by the delayed handler callbacks.
     */
    private var isAdLoaded = false

    private val handler = Handler(Looper.getMainLooper())

    override fun onObserve() {
        super.onObserve()
        postEvent(ShowViewsAnimatedEvent)
        setupHandler()
    }

    override fun onCleared() {
        super.onCleared()
        // Drops pending delayed checks so they cannot post events after the view model is cleared.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewAction(action: StartViewAction) {
        when (action) {
            is AdLoadedAction -> isAdLoaded = true
            is FailedAdLoadAction,
            is AdDismissedAction,
            is FailedShowAdAction -> openNextScreen()
        }
    }

    private fun setupHandler() {
        handler.postDelayed({
            checkIsAdLoadedAndShow()
        }, SPLASH_MILLISECONDS)
    }

    private fun checkIsAdLoadedAndShow() {
        if (isAdLoaded) {
            checkSubscriptionAndShowAd()
        } else {
            startAdWaitingHandler()
        }
    }

    private fun startAdWaitingHandler() {
        // This is the last check: 1500 + 3000 = 4500 ms after onObserve, a still-unloaded ad means
        // the app skips straight to the next screen.
        handler.postDelayed({
            if (isAdLoaded) {
                checkSubscriptionAndShowAd()
            } else {
                openNextScreen()
            }
        }, AD_WAITING_DELAY)
    }

    private fun openNextScreen() {
        when {
            // The first launch always shows the disclaimer and clears the flag, so later launches
            // go on to the legal check.
            isFirstAppLaunch -> {
                isFirstAppLaunch = false
                postEvent(OpenDisclaimerScreenEvent)
            }
            isLegalApproved -> {
                if (!isAllPermissionsGranted()) {
                    postEvent(OpenPermissionScreenEvent)
                } else {
                    postEvent(OpenMonitoringScreenEvent)
                }
            }
            else -> postEvent(OpenLegalScreenEvent)
        }
    }

    private fun checkSubscriptionAndShowAd() {
        queryIsUserSubscribed { isUserSubscribed ->
            if (isUserSubscribed == false) {
                postEvent(ShowAdEvent)
            } else {
                openNextScreen()
            }
        }
    }

    private fun queryIsUserSubscribed(
            onSubscribedCallback: (Boolean?) -> Unit
    ) {
        billingManager.queryIsUserSubscribed(viewModelScope, onSubscribedCallback)
    }

    companion object {
        private const val SPLASH_MILLISECONDS = 1500L
        private const val AD_WAITING_DELAY = 3000L
    }
}
