/*
 * Runs the start screen: it loads one interstitial ad when the view is set up, fades in the splash
 * images on request, and turns view-model events into navigation. Ad outcomes are reported back
 * through postAction as AdLoadedAction, FailedAdLoadAction, AdDismissedAction or
 * FailedShowAdAction, and a request to show the ad arrives as ShowAdEvent. The nullable
 * mInterstitialAd is the state shared by the load callback, the show request and the full-screen
 * callback. Most navigation events finish this activity before opening the next screen, so
 * pressing back does not return here; demo monitoring is the exception.
 */
package com.cydara.driver_assistant.features.start

import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.widget.ImageView

import androidx.activity.viewModels

import com.cydara.driver_assistant.R
import com.cydara.driver_assistant.databinding.FragmentStartBinding
import com.cydara.driver_assistant.features.disclaimer.DisclaimerActivity
import com.cydara.driver_assistant.features.legal.LegalActivity
import com.cydara.driver_assistant.features.monitoring.MonitoringActivity
import com.cydara.driver_assistant.features.monitoring.demo.DemoMonitoringActivity
import com.cydara.driver_assistant.features.permission.PermissionActivity
import com.cydara.driver_assistant.util.extensions.setVisible
import com.cydara.driver_assistant.util.extensions.testLog
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StartActivity : Hilt_StartActivity() {

    /* constants */

    companion object {
        const val TAG = "StartFragment"

        /**
         * Fade-in length, in milliseconds, for the splash images.
         */
        private const val ANIMATION_DURATION = 1000L
    }

    /* variables */

    private var mInterstitialAd: InterstitialAd? = null

    /* view model */

    override fun getViewModel(): StartViewModel = viewModels<StartViewModel>().value

    /* protected */

    override fun createViewBinding(inflater: LayoutInflater): FragmentStartBinding {
        return FragmentStartBinding.inflate(inflater, null, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so returning from the demo screen logs this
        // screen again.
        logScreen(this::class.java.simpleName)
    }

    /**
     * The start screen renders nothing from state, so every state is ignored.
     */
    override fun handleState(state: StartViewState) {}

    override fun handleEvent(event: StartViewEvent) {
        when (event) {
            ShowViewsAnimatedEvent -> handleStateShowViewsAnimated()
            OpenPermissionScreenEvent -> {
                // finish() only marks the activity to end, so the open call below still runs with
                // this activity as its context.
                finish()
                PermissionActivity.open(this)
            }
            OpenLegalScreenEvent -> {
                finish()
                LegalActivity.open(this)
            }
            OpenMonitoringScreenEvent -> {
                finish()
                MonitoringActivity.open(this)
            }
            // Not finished, so leaving the demo screen returns the user to this start screen.
            OpenDemoMonitoringScreenEvent -> DemoMonitoringActivity.open(this)
            ShowAdEvent -> handleShowAdEvent()
            OpenDisclaimerScreenEvent -> {
                finish()
                DisclaimerActivity.open(this)
            }
        }
    }

    /* private */

    private fun handleStateShowViewsAnimated() {
        fadeInViews(
            findViewById<ImageView>(R.id.splash_text_image_view),
            findViewById<ImageView>(R.id.splash_logo_image_view)
        )
    }

    private fun handleShowAdEvent() {
        // This is null until a load succeeds and null again once shown, so each loaded ad is shown
        // at most once. Otherwise the request is logged and the next screen opens as after a
        // failed show.
        mInterstitialAd?.run { show(this@StartActivity) } ?: run {
            testLog("The interstitial ad wasn't ready yet.")
            postAction(FailedShowAdAction)
        }
    }

    override fun setupView() {
        // Starts the screen's only ad load; a ShowAdEvent that arrives before onAdLoaded finds no
        // ad and falls back to FailedShowAdAction.
        setupAd()
    }

    private fun fadeInViews(vararg views: View) {
        // One animation instance is started on every view, so they fade together: alpha goes from
        // 0 to 1 over 1000 ms on an accelerating curve, slow at first.
        AlphaAnimation(0.0f, 1.0f).apply {
            interpolator = AccelerateInterpolator()
            duration = ANIMATION_DURATION
            views.forEach { view ->
                view.startAnimation(this)
                view.setVisible(true)
            }
        }
    }

    private fun setupAd() {
        // A plain request built with no options set.
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(
            this,
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    testLog("Ad failed to load ${adError.message}")
                    // Cleared on failure, so a later ShowAdEvent takes the not-ready path in
                    // handleShowAdEvent.
                    mInterstitialAd = null
                    postAction(FailedAdLoadAction)
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    testLog("Ad loaded")
                    mInterstitialAd = interstitialAd
                    // The full-screen callback is attached before AdLoadedAction is posted, so a
                    // show triggered by that action already reports dismissal and show failure.
                    setupAdCallback()
                    postAction(AdLoadedAction)
                }
            }
        )
    }

    private fun setupAdCallback() {
        mInterstitialAd?.fullScreenContentCallback = object :FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                testLog("Ad dismissed")
                postAction(AdDismissedAction)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                testLog("Ad failed show")
                // A failed show is reported the same way as a show request with no ad, so both end
                // in FailedShowAdAction.
                postAction(FailedShowAdAction)
            }

            override fun onAdShowedFullScreenContent() {
                testLog("Ad showed")
                mInterstitialAd = null
            }
        }
    }
}
