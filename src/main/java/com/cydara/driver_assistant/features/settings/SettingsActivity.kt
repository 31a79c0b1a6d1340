/*
 * Settings screen that turns clicks into view actions and carries out the view events it receives.
 * setupListeners posts the about, feedback and TurnOffAdds actions through postAction, and
 * finishes the activity when ivClose is clicked. It also forwards each value of
 * App.wasSubscriptionPurchasedDuringSession as an action. handleEvent opens other screens, shows
 * SubscriptionFragment, or loads or hides the banner, and handleState ignores the state.
 */
package com.cydara.driver_assistant.features.settings

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.cydara.driver_assistant.app.App
import com.cydara.driver_assistant.databinding.FragmentSettingsBinding
import com.cydara.driver_assistant.features.about_company.AboutCompanyActivity
import com.cydara.driver_assistant.features.feedback.FeedbackActivity
import com.cydara.driver_assistant.features.subscription.SubscriptionFragment
import com.cydara.driver_assistant.util.extensions.setGone
import com.cydara.driver_assistant.util.extensions.testLog
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {

    companion object {
        /**
         * Starts this screen with an explicit intent that carries no extras.
         */
        fun open(context: Context) {
            Intent(context, SettingsActivity::class.java)
                .also { intent -> context.startActivity(intent) }
        }
    }

    /**
     * The viewModels delegate is lazy, so .value creates the SettingsViewModel here, or returns
     * the one already kept for this activity.
     */
    override fun getViewModel(): SettingsViewModel =
        viewModels<SettingsViewModel>().value

    /**
     * Inflated without a parent, so attachToParent has to stay false.
     */
    override fun createViewBinding(inflater: LayoutInflater): FragmentSettingsBinding =
        FragmentSettingsBinding.inflate(inflater, null, false)

    override fun setupView() {
        setupListeners()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back from an opened screen logs the screen again.
        logScreen(this::class.java.simpleName)
    }

    override fun handleEvent(event: SettingsViewEvent) {
        // Any event without its own branch falls to else and is ignored.
        when(event) {
            is OpenAboutCompanyEvent -> AboutCompanyActivity.open(this)
            is OpenLeaveFeedbackEvent -> FeedbackActivity.open(this)
            is OpenSubscriptionEvent -> handleOpenSubscriptionEvent()
            is LoadAdBannerEvent -> handleLoadAdBannerEvent()
            is HideAdBannerEvent -> binding.banner.setGone(false)
            else -> Unit
        }
    }

    // This screen renders nothing from the state.
    override fun handleState(state: SettingsViewState) {
    }

    private fun handleOpenSubscriptionEvent() {
        // Each event shows a new instance under this fixed tag.
        SubscriptionFragment().show(supportFragmentManager, "SubscriptionFragment")
    }

    private fun handleLoadAdBannerEvent() {
        val request = AdRequest.Builder().build()
        binding.banner.loadAd(request)
        // The listener only reacts to load failures, and passes their message to testLog.
        binding.banner.adListener = object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                testLog("BANNER failed ${adError.message}")
            }
        }
    }

    private fun setupListeners() {
        binding.btnAboutApp.setOnClickListener {
            postAction(AboutCompanyClickedAction)
        }
        binding.btnLeaveFeedback.setOnClickListener {
            postAction(LeaveFeedbackClickedAction)
        }
        binding.btnTurnOffAdds.setOnClickListener {
            postAction(TurnOffAddsClickedAction)
        }
        binding.ivClose.setOnClickListener {
            finish()
        }

        // With this activity as the owner, delivery follows its lifecycle, and each value becomes
        // a WasSubscriptionPurchasedDuringSessionChanged action.
        App.wasSubscriptionPurchasedDuringSession.observe(this) { isPurchased ->
            postAction(WasSubscriptionPurchasedDuringSessionChanged(isPurchased))
        }
    }
}
